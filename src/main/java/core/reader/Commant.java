/*
 * Splits a typed command line on single spaces and returns its first four words by position, each
 * method giving an empty string when that word is missing.
 */
package core.reader;

public class Commant {
    private String commant;


    public Commant(String commant){
        this.commant = commant;
    }

    public String commant1(){
        String out = "";
        try {
            out = commant.split(" ")[0];
        }
        catch(Exception e){
            out = "";
        }
        return out;
    }

    public String commant2(){
        String out = "";
        try {
            // Fewer than two words, or a null line, lands in the catch and gives ""; "create
            // module" with two spaces also gives "".
            out = commant.split(" ")[1];
        }
        catch(Exception e){
            out = "";
        }
        return out;
    }

    public String commant3(){
        String out = "";
        try {
            out = commant.split(" ")[2];
        }
        catch(Exception e){
            out = "";
        }
        return out;
    }
    
    public String commant4(){
        String out = "";
        try {
            out = commant.split(" ")[3];
        }
        catch(Exception e){
            out = "";
        }
        return out;
    }
}
