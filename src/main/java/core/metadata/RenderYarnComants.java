/*
 * Prints a fixed console cheat sheet of package-install commands for setting up a TypeScript
 * front-end project, grouped into sections. All the work happens in the constructor, so creating
 * an instance prints the whole sheet and nothing is stored. Each section follows the same pattern
 * through Text.renderExternalText: a magenta heading, one or more command lines, cyan reference
 * lines, and a closing blank line.
 */
package core.metadata;

public class RenderYarnComants {

    public RenderYarnComants() {
        
        Text text = new Text();
        
        text.renderExternalText("ADD TYPESCRIPT", "magenta", true);
        // The tool name is printed in yellow with ln false, so the arguments that follow land on
        // the same line; the two calls together make one command line.
        text.renderExternalText("    npx", "yellow", false);
        // An empty color string matches no case in getColor, so the arguments print in the
        // terminal's default color.
        text.renderExternalText(" create-react-app my-app --typescript", "", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add typescript @types/node @types/react @types/react-dom @types/jest", "", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add typescript@4.0.x --save-dev --save-exact", "", true);
        text.renderExternalText("    select -> 3.4.5", "green", true);
        // Reference lines are printed in cyan, one per line, after the commands of their section.
        text.renderExternalText("https://facebook.github.io/create-react-app/docs/adding-typescript", "cyan", true);
        // The blank line separates this section from the next; every section ends this way.
        text.ln();

        text.renderExternalText("ADD REACT-ROUTE-RDOM", "magenta", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add react-router-dom", "", true);
        text.renderExternalText("https://reacttraining.com/react-router/web/guides/quick-start", "cyan", true);
        text.ln();

        // This section has four command lines, each again a yellow tool name followed by its
        // arguments on the same line.
        text.renderExternalText("ADD REDUX", "magenta", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add redux", "", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add react-redux", "", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add redux-thunk", "", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add redux-form", "", true);
        // Two reference lines follow one another here before the closing blank line.
        text.renderExternalText("https://redux-form.com/6.1.1/examples/", "cyan", true);
        text.renderExternalText("https://redux.js.org/basics/usage-with-react", "cyan", true);
        text.ln();

        text.renderExternalText("ADD UNIQID", "magenta", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add uniqid", "", true);
        text.renderExternalText("https://www.npmjs.com/package/uniqid", "cyan", true);
        text.ln();

        text.renderExternalText("ADD SIDENAV", "magenta", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add @trendmicro/react-sidenav", "", true);
        text.renderExternalText("https://github.com/trendmicro-frontend/react-sidenav", "cyan", true);
        text.ln();

        text.renderExternalText("ADD FONT AWESOME", "magenta", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add @fortawesome/fontawesome-svg-core", "", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add @fortawesome/free-solid-svg-icons", "", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add @fortawesome/react-fontawesome", "", true);
        text.renderExternalText("https://fontawesome.com/v5.4.1/how-to-use/on-the-web/using-with/react", "cyan", true);
        text.ln();

        text.renderExternalText("ADD OPTIONAL REACT SPINNERS", "magenta", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add react-spinners", "", true);
        text.renderExternalText("https://www.react-spinners.com/", "cyan", true);
        text.ln();

        text.renderExternalText("ADD BOOTSTRAP", "magenta", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add react-bootstrap", "", true);
        text.renderExternalText("    yarn", "yellow", false);
        text.renderExternalText(" add bootstrap", "", true);
        text.renderExternalText("https://react-bootstrap.github.io/getting-started/introduction", "cyan", true);
        // The last section also ends with a blank line, leaving a gap before whatever the caller
        // prints next.
        text.ln();
    }
}
