/*
 * Runs an interactive console loop that reads a command line, dispatches on its first word, and
 * generates project files under the src folder of the working directory. "help" prints help text
 * and "bye" ends the loop. "create <kind> <arg>" goes to createCase, which checks that a third
 * word exists and calls the matching generator. ANSI console support is installed before the loop
 * and uninstalled after it.
 */
package reactive;

import core.creator.Component;
import core.creator.Form;
import core.creator.Module;
import core.creator.Service;
import core.metadata.RenderYarnComants;
import core.metadata.Text;
import core.reader.Commant;

import java.io.IOException;

import org.fusesource.jansi.AnsiConsole;

public class Reactive {
    /**
     * The path is joined with a backslash, which GlobalState and Model replace with File.separator
     * before touching disk.
     */
    private final static String PATHSRC = System.getProperty("user.dir") + "\\src";
    public static void main(String[] args) throws IOException{
        AnsiConsole.systemInstall();
        Text text = new Text();
        boolean running = true;
        

        text.renderText("title", true);
        text.renderText("version", true);
        text.renderText("instruction-1", false);
        text.renderExternalText(PATHSRC, "cyan", true);
        text.renderText("instruction-2", true);

        do{
            text.renderText("origin", false);
            Commant commant = new Commant(text.inputText());
            // An empty or unreadable line gives "" and reaches the error message, and the loop
            // keeps running.
            switch(commant.commant1()){
                case "help":
                    text.ln();
                    text.renderText("help", true);
                    text.renderText("commants", true);
                    new RenderYarnComants();
                    break;
                case "create":
                    createCase(commant.commant2(), commant, text);
                    break;
                case "bye":
                    text.renderText("bye", true);
                    running = false;
                    break;
                default:
                    text.renderText("error", false);
                    text.renderText("dafaultMessage", true);
                    text.ln();
                    break;
            }
        }
        while(running);
        
        AnsiConsole.systemUninstall();
    }
    
    /**
     * commant is the second word; commantData is the full line, used to read the third word.
     */
    private static void createCase(String commant, Commant commantData, Text text) throws IOException{
        switch(commant){
            case "module": if(!commantData.commant3().isEmpty()){ Module.createModule(PATHSRC + commantData.commant3()); } else{ text.renderText("error", false); text.renderText("dafaultMessage-3", true); text.ln(); } break;
            case "component": if(!commantData.commant3().isEmpty()){ Component.createComponent(PATHSRC + commantData.commant3()); } else{ text.renderText("error", false); text.renderText("dafaultMessage-3", true); text.ln(); } break;
            case "form": if(!commantData.commant3().isEmpty()){ Form.createForm(PATHSRC + commantData.commant3(), PATHSRC); } else{ text.renderText("error", false); text.renderText("dafaultMessage-3", true); text.ln(); } break;
            case "service": if(!commantData.commant3().isEmpty()){ Service.createService(PATHSRC + commantData.commant3()); } else{ text.renderText("error", false); text.renderText("dafaultMessage-3", true); text.ln(); } break;
            case "model": if(!commantData.commant3().isEmpty()){ core.creator.Model.createModel(PATHSRC + commantData.commant3()); } else{ text.renderText("error", false); text.renderText("dafaultMessage-3", true); text.ln(); } break;
            // global-state takes the bare name, such as user-list, plus PATHSRC separately, rather
            // than a joined path.
            case "global-state": if(!commantData.commant3().isEmpty()){ GlobalState.createGlobalState(commantData.commant3(), PATHSRC); } else{ text.renderText("error", false); text.renderText("dafaultMessage-3", true); text.ln(); } break;
            // An unknown kind, or a bare "create" whose second word is "", ends up here.
            default: text.renderText("error", false); text.renderText("dafaultMessage-2", true); text.ln(); break;
        }
    }
}
