/*
 * A static holder for the one Application, for code that has no reference to it. The applet sets
 * it at start-up, and it can be read anywhere afterwards.
 */
package compass.aurora.client.ui;

/**
 * Access to the running application for code that has no node of the application tree at hand
 * (static helpers of the directors). The applet registers its application when it starts.
 */
public final class AuToolkit {

    /**
     * volatile so that a value set on the start-up thread is seen by every other thread.
     */
    private static volatile Application application;

    private AuToolkit() {
    }

    /**
     * The application the applet registered, or null before the applet is initialised.
     */
    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application application) {
        AuToolkit.application = application;
    }
}
