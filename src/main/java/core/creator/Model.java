/*
 * Generates a model file whose field declarations and initial assignments come from a
 * comma-separated list the user types. createModel checks whether name.model.ts exists beside the
 * given path and asks before overwriting. writeModel prompts for the fields and writes the file
 * into the parent folder of the path's last segment. createAttributes and createDeclarations parse
 * the same input string, and type picks each field's starting value.
 */
package core.creator;

import core.metadata.Text;
import core.util.FileCreator;
import core.util.ParseText;

import java.io.IOException;

public class Model {

    public static void createModel (String path) throws IOException {
        
        Text text = new Text();
        
        // No subfolder is made for a model: the file sits next to the last path segment, so the
        // check is the formatted path plus the extension.
        String filePath = FileCreator.formatPath(path) + ".model.ts";
        
        if (!FileCreator.exist(filePath)) {
            
            Model.writeModel(text, FileCreator.formatPath(path));
            
        } else {
            
            int data = 2;
         
            do {
                
                text.renderText("warning", false);
                text.renderText("model-question", true);
                
                data = text.question();
                
                if (data == 0) {
                    Model.writeModel(text, FileCreator.formatPath(path));

                }
                
            } while (data == 2);
        }
    }
    
    private static void writeModel (Text text, String path) throws IOException {
        
        String folderPath = FileCreator.formatPath(path);
        
        String fileName = ParseText.pathName(folderPath);
        String classesName = ParseText.toCamelCase(fileName);
        
        String finalPath = path.substring(0, path.lastIndexOf("\\" + fileName));
        
        text.renderText("warning", false);
        text.renderText("model-parms-question", true);
        
        String data = text.inputText();
        
        String fileData =   FileCreator.readLayout("model")
                            .replace("${className}", classesName)
                            .replace("${declaration}", Model.createAttributes(data))
                            .replace("${asignation}", Model.createDeclarations(data));
        
        FileCreator.createFolder(finalPath);
        FileCreator.createFile(finalPath, fileName + ".model.ts", fileData);
        
        text.renderText("succes", false);
        text.renderText("model-message", true);
        text.ln();
    }
    
    private static String createAttributes (String text) {
        
        // Spaces are removed and the list is split on commas; "id: number, tags: Array<string>"
        // yields "  id: number;\n  tags: Array<string>;\n". Empty entries from a trailing comma or
        // empty input are skipped.
        String[] out = text.replace(" ", "").split(",");
        String outFinal = "";
        
        for (String object : out)  {
            if (object.isEmpty()) {
                continue;
            }
            outFinal += "  " + object.replace(":", ": ") + ";\n";
        }
        
        return outFinal;
    }
    
    private static String createDeclarations (String text) {
        
        String[] out = text.replace(" ", "").split(",");
        String outFinal = "";
        
        for (String object : out) {
            if (object.isEmpty()) {
                continue;
            }
            // A name with no type, like "id" or "id:", splits to one element and is treated as
            // any, giving "this.id = null;"; with more than one colon only the second part is used
            // as the type.
            String[] data = object.split(":");
            outFinal += "    this." + data[0] + " = " + Model.type(data.length > 1 ? data[1] : "any") + ";\n";
        }
        
        return outFinal;
    }
    
    private static String type (String string) {
        
        switch (string) {
            case "number":
                return "0";
            case "boolean":
                return "false";
            case "string":
                return "''";
            case "any":
                return "null";
            default:
                // Other type names containing Array, such as Array<number>, start as an empty
                // array; anything else, including string[], starts as null.
                if (string.contains("Array")) {
                    return "[]";
                } else {
                    return "null";
                }
        }
    }
}
