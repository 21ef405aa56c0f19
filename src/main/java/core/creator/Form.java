/*
 * Generates a form component: the same folder of stylesheet, component and test file as a plain
 * component, plus a reducer enum file in a shared core\enums folder under the given source path.
 * createForm checks for the component file and asks the user before overwriting it; writeForm
 * creates both folders, fills three layouts and writes four files. Paths are joined with
 * backslashes, so the separators are Windows-style.
 */
package core.creator;

import core.metadata.Text;
import core.util.FileCreator;
import core.util.ParseText;

import java.io.IOException;

public class Form {

    public static void createForm (String path, String srcPath) throws IOException {
        
        Text text = new Text();
        
        String filePath = FileCreator.formatPath(path) + "\\" + ParseText.pathName(path) + ".component.tsx";
        
        // Every form's enum file goes into this one folder, named after the form, so two forms
        // with the same folder name produce the same enum file name.
        String enumFolder = srcPath + "\\core\\enums";
        
        if (!FileCreator.exist(filePath)) {
            
            Form.writeForm(text, path, enumFolder);
            
        } else {
            
            int data = 2;
         
            // Repeats only on an unrecognized answer; yes rewrites all four files, no leaves them
            // as they are.
            do {
                
                text.renderText("warning", false);
                text.renderText("form-question", true);
                
                data = text.question();
                
                if (data == 0) {
                    Form.writeForm(text, path, enumFolder);
                }
                
            } while (data == 2);
        }
    }
    
    private static void writeForm (Text text, String path, String enumFolder) {
        
        String folderPath = FileCreator.formatPath(path);
        FileCreator.createFolder(folderPath);
        
        // Created before the enum file is written into it; the call is made every time, even when
        // an earlier form already created the folder.
        FileCreator.createFolder(enumFolder);
        
        String fileName = ParseText.pathName(folderPath);
        String classesName = ParseText.toCamelCase(fileName);
        
        String fileData =   FileCreator.readLayout("form")
                            .replace("${className}", classesName)
                            .replace("${fileName}", fileName)
                            .replace("${fileConstName}", ParseText.toConst(fileName));

        String testFileData =   FileCreator.readLayout("form-test")
                                .replace("${className}", classesName)
                                .replace("${fileName}", fileName);
        
        // The enum layout takes a constant-style name from toConst and a lower-first camel-case
        // name, alongside ${className}.
        String enumFile =   FileCreator.readLayout("enum")
                            .replace("${className}", classesName)
                            .replace("${fileConstName}", ParseText.toConst(fileName))
                            .replace("${classConstName}", ParseText.toCamelCaseFirstLower(classesName));

        FileCreator.createFile(path, fileName + ".css", "");
        FileCreator.createFile(path, fileName + ".component.tsx", fileData);
        FileCreator.createFile(path, fileName + ".component.test.tsx", testFileData);
        FileCreator.createFile(enumFolder, fileName + "-reducer.enum.ts", enumFile);
        
        text.renderText("succes", false);
        text.renderText("form-message", true);
        text.ln();
    }
}
