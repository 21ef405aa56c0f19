/*
 * Drives each creator directly against a JUnit temporary folder and reads back the files it
 * writes, checking names, contents and where each file is placed. Every path is the source root
 * followed by the kebab-case path a user would type, and names come out as PascalCase classes such
 * as HomeView or LoginFormComponent. Model and the overwrite prompt read from System.in, so those
 * tests replace standard input before each call with the exact lines a user would type.
 */
package core.creator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The creators as Reactive calls them: a "\\src" path, as Reactive.PATHSRC builds it, then the typed path.
class CreatorTest {

    /**
     * Each test gets a fresh folder, so files left by one test never set off the overwrite prompt
     * in another.
     */
    @TempDir
    Path app;

    private String src() {
        return app + "\\src";
    }

    /**
     * Reads a written file relative to the src folder of the temporary app; the path starts with a
     * slash, as in "/modules/home/home.view.tsx".
     */
    private String read(String path) throws Exception {
        return Files.readString(app.resolve("src" + path));
    }

    @Test
    void moduleWritesItsView() throws Exception {
        Module.createModule(src() + "/modules/home");
        String view = read("/modules/home/home.view.tsx");
        assertTrue(view.contains("const HomeView: React.FC"));
        assertTrue(view.contains("className=\"home\""));
    }

    @Test
    void componentWritesItsFileTestAndCss() throws Exception {
        Component.createComponent(src() + "/components/nav-bar");
        assertTrue(read("/components/nav-bar/nav-bar.component.tsx").contains("import './nav-bar.css';"));
        assertTrue(read("/components/nav-bar/nav-bar.component.test.tsx").contains("import NavBarComponent from './nav-bar.component';"));
        // The stylesheet is created but left empty.
        assertEquals("", read("/components/nav-bar/nav-bar.css"));
    }

    @Test
    void formWritesItsFilesAndTheEnumItUses() throws Exception {
        // The second argument is the source root, so the reducer enum goes to core/enums beneath
        // it rather than beside the form.
        Form.createForm(src() + "/forms/login-form", src());
        String form = read("/forms/login-form/login-form.component.tsx");
        assertTrue(form.contains("import { LoginFormReducerEnum } from 'core/enums/login-form-reducer.enum';"));
        assertTrue(form.contains("reduxForm({ form: LoginFormReducerEnum.LOGIN_FORM_NAME })(LoginFormComponent)"));
        assertTrue(read("/forms/login-form/login-form.component.test.tsx").contains("import LoginFormComponent from './login-form.component';"));
        assertEquals("export enum LoginFormReducerEnum {\n  LOGIN_FORM_NAME = 'loginForm'\n}", read("/core/enums/login-form-reducer.enum.ts"));
    }

    @Test
    void serviceGoesToTheParentFolder() throws Exception {
        // A service is written next to its folder, not inside it: "/services/user-data" gives
        // services/user-data.service.ts with the class UserDataService.
        Service.createService(src() + "/services/user-data");
        assertEquals("export class UserDataService {\n}", read("/services/user-data.service.ts"));
        Service.createService(src() + "/users/user");
        assertEquals("export class UserService {\n}", read("/users/user.service.ts"));
    }

    @Test
    void modelTakesTheTypedAttributesAndTheirDefaults() throws Exception {
        // One line of comma-separated name:type pairs, where each type sets a constructor default:
        // number gives 0, string gives '', boolean gives false, Array gives [], and any or a class
        // type gives null.
        System.setIn(new ByteArrayInputStream("id:number, name:string, done:boolean, tags:Array<string>, data:any, owner:UserModel\n".getBytes()));
        Model.createModel(src() + "/models/todo");
        assertEquals("export class TodoModel {\n\n"
                + "  id: number;\n  name: string;\n  done: boolean;\n  tags: Array<string>;\n  data: any;\n  owner: UserModel;\n\n"
                + "  constructor(data: any | TodoModel) {\n"
                + "    this.id = 0;\n    this.name = '';\n    this.done = false;\n    this.tags = [];\n    this.data = null;\n    this.owner = null;\n\n"
                + "    Object.assign(this, data);\n  }\n}", read("/models/todo.model.ts"));

        // An empty line gives a class with no fields and no assignments, leaving only the blank
        // lines around them.
        System.setIn(new ByteArrayInputStream("\n".getBytes()));
        Model.createModel(src() + "/models/empty");
        assertEquals("export class EmptyModel {\n\n\n  constructor(data: any | EmptyModel) {\n\n"
                + "    Object.assign(this, data);\n  }\n}", read("/models/empty.model.ts"));

        // An attribute typed without a colon is declared bare and defaults to null.
        System.setIn(new ByteArrayInputStream("id:number, note\n".getBytes()));
        Model.createModel(src() + "/tags/tag");
        assertTrue(read("/tags/tag.model.ts").contains("  note;\n\n  constructor(data: any | TagModel) {\n    this.id = 0;\n    this.note = null;\n"));
    }

    @Test
    void anExistingFileIsOverwrittenOnlyOnYes() throws Exception {
        Module.createModule(src() + "/modules/home");
        Path view = app.resolve("src/modules/home/home.view.tsx");
        Files.writeString(view, "mine");
        // Saved so the real console is restored in finally even when an assertion fails.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            // "maybe" is neither yes nor no, so the prompt is shown again, which gives two
            // "already exists" messages before "n" keeps the edited file.
            System.setIn(new ByteArrayInputStream("maybe\nn\n".getBytes()));
            Module.createModule(src() + "/modules/home");
            // Splitting on the message and subtracting one counts how many times it occurs.
            assertEquals(2, out.toString().split("The module already exists").length - 1);
            assertEquals("mine", Files.readString(view));

            // Only "y" replaces the edited view with a newly generated one.
            System.setIn(new ByteArrayInputStream("y\n".getBytes()));
            Module.createModule(src() + "/modules/home");
            assertTrue(Files.readString(view).contains("const HomeView"));
        } finally {
            System.setOut(console);
        }
    }
}
