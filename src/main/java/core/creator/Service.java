/*
 * Generates a service file from the service layout, placed beside the last segment of the given
 * path rather than in a new folder. createService checks whether name.service.ts exists and asks
 * before overwriting. writeService derives the parent folder, fills in the class name, writes the
 * file and prints a success message.
 */
package core.creator;

import core.metadata.Text;
import core.util.FileCreator;
import core.util.ParseText;

import java.io.IOException;

public class Service {

    public static void createService (String path) throws IOException {
        
        Text text = new Text();
        
        String filePath = FileCreator.formatPath(path) + ".service.ts";
        
        if (!FileCreator.exist(filePath)) {
            
            Service.writeService(text, FileCreator.formatPath(path));
            
        } else {
            
            int data = 2;
         
            do {
                
                text.renderText("warning", false);
                text.renderText("service-question", true);
                
                data = text.question();
                
                if (data == 0) {
                    Service.writeService(text, FileCreator.formatPath(path));

                }
                
            } while (data == 2);
        }
    }
    
    private static void writeService (Text text, String path) {
        
        String folderPath = FileCreator.formatPath(path);
        
        String fileName = ParseText.pathName(folderPath);
        String classesName = ParseText.toCamelCase(fileName);
        
        // Cuts the last backslash followed by fileName off the path to get the parent folder; if
        // that text is absent, lastIndexOf returns -1 and substring throws.
        String finalPath = path.substring(0, path.lastIndexOf("\\" + fileName));
        
        String fileData =   FileCreator.readLayout("service")
                            .replace("${className}", classesName);
        
        FileCreator.createFolder(finalPath);
        FileCreator.createFile(finalPath, fileName + ".service.ts", fileData);
        
        text.renderText("succes", false);
        text.renderText("service-message", true);
        text.ln();
    }
}
