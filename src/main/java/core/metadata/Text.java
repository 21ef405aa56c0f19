/*
 * Handles console input and output: messages are looked up by tag in an XML resource and printed
 * in color with Jansi, and answers are read line by line from standard input. The constructor
 * parses the resource once, and renderText takes the first element with the requested tag, using
 * its text and its first attribute as the color name. getColor maps color names to Jansi colors,
 * and question turns a typed line into a yes, no or unrecognized code.
 */
package core.metadata;

import static org.fusesource.jansi.Ansi.ansi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.fusesource.jansi.Ansi.Color;
import org.w3c.dom.Document;

import reactive.Reactive;

public class Text {
    
    /**
     * Stays null if parsing fails, and any later renderText call then throws NullPointerException.
     */
    private Document document;
    /**
     * One reader over standard input per Text instance, shared by inputText and question.
     */
    private BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
    
    public Text () {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            // The resource is found through the class loader of Reactive, so it must be on the
            // classpath at /core/metadata/text.xml.
            this.document = documentBuilder.parse(Reactive.class.getResourceAsStream("/core/metadata/text.xml"));
        } catch (Exception e) {
            // Errors are only printed; construction still succeeds, leaving document null.
            e.printStackTrace();
        }
    }
    
    /**
     * If no element has the given tag, item(0) returns null and the call throws
     * NullPointerException. For an element with a single attribute, that attribute's value is the
     * color.
     */
    public void renderText (String id, boolean ln) {
        switch (id) {
            
            case "title": {
                String text = document.getElementsByTagName(id).item(0).getTextContent();
                // drop the first character and the last three of the title block
                text = text.substring(1, text.length() - 3);
                String color = document.getElementsByTagName(id).item(0).getAttributes().item(0).getTextContent();
                if (ln)
                    System.out.println(ansi().fg(getColor(color)).a(text).reset());
                else
                    System.out.print(ansi().fg(getColor(color)).a(text).reset());
                break;
            }
            
            case "origin": {
                String textOri = document.getElementsByTagName(id).item(0).getTextContent();
                // Line breaks and every space are stripped and one trailing space is added, so
                // when printed with ln false the label sits right before the next message, as the
                // creators do with warning and succes.
                textOri = textOri.replace("\n", "").replace(" ", "") + " ";
                String colorOri = document.getElementsByTagName(id).item(0).getAttributes().item(0).getTextContent();
                if (ln)
                    System.out.println(ansi().fg(getColor(colorOri)).a(textOri).reset());
                else
                    System.out.print(ansi().fg(getColor(colorOri)).a(textOri).reset());
                break;
            }
            
            case "error": {
                String textErr = document.getElementsByTagName(id).item(0).getTextContent();
                textErr = textErr.replace("\n", "").replace(" ", "") + " ";
                String colorErr = document.getElementsByTagName(id).item(0).getAttributes().item(0).getTextContent();
                if (ln)
                    System.out.println(ansi().fg(getColor(colorErr)).a(textErr).reset());
                else
                    System.out.print(ansi().fg(getColor(colorErr)).a(textErr).reset());
                break;
            }
            
            case "succes": {
                String textSuc = document.getElementsByTagName(id).item(0).getTextContent();
                textSuc = textSuc.replace("\n", "").replace(" ", "") + " ";
                String colorSuc = document.getElementsByTagName(id).item(0).getAttributes().item(0).getTextContent();
                if (ln)
                    System.out.println(ansi().fg(getColor(colorSuc)).a(textSuc).reset());
                else
                    System.out.print(ansi().fg(getColor(colorSuc)).a(textSuc).reset());
                break;
            }
            
            case "warning": {
                String textWar = document.getElementsByTagName(id).item(0).getTextContent();
                textWar = textWar.replace("\n", "").replace(" ", "") + " ";
                String colorWar = document.getElementsByTagName(id).item(0).getAttributes().item(0).getTextContent();
                if (ln)
                    System.out.println(ansi().fg(getColor(colorWar)).a(textWar).reset());
                else
                    System.out.print(ansi().fg(getColor(colorWar)).a(textWar).reset());
                break;
            }
            
            case "commants": {
                // Printed exactly as stored, with no trimming.
                String textCom = document.getElementsByTagName(id).item(0).getTextContent();
                String colorCom = document.getElementsByTagName(id).item(0).getAttributes().item(0).getTextContent();
                if (ln)
                    System.out.println(ansi().fg(getColor(colorCom)).a(textCom).reset());
                else
                    System.out.print(ansi().fg(getColor(colorCom)).a(textCom).reset());
                break;
            }
            
            default: {
                String textDef = document.getElementsByTagName(id).item(0).getTextContent();
                // Only line breaks are removed, so spaces between words are kept and no trailing
                // space is added.
                textDef = textDef.replace("\n", "");
                String colorDef = document.getElementsByTagName(id).item(0).getAttributes().item(0).getTextContent();
                if (ln)
                    System.out.println(ansi().fg(getColor(colorDef)).a(textDef).reset());
                else
                    System.out.print(ansi().fg(getColor(colorDef)).a(textDef).reset());
            } 
            
        }
    }
    
    /**
     * Prints caller-supplied text and color with no XML lookup; the reset after the text keeps the
     * color from carrying into later output.
     */
    public void renderExternalText (String text, String color, boolean ln) {
        if (ln)
            System.out.println(ansi().fg(getColor(color)).a(text).reset());
        else
            System.out.print(ansi().fg(getColor(color)).a(text).reset());
    }
    
    public void ln () {
        System.out.println("");
    }
    
    public String inputText () throws IOException {
        return input.readLine();
    }
    
    // 0 = yes, 1 = no, 2 = unrecognized answer
    public int question () throws IOException {
        // Matching is exact: only a single Y or N in either case counts, so "yes" or a padded "y"
        // returns 2. At end of input readLine returns null and the switch throws
        // NullPointerException.
        String data = input.readLine();
        
        switch (data) {
            case "Y": case "y":
                return 0;
            case "N": case "n":
                return 1;
            default:
                return 2;
        }
    }
    
    private Color getColor (String color) {
        // Upper-casing makes the names case-insensitive; an empty or unknown name falls through to
        // Color.DEFAULT.
        String selectedColor = color.toUpperCase();
        
        switch (selectedColor) {
            case "BLACK":
                return Color.BLACK;
            case "BLUE":
                return Color.BLUE;
            case "CYAN":
                return Color.CYAN;
            case "GREEN":
                return Color.GREEN;
            case "MAGENTA":
                return Color.MAGENTA;
            case "RED":
                return Color.RED;
            case "WHITE":
                return Color.WHITE;
            case "YELLOW":
                return Color.YELLOW;
            default:
                return Color.DEFAULT;
        }
    }
}
