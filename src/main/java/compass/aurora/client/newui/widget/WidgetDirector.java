/*
 * Drives a form's whole life from one base class. initialize wires widgets, datasources, actions
 * and events, then load runs the loading steps and reports a failure through onLoadingFailure or a
 * warning box. Three private fields carry state between calls: loadingParam is what beforeLoading
 * last accepted and what every reload reads, loaded records whether the last pass finished, and
 * reloaded lets goneBack tell whether its refresh went through reload. Work for the Swing thread
 * goes through runInEDT, which waits for it and rethrows its exception on the loading thread, so
 * the one catch in reload covers every step.
 */
package compass.aurora.client.newui.widget;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuWarningException;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Runs one form: links its widgets (setupEvents), makes its actions (setupActions) and loads its
 * data through the transformer.
 * <p>
 * A form calls {@link #initialize()} once, after its widgets are built and the director made;
 * it sets the director up and loads the data. Loading goes: beforeLoading (may ask the user for a
 * filter, or refuse), loadData (the transformer's init with the parameter), afterLoading (the
 * widgets are filled), afterLoadingInEDT (on the Swing thread). A failure of any step goes to
 * onLoadingFailure; an AuWarningException of the reading is shown over the loaded form. Loading
 * is done on the calling thread, so when initialize returns the form is loaded or has failed.
 */
public abstract class WidgetDirector extends Director {

    /**
     * Holds the form's data; made by the subclass, normally in its constructor.
     */
    protected Transformer transformer;

    /**
     * The parameter the form was opened with (a filter, a selected object...).
     */
    protected Object paramToTransformer;

    /** The parameter beforeLoading accepted: what loadData gives the transformer's init. */
    private Object loadingParam;
    /**
     * False from the start of each load or reload until the Swing-thread step has finished without
     * an exception; a refusal or a failure never sets it true.
     */
    private boolean loaded;
    /** Set by reload, so goneBack knows whether the refresh loaded the form anew. */
    private boolean reloaded;

    public WidgetDirector(UiNode formNode) {
        this(formNode, null);
    }

    /**
     * loadingParam starts as the opening parameter, so a reload or loadData before any
     * beforeLoading still reads with it.
     */
    public WidgetDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode);
        this.paramToTransformer = paramToTransformer;
        this.loadingParam = paramToTransformer;
    }

    public Transformer getTransformer() {
        return transformer;
    }

    public Object getParamToTransformer() {
        return paramToTransformer;
    }

    /**
     * The form the director runs.
     */
    public UiNode getNode() {
        return formNode;
    }

    /**
     * Sets the director up (setupWidgets, setupActions, setupEvents) and loads the form's data.
     *
     * @return true when the data is loaded; false when beforeLoading refused or loading failed
     */
    public boolean initialize() throws Exception {
        // setupWidgets runs first so setupDatasources sees the widgets, and load runs last, so
        // afterLoading and the action check in reload find the widgets, datasources and actions
        // already in place.
        setupWidgets();
        setupDatasources();
        setupActions();
        setupEvents();
        return load();
    }

    /**
     * Gives each widget of the form that has no datasource yet the one the transformer makes for
     * the widget's descriptor (none when the transformer knows no such descriptor).
     * Nothing else hands the form's widgets their datasources.
     */
    protected void setupDatasources() throws Exception {
        // Without a transformer no datasource can be made, and the widgets keep whatever they
        // have.
        if (transformer == null) {
            return;
        }
        for (UiNode node : formNode.getChildrens().values()) {
            if (node instanceof GenericWidget) {
                GenericWidget widget = (GenericWidget) node;
                // A datasource already set, for instance in setupWidgets, is never replaced; a
                // widget without a descriptor gets none.
                if (widget.getDatasource() == null && widget.getDescriptor() != null) {
                    widget.setDatasource(transformer.makeDatasource(widget.getDescriptor()));
                }
            }
        }
    }

    /**
     * Loads the data from the start, beforeLoading included.
     *
     * @return true when the data is loaded; false when beforeLoading refused or loading failed
     */
    public boolean load() {
        // Cleared first, so a refusal by beforeLoading leaves isLoaded false.
        loaded = false;
        try {
            // beforeLoading always gets the opening parameter, not the one last accepted, so load
            // starts over from how the form was opened, while reload keeps the last accepted one.
            if (!beforeLoading(paramToTransformer)) {
                return false;
            }
        } catch (Exception e) {
            // An exception of beforeLoading, such as a failing filter dialog, is reported like a
            // failed loading.
            onLoadingFailure(e);
            return false;
        }
        return reload();
    }

    /**
     * Loads the data again with the parameter last accepted, without beforeLoading.
     */
    protected boolean reload() {
        // Set before anything else, so goneBack sees that its refresh reached this method even
        // when the loading then fails.
        reloaded = true;
        loaded = false;
        try {
            String warning = null;
            // Only an AuWarningException is absorbed here; any other exception of loadData leaves
            // the inner try, skips afterLoading and the Swing step, and reaches onLoadingFailure.
            try {
                loadData();
            } catch (AuWarningException e) {
                // A warning of the reading (a claim still waiting for its damage sorting list): the
                // data is read all the same and shown, with the warning over the form.
                warning = e.getMessage();
            }
            // Copied into a final local because the anonymous EdtTask can only capture a variable
            // that is never reassigned.
            final String loadingWarning = warning;
            // afterLoading runs on the loading thread; only the task below is moved to the Swing
            // thread.
            afterLoading();
            // runInEDT waits for this task, so loaded becomes true only after the action check and
            // the warning box have run, and an exception of theirs fails the loading.
            runInEDT(new EdtTask() {
                @Override
                public void run() throws Exception {
                    afterLoadingInEDT();
                    // The actions follow the loaded data (rights, selection checkers); until a
                    // widget reports a selection nothing else checks them.
                    checkActionRights();
                    // Without an application director the warning is not shown at all.
                    if (loadingWarning != null && getApplicationDirector() != null) {
                        getApplicationDirector().showMessageBox(loadingWarning, formNode, NotifyDialogForm.Type.WARNING);
                    }
                }
            });
            loaded = true;
        } catch (Exception e) {
            onLoadingFailure(e);
        }
        return loaded;
    }

    /**
     * Whether the last loading went through.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Decides whether to load, and with what. The default accepts the parameter as it is; a
     * director may ask the user first (a prefilter dialog) and pass the answer on to this method,
     * or return false to open nothing.
     */
    public boolean beforeLoading(Object param) throws Exception {
        // An override that does not call this leaves loadingParam as it was, and loadData then
        // reads with the earlier parameter.
        loadingParam = param;
        return true;
    }

    /**
     * Reads the data: the transformer's init with the parameter beforeLoading accepted. Without a
     * transformer there is nothing to read.
     */
    public void loadData() throws Exception {
        if (transformer != null) {
            transformer.init(loadingParam);
        }
    }

    /**
     * Fills the widgets once the data is read.
     */
    public abstract void afterLoading() throws Exception;

    /**
     * Runs on the Swing thread after afterLoading, for work that must be done there. Nothing by
     * default.
     */
    public void afterLoadingInEDT() throws Exception {
    }

    /**
     * Loading failed. The default prints the error (not a refusal the data's reader gives the user,
     * an AuErrorException) and shows it to the user over the form.
     */
    public void onLoadingFailure(Exception e) {
        if (!(e instanceof AuErrorException)) {
            e.printStackTrace();
        }
        Throwable cause = e;
        // Unwraps reflection wrappers and message-less exceptions down to the first cause with a
        // message: an InvocationTargetException around an IllegalStateException("no rows") shows
        // "no rows". A message-less exception with no cause stops the loop and is shown by its
        // toString.
        while (cause.getCause() != null && (cause instanceof InvocationTargetException
                || cause.getMessage() == null)) {
            cause = cause.getCause();
        }
        String message = cause.getMessage() != null ? cause.getMessage() : cause.toString();
        // Without an application director nothing reaches the user.
        FormDirector formDirector = getApplicationDirector();
        if (formDirector != null) {
            formDirector.showMessageBox("Ошибка загрузки данных:\n" + message, formNode, NotifyDialogForm.Type.ERROR);
        }
    }

    /**
     * Reloads the form's data with the parameter it was last loaded with, so saved selections and
     * filters are restored again. Directors whose form is refreshed widget by widget override it.
     */
    public void refresh() throws Exception {
        // reload skips beforeLoading, so no prefilter dialog is asked again.
        reload();
    }

    /**
     * The form is gone back to: it is refreshed, and what it kept when it was left (saveFiltering)
     * is applied again by afterLoading, as when it was opened; a refresh that loaded the form anew
     * has done that already.
     */
    public void goneBack() throws Exception {
        // Cleared so that only a reload during this refresh sets it again; an overridden refresh
        // that never reloads leaves it false, and afterLoading is run here instead, once.
        reloaded = false;
        refresh();
        if (!reloaded) {
            afterLoading();
        }
    }

    /**
     * Saves what the user chose on the form (filters, dates, selection) into the forms parameters
     * storage before the form is left; afterLoading reads it back. Nothing by default.
     */
    public void saveFiltering() {
    }

    /**
     * Ends editing in the form's widgets, so an edit in progress is kept before the data is used.
     */
    public abstract void stopWidgetsEdition();

    /**
     * Gets the widgets the director works with. Nothing by default: most directors take them from
     * the form's children in their constructor.
     */
    protected void setupWidgets() throws Exception {
    }

    /**
     * Adds the director's listeners to the widgets. Nothing by default.
     */
    protected void setupEvents() {
    }

    /**
     * Goes back to the form: the forms opened after it in its tab are closed and it is shown and
     * refreshed. Given the application node, the tab of this director's form is closed.
     */
    public void back(UiNode node) {
        // Outside a MainApplet there is no tab to go back in, and nothing happens.
        if (appNode instanceof MainApplet) {
            ((MainApplet) appNode).back(node, formNode);
        }
    }

    /**
     * The storage the forms keep their filters and selections in between openings; it belongs to
     * the application, so forms share what they store under the same keys.
     */
    public FormsParametersStorage getFormsParametersStorageDelegate() {
        // Null without an application director, so callers must allow for a missing storage.
        FormDirector formDirector = getApplicationDirector();
        return formDirector == null ? null : formDirector.getFormsParametersStorageDelegate();
    }

    /**
     * The director of the application (the main menu's), or null when the form is not under a
     * MainApplet.
     */
    protected FormDirector getApplicationDirector() {
        // getFormDirector may give another kind of director; only a FormDirector counts.
        if (appNode instanceof MainApplet && ((MainApplet) appNode).getFormDirector() instanceof FormDirector) {
            return (FormDirector) ((MainApplet) appNode).getFormDirector();
        }
        return null;
    }

    /**
     * Like Runnable but may throw a checked exception, which runInEDT carries back to its caller.
     */
    private interface EdtTask {
        void run() throws Exception;
    }

    private static void runInEDT(final EdtTask task) throws Exception {
        // invokeAndWait cannot be called from the Swing thread itself, so a task started there
        // runs directly.
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
            return;
        }
        // A one-element array lets the Runnable hand its exception out through a final reference;
        // invokeAndWait returns only after the task has run, so the check below sees the result.
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Exception e) {
                    failure[0] = e;
                }
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }
}
