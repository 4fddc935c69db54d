/*
 * Starts the main window with an ArchiveFormDirector as its form director.
 */
package compass.aurora.client.newui.archive;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.impl.ArchiveFormDirector;

/**
 * The client started by the launcher for the application "archive4": the main window with the
 * ArchiveFormDirector's menus.
 */
public class ArchiveApplet extends MainApplet {

    private static final long serialVersionUID = 1L;

    @Override
    protected FormDirector makeFormDirector() {
        // Called through the MainApplet hook; each call builds a new director bound to this
        // applet.
        return new ArchiveFormDirector(this);
    }
}
