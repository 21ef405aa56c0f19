/*
 * Adds a named slice of Redux-style state to a TypeScript project under srcPath. It makes the
 * enums, actions and reducers folders and rewrites declarations/redux.declarations.ts to include
 * the new reducer and its initial-state entry. It also writes an enum file, a reducer file and an
 * action-creator file for the name. readDeclaration must succeed first, because the reducer lines,
 * state lines and imports it returns are merged into the rewritten declarations file.
 */
package reactive;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class GlobalState {
    public static void createGlobalState(String name, String srcPath){
        // mkdirs also creates missing parents and does nothing for folders that already exist, so
        // these do not stop a rerun.
        new File((srcPath + "\\core\\enums").replace("\\", File.separator)).mkdirs();
        new File((srcPath + "\\core\\actions").replace("\\", File.separator)).mkdirs();
        new File((srcPath + "\\core\\reducers").replace("\\", File.separator)).mkdirs();

        String classesName = toCamelCase(name);
        // When the declarations file cannot be read, readDeclaration returns null and nothing is
        // written.
        ArrayList data = readDeclaration(srcPath + "\\declarations\\redux.declarations.ts", toCamelCaseFirstLower(name));
        if (data == null){ return; }

        String reducers = "";
        String state = "";
        String imports = "";
        

        // Entry 0 holds the reducer lines, with the new one last. It is never empty, so cutting
        // the final ",\n" is safe: old "  a: a" plus name "user-list" gives "  a: a,\n  userList:
        // userList\n".
        for(String object: (ArrayList<String>) data.get(0)){ reducers += object + ",\n"; }
        reducers = reducers.substring(0, reducers.length()-2) + "\n";

        for(String object: (ArrayList<String>) data.get(1)){ state += object + ",\n"; }
        state = state.substring(0, state.length()-2) + "\n";

        // Import lines are kept as found. The whole file is then rewritten, with this reducer's
        // import after them.
        for(String object: (ArrayList<String>) data.get(2)){ imports += object + "\n"; }

        createFile( 
            srcPath + "\\declarations", 
            "redux.declarations.ts", 
            imports + "import { "+ toCamelCaseFirstLower(name) +" } from '../core/reducers/"+name+".reducers';\n\n" + 
                "export const reducers = combineReducers({\n" +
                reducers + 
                "});\n\n" + 
                "export const initState = {\n" +
                    state +
                "};"
        );
        // For "user-list" this gives UserListReducerEnum with SET_USER_LIST = 'setUserList'.
        createFile(srcPath + "\\core\\enums", name + "-reducer.enum.ts", "export enum "+ classesName +"ReducerEnum {\n  SET_"+ toConst(name) +" = 'set"+ toCamelCase(name) +"'\n}");
        // The generated reducer starts from {}, replaces its whole state with action.payload for
        // its one type, and returns the state unchanged for any other type.
        createFile(
            srcPath + "\\core\\reducers", 
            name + ".reducers.ts",
            "import { Action } from '../interfaces/action.interface';\n" + 
            "import { "+ classesName +"ReducerEnum } from '../enums/"+ name +"-reducer.enum';\n\n" + 
            "export const "+toCamelCaseFirstLower(name)+" = (state = {}, action: Action) => {\n" + 
            "  switch(action.type) {\n" + 
            "    case "+ classesName +"ReducerEnum.SET_"+ toConst(name) +": return action.payload;\n"+
            "    default: return state;\n" + 
            "  }\n}"
        );
        createFile(
            srcPath + "\\core\\actions", 
            name + ".actions.ts", 
            "import { Action } from '../interfaces/action.interface';\n" + 
            "import { "+ classesName +"ReducerEnum } from '../enums/"+ name +"-reducer.enum';\n\n" + 
            "export function set"+ classesName +"(payload: any): Action {\n" + 
            "  return { type: "+ classesName +"ReducerEnum.SET_"+ toConst(name) +", payload };\n}"
        );
        System.out.println("Global state was created\n");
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

    /**
     * "User-list" gives "userList"; this is both the reducer key and the exported reducer
     * constant's name.
     */
    private static String toCamelCaseFirstLower(String name){
        if (name.split("-").length > 1){
            String[] data = name.split("-");
            String out = "";
            boolean first = true;
            for(String string: data){
                if (first){
                    String upper = ("" + string.charAt(0)).toLowerCase();
                    out += upper + string.substring(1,string.length());
                    first = false;
                }
                else{
                    String upper = ("" + string.charAt(0)).toUpperCase();
                    out += upper + string.substring(1,string.length());
                }
            }
            return out;
        }
        else{
            String out = "";
            String upper = ("" + name.charAt(0)).toLowerCase();
            out += upper + name.substring(1,name.length());
            return out;
        }
    }

    /**
     * Unlike ParseText.toConst, the trailing underscore is cut: "user-list" gives "USER_LIST" and
     * "user" gives "USER".
     */
    private static String toConst(String name){
        if (name.split("-").length > 1){
            String[] data = name.split("-");
            String out = "";
            for(String string: data){
                String upper = string.toUpperCase();
                out += upper + "_";
            }
            return out.substring(0, out.length() - 1);
        }
        else{
            String out = "";
            String upper = name.toUpperCase();
            out += upper+"_";
            return out.substring(0, out.length() - 1);
        }
    }

    /**
     * Write errors are swallowed with no output, so a missing folder just leaves no file.
     */
    private static void createFile(String componentFolder, String compName, String text){
        try{
            BufferedWriter writer = new BufferedWriter(new FileWriter((componentFolder + "\\" + compName).replace("\\\\", "\\").replace("\\", File.separator)));
            writer.write(text);
            writer.close();
        }
        catch(Exception e){
           
        }
    }

    /**
     * Reads the declarations file line by line using two flags. After a line containing
     * combineReducers, lines with a colon count as reducer entries; after a line containing
     * initState, they count as state entries. Any line containing "import { " is kept as an
     * import, whatever the flags. The new name's entries are appended last, and the lists come
     * back as reducers, state, imports; an exception prints its message and gives null.
     */
    public static ArrayList readDeclaration(String path, String name){
        BufferedReader in;
        
        try{
            File fileDir = new File(path.replace("\\", File.separator));
            in = new BufferedReader(
                new InputStreamReader(new FileInputStream(fileDir), "UTF8")
            );
            String str = "";
            boolean reducersState = false;
            boolean declareState = false;

            ArrayList<String> reducers = new ArrayList(); 
            ArrayList<String> declare = new ArrayList();
            ArrayList<String> imports = new ArrayList();
            while ((str = in.readLine()) != null){
                if (str.contains("combineReducers")){ 
                    reducersState = true;
                    declareState = false;
                }
                if (str.contains("initState")){ 
                    reducersState = false;
                    declareState = true;
                }

                if (reducersState){ 
                    // Every comma on the line is removed, not only the trailing one, so the caller
                    // can rejoin the entries.
                    if (str.contains(":")){ reducers.add(str.replace(",", "")); } 
                }
                if (declareState){ 
                    if (str.contains(":")){ declare.add(str.replace(",", "")); } 
                }

                if (str.contains("import { ")){ imports.add(str); }
              
            }
            in.close();
            // The entry is appended even if the name is already present, so a second run yields a
            // duplicate key and a repeated import.
            reducers.add("  " + name + ": " + name);
            declare.add("  " + name + ": null");
            ArrayList outData = new ArrayList();
            outData.add(reducers);
            outData.add(declare);
            outData.add(imports);
            return outData; 
        }
        catch (UnsupportedEncodingException e) {
            System.out.println(e.getMessage());
        }
        catch (IOException e) {
            System.out.println(e.getMessage());
        }
        catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return null;
    }
}
