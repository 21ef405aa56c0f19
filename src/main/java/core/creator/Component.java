/*
 * Generates a component as a folder holding an empty stylesheet, a component file and a test file,
 * each filled from a named layout. createComponent checks whether the component file exists and
 * either writes straight away or asks the user before overwriting. writeComponent creates the
 * folder, fills the layouts, writes the files and prints a success message. All console output and
 * answers go through one Text instance made per call.
 */
package core.creator;

import core.metadata.Text;
import core.util.FileCreator;
import core.util.ParseText;

import java.io.IOException;

public class Component {

    public static void createComponent (String path) throws IOException {
        
        Text text = new Text();
        
        // Only the .component.tsx file decides whether the component exists; the stylesheet and
        // test file are not checked.
        String filePath = FileCreator.formatPath(path) + "\\" + ParseText.pathName(path) + ".component.tsx";
        
        if (!FileCreator.exist(filePath)) {
            
            Component.writeComponent(text, path);
            
        } else {
            
            int data = 2;
         
            // The prompt repeats only while question returns 2 for an unrecognized answer; 0
            // rewrites the files and 1 leaves the existing ones untouched.
            do {
                
                text.renderText("warning", false);
                text.renderText("component-question", true);
                
                data = text.question();
                
                if (data == 0) {
                    Component.writeComponent(text, path);
                }
                
            } while (data == 2);
        }
    }
    
    private static void writeComponent (Text text, String path) {
        
        String folderPath = FileCreator.formatPath(path);
        FileCreator.createFolder(folderPath);
        
        String fileName = ParseText.pathName(folderPath);
        String classesName = ParseText.toCamelCase(fileName);
        
        // Both layouts get the same two placeholders: ${className} from the camel-cased folder
        // name and ${fileName} from the folder name itself.
        String fileData =   FileCreator.readLayout("component")
                            .replace("${className}", classesName)
                            .replace("${fileName}", fileName);

        String testFileData =   FileCreator.readLayout("component-test")
                                .replace("${className}", classesName)
                                .replace("${fileName}", fileName);
        
        FileCreator.createFile(path, fileName + ".css", "");
        FileCreator.createFile(path, fileName + ".component.tsx", fileData);
        FileCreator.createFile(path, fileName + ".component.test.tsx", testFileData);
        
        text.renderText("succes", false);
        text.renderText("component-message", true);
        text.ln();
    }
}
