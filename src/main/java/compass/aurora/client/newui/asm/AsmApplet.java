/*
 * Starts the main window with an AsmFormDirector as its form director.
 */
package compass.aurora.client.newui.asm;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.impl.AsmFormDirector;

/**
 * The client started by the launcher for the application "asm4": the main window with the
 * AsmFormDirector's menus.
 */
public class AsmApplet extends MainApplet {

    private static final long serialVersionUID = 1L;

    @Override
    protected FormDirector makeFormDirector() {
        // Called through the MainApplet hook; each call builds a new director bound to this
        // applet.
        return new AsmFormDirector(this);
    }
}
