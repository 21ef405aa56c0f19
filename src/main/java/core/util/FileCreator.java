/*
 * Static file helpers that read a layout text bundled on the classpath under /core/layout, write a
 * text file, create folders and test whether a path exists. Paths are built with backslashes and
 * turned into the platform separator just before use.
 */
package core.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class FileCreator {
    public static String formatPath(String path){
        return path.replace("/", "\\");
    }

    public static String readLayout(String file){
        BufferedReader in;
        try{
            in = new BufferedReader(
                new InputStreamReader(FileCreator.class.getResourceAsStream("/core/layout/"+file+".layout"), "UTF8")
            );
            String str;
            String out = "";
            while ((str = in.readLine()) != null)
            out += str + "\n";
            in.close();
            
            // Every line got a trailing newline, so the last one is cut; an empty resource leaves
            // out empty, substring(0, -1) throws, and the catch returns "".
            return out.substring(0, out.length()-1);
        }
        catch (Exception e) {
            System.out.println(e.getMessage());
            return "";
        }
    }

    public static void createFile(String componentFolder, String compName, String text){
        try{
            // A folder ending in a backslash would give a doubled one, which is collapsed before
            // backslashes become File.separator; write errors are dropped without output.
            String path = (componentFolder + "\\" + compName).replace("\\\\", "\\").replace("\\", File.separator);
            BufferedWriter writer = new BufferedWriter(new FileWriter(path));
            writer.write(text);
            writer.close();
        }
        catch(Exception e){
           
        }
    }

    public static void createFolder(String folderPath){
        File file = new File(folderPath.replace("\\", File.separator));
        file.mkdirs();
    }

    public static boolean exist(String path){
        File file = new File(path.replace("\\", File.separator));
        return file.exists();
    }
}
