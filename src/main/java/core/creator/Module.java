/*
 * Generates a module as a folder holding a single view file filled from the module layout.
 * createModule checks whether the view file exists and, if so, asks the user before overwriting.
 * writeModule creates the folder, replaces ${className} with the camel-cased folder name and
 * ${fileName} with the folder name, writes the file and prints a success message.
 */
package core.creator;

import core.metadata.Text;
import core.util.FileCreator;
import core.util.ParseText;

import java.io.IOException;

public class Module {

    public static void createModule (String path) throws IOException {
        
        Text text = new Text();
        
        String filePath = FileCreator.formatPath(path) + "\\" + ParseText.pathName(path) + ".view.tsx";
        
        if (!FileCreator.exist(filePath)) {
            
            Module.writeModule(text, path);
            
        } else {
            
            int data = 2;
         
            // The prompt repeats only on an unrecognized answer; no leaves the existing view
            // untouched.
            do {
                
                text.renderText("warning", false);
                text.renderText("module-question", true);
                
                data = text.question();
                
                if (data == 0) {
                    Module.writeModule(text, path);
                }
                
            } while (data == 2);
        }
    }
    
    private static void writeModule (Text text, String path) {
        
        String folderPath = FileCreator.formatPath(path);
        FileCreator.createFolder(folderPath);
        
        String moduleName = ParseText.pathName(folderPath);
        String classesName = ParseText.toCamelCase(moduleName);
        
        String fileData =   FileCreator.readLayout("module")
                            .replace("${className}", classesName)
                            .replace("${fileName}", moduleName);
        
        FileCreator.createFile(path, moduleName + ".view.tsx", fileData);
        
        text.renderText("succes", false);
        text.renderText("module-message", true);
        text.ln();
    }
}
