/*
 * Turns names and paths into the forms used in generated code: the last path segment, PascalCase,
 * camelCase and an upper-case constant prefix. Each converter splits on hyphens and rebuilds the
 * string segment by segment.
 */
package core.util;

public class ParseText {
    public static String pathName(String path){
        // Backslashes become slashes first, so both separators work: "src\app/user" gives "user",
        // and "a/b/" gives "b" because split drops trailing empty strings.
        String[] data = path.replace("\\", "/").split("/"); 
        return data[data.length-1];
    }

    public static String toCamelCase(String name){
        // "user-list" gives "UserList"; an empty segment, as in "a--b", or an empty name makes
        // charAt(0) throw.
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

    public static String toCamelCaseFirstLower(String name){
        // Only the first segment is lowered: "User-list" gives "userList".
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

    public static String toConst(String name){
        // Every segment, the last included, is followed by an underscore: "my-item" gives
        // "MY_ITEM_" and "item" gives "ITEM_".
        if (name.split("-").length > 1){
            String[] data = name.split("-");
            String out = "";
            for(String string: data){
                String upper = string.toUpperCase();
                out += upper + "_";
            }
            return out;
        }
        else{
            String out = "";
            String upper = name.toUpperCase();
            out += upper+"_";
            return out;
        }
    }
}
