/*
 * Specialises MainApplet only by the form director it makes: each call to makeFormDirector builds
 * a new ManagerFormDirector bound to this applet.
 */
package compass.aurora.client.newui.manager;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.impl.ManagerFormDirector;

/**
 * The manager's workstation. The launcher loads it for the application "manager4" by its no-arg
 * constructor.
 */
public class ManagerApplet extends MainApplet {

    private static final long serialVersionUID = 1L;

    public ManagerApplet() {
        super();
    }

    /**
     * The manager's menus and actions.
     */
    @Override
    protected FormDirector makeFormDirector() {
        return new ManagerFormDirector(this);
    }
}
