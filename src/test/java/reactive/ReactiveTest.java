/*
 * Launches the Reactive command loop as a separate process inside a temporary app folder, feeds it
 * a script of typed lines from a file, then inspects the combined console output and the files
 * left behind. Each script ends with bye, and run fails the test if the process has not ended
 * within thirty seconds. The tests cover the help text, error messages after which the loop keeps
 * going, and the global-state command merging reducers into an existing declarations file.
 */
package reactive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Reactive.main in its own JVM, started in a React app's folder, as a user starts the jar:
// jansi writes to the process's own stdout, and PATHSRC is read from the folder it starts in.
class ReactiveTest {

    @TempDir
    Path app;

    /**
     * Uses the running JVM's java binary and class path so the child loads the same compiled
     * classes, and merges stderr into out.txt so errors appear alongside normal output.
     */
    private String run(String typed) throws Exception {
        Path in = Files.writeString(app.resolve("typed.txt"), typed);
        File out = app.resolve("out.txt").toFile();
        Process reactive = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "reactive.Reactive")
                .directory(app.toFile()).redirectInput(in.toFile()).redirectOutput(out).redirectErrorStream(true).start();
        // destroyForcibly runs even after a normal end, so a hung process never outlives the test,
        // and the assertion then reports the hang.
        boolean ended = reactive.waitFor(30, TimeUnit.SECONDS);
        reactive.destroyForcibly();
        assertTrue(ended, "Reactive did not end on bye");
        return Files.readString(out.toPath());
    }

    @Test
    void helpListsTheCommandsAndTheSetupAndByeEnds() throws Exception {
        String out = run("help\nbye\n");
        assertTrue(out.contains("version 1.0.0"));
        assertTrue(out.contains("Files are written under " + app));
        assertTrue(out.contains("create global-state <name>"));
        assertTrue(out.contains("yarn add redux-form"));
        // The last thing printed is the prompt followed by the farewell.
        assertTrue(out.trim().endsWith("reactive> Bye!"));
    }

    @Test
    void mistakesAreNamedAndTheProgramGoesOn() throws Exception {
        // Each of the first three lines takes a different error path: an unknown command, an
        // unknown kind after create, and create with no path.
        String out = run("build\ncreate page /x\ncreate module\nbye\n");
        assertTrue(out.contains("reactive> ERROR Unknown command"));
        assertTrue(out.contains("reactive> ERROR Unknown kind after create"));
        assertTrue(out.contains("reactive> ERROR Missing path or name"));
        assertTrue(out.contains("Bye!"));
    }

    @Test
    void globalStateKeepsEachRunsReducer() throws Exception {
        // When src/declarations/redux.declarations.ts is missing, global-state writes no reducer
        // file.
        assertTrue(run("create global-state user\nbye\n").contains("Bye!"), "a missing declarations file ends the program");
        assertTrue(Files.notExists(app.resolve("src/core/reducers/user.reducers.ts")));

        Path declarations = app.resolve("src/declarations/redux.declarations.ts");
        Files.createDirectories(declarations.getParent());
        // The declarations start with empty combineReducers and initState bodies, which each
        // global-state run fills in.
        Files.writeString(declarations, "import { combineReducers } from 'redux';\n\n"
                + "export const reducers = combineReducers({ });\n\nexport const initState = {\n};\n");

        // Both names are given in one run; kebab-case user-data becomes the camelCase key
        // userData, and the entries keep the order of the commands.
        run("create global-state user\ncreate global-state user-data\nbye\n");

        assertEquals("import { combineReducers } from 'redux';\n"
                + "import { user } from '../core/reducers/user.reducers';\n"
                + "import { userData } from '../core/reducers/user-data.reducers';\n\n"
                + "export const reducers = combineReducers({\n  user: user,\n  userData: userData\n});\n\n"
                + "export const initState = {\n  user: null,\n  userData: null\n};", Files.readString(declarations));
        for (String name : new String[] { "user", "user-data" }) {
            assertTrue(Files.exists(app.resolve("src/core/enums/" + name + "-reducer.enum.ts")));
            assertTrue(Files.exists(app.resolve("src/core/actions/" + name + ".actions.ts")));
        }
        // The reducer returns the payload for its SET_ action, which is named from the upper-snake
        // form of the name.
        assertTrue(Files.readString(app.resolve("src/core/reducers/user-data.reducers.ts"))
                .contains("case UserDataReducerEnum.SET_USER_DATA: return action.payload;"));
    }
}
