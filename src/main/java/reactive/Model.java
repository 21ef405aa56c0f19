/*
 * Writes a TypeScript model class into core/models from a name and an attribute list such as
 * "id:number, tags:Array<string>". The list is parsed twice, once into field declarations and once
 * into constructor assignments that give each field a default for its type. Object.assign then
 * copies the passed data over those defaults.
 */
package reactive;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class Model {
    public static void createModel(String name, String path, String attributes){
        new File((path + "\\core\\models").replace("\\", File.separator)).mkdirs();

        createFile(
            path + "\\core\\models", 
            name + ".model.ts", 
            "export class " + toCamelCase(name) + "Model {\n\n" +
                createAttributes(attributes) + "\n" +
                "  constructor(data: any | "+ toCamelCase(name) +"Model) {\n" + 
                    createDeclarations(attributes) +
                    "\n    Object.assign(this, data);\n"+
                "  }\n"+
            "}"
        );
        System.out.println("Model was created\n");
    }


    /**
     * Unlike the other createFile helpers, this one prints a write error to standard error.
     */
    private static void createFile(String componentFolder, String compName, String text){
        try{
            BufferedWriter writer = new BufferedWriter(new FileWriter((componentFolder + "\\" + compName).replace("\\\\", "\\").replace("\\", File.separator)));
            writer.write(text);
            writer.close();
        }
        catch(Exception e){
            System.err.println(e.getMessage());
        }
    }

    private static String toCamelCase(String name){
        if (name.split("-").length > 1){
            String[] data = name.split("-");
            String out = "";
            for(String string: data){
                String upper = ("" + string.charAt(0)).toUpperCase();
                out += upper + string.substring(1,string.length());
            }
            return out;
        }
        else{
            String out = "";
            String upper = ("" + name.charAt(0)).toUpperCase();
            out += upper + name.substring(1,name.length());
            return out;
        }
    }

    private static String createAttributes(String text){
        // Spaces are removed before splitting on commas, so "id: number, name" gives "  id:
        // number;" and "  name;". Empty pieces left by a trailing comma are skipped.
        String[] out = text.replace(" ", "").split(",");
        String outFinal = "";

        for(String object: out){
            if(object.isEmpty()){ continue; }
            outFinal += "  " + object.replace(":",": ") + ";\n";
        }

        return outFinal;
    }

    private static String createDeclarations(String text){
        String[] out = text.replace(" ", "").split(",");
        String outFinal = "";

        for(String object: out){
            if(object.isEmpty()){ continue; }
            String[] data = object.split(":");
            // An attribute with no type is treated as any: "name" becomes this.name = null.
            outFinal += "    this." + data[0] + " = " + type(data.length > 1 ? data[1] : "any") + ";\n"; 
        }
        return outFinal;
    }

    /**
     * Any type containing Array, such as Array<string>, starts as []; other names, such as a model
     * class, start as null.
     */
    private static String type(String string){
        switch(string){
            case "string": return "''";
            case "number": return "0";
            case "boolean": return "false";
            case "any": return "null";
            default: if(string.contains("Array")){ return "[]"; } else { return "null"; }

        }
    }
}
