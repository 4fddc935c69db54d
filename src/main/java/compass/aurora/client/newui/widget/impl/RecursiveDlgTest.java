/*
 * Opens a chain of nested modal dialogs, each started from inside the previous dialog's loading
 * step, and passes a string result back down the chain. The static counter currentDlgNum is shared
 * by every instance. createUi puts its current value in the title, each director captures it as
 * its own number, and beforeLoading increments it before opening the next dialog. The chain stops
 * once the counter reaches 20. Each dialog closes itself after loading with a message carrying its
 * number, and that message is what showModal returns to its parent.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.Adapter;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class RecursiveDlgTest extends PrefilterDialogForm {

    /**
     * Static and mutable, so all dialogs read and advance one shared number; it also bounds the
     * nesting depth checked in beforeLoading.
     */
    public static int currentDlgNum = 1;

    /**
     * Shows the result string once loading has finished.
     */
    private JLabel label;

    public RecursiveDlgTest(String uiName, UiNode appNode, Object paramToDirector,
            String parentHashCode) throws Exception {
        super(uiName, appNode, paramToDirector, parentHashCode);
    }

    @Override
    public void createUi() throws Exception {

        label = new JLabel("");
        getMainPanel().add(label);
        getMainPanel().setPreferredSize(new Dimension(100, 100));

        initButtonCancel(Glossary.get("glossary.button.cancel"),
                UiUtils.createDefaultIcon(FontAwesome.TIMES, 14F,
                        UIManager.getColor("Widget.headerTextColor")));

        ((JDialog) getComponent()).setTitle((String) paramToDirector + currentDlgNum);

        // The title set just above casts paramToDirector to String, so the director parameter must
        // be a String; for example, the prefix "Dlg" with the counter at 3 gives the title "Dlg3".
        super.createUi();
    }

    @Override
    protected WidgetDirector makeDirector() {
        return new WidgetDirector(this, paramToDirector) {
            // Holds the label text: first the prefix plus this dialog's number, then whatever the
            // nested dialog returned.
            String result = "";
            // Copies the shared counter when the director is created, so this dialog keeps its own
            // number after later dialogs advance currentDlgNum.
            int dialogsNum = currentDlgNum;

            @Override
            protected void setupWidgets() throws Exception {
                transformer = new AbstractTransformer(((MainApplet) appNode).getApplication()) {
                    @Override
                    public Datasource makeDatasource(TableModelDescriptor descriptor)
                            throws Exception {
                        return null;
                    }

                    @Override
                    public void refresh(String actionName, Object data) throws Exception {
                    }

                    @Override
                    public void reload(String actionName, Object data) throws Exception {
                    }

                    @Override
                    public void validate(String actionName) throws Exception {
                    }

                    @Override
                    public void send(String actionName) throws Exception {
                    }

                    @Override
                    public void init(Object param) throws Exception {
                        // Blocks the calling thread for three seconds, so each dialog's
                        // initialization takes at least that long.
                        TimeUnit.SECONDS.sleep(3);
                    }
                };

            }

            @Override
            public void stopWidgetsEdition() {
            }

            @Override
            public boolean beforeLoading(Object param) throws Exception {
                // Worked example: param "Dlg" with dialogsNum 1 gives "Dlg1". The counter then
                // becomes 2, and a nested dialog is opened with "Dlg1" as its UI name.
                result = (String) param + dialogsNum;
                currentDlgNum++;

                // Once the counter reaches 20, no further dialog is opened and false is returned.
                if (currentDlgNum < 20) {
                    RecursiveDlgTest dlg = new RecursiveDlgTest(result, formNode, param, "");
                    dlg.createUi();
                    dlg.initialize();
                    // showModal blocks until the nested dialog is destroyed. Its return value
                    // replaces result, so the label later shows the child's message rather than
                    // this dialog's own string.
                    result = (String) dlg.showModal();

                    // A null result means the nested dialog returned nothing, and this dialog's
                    // loading is refused by returning false.
                    if (result != null) {
                        return super.beforeLoading(result);
                    } else {
                        return false;
                    }
                }

                return false;
            }

            @Override
            public void afterLoading() throws Exception {

                // The dialog is closed right after its label is set, and the string passed to
                // destroyModal is what the parent's showModal receives.
                label.setText(result);
                ((DialogForm) formNode).destroyModal("result from dlg No " + dialogsNum);
            }

            // The cancel button created in createUi is rebound to an "ok" action that closes the
            // dialog with the same numbered message as afterLoading.
            @SuppressWarnings("serial")
            @Override
            public void setupActions() {
                ((AbstractForm) formNode).bindActionToButton(CANCEL_BUTTON_NAME,
                        new Adapter("ok", Glossary.get("glossary.button.ok"),
                                UiUtils.createDefaultIcon(FontAwesome.CHECK, 14F,
                                        UIManager.getColor("Widget.headerTextColor")),
                                Glossary.get("glossary.button.ok"), null, null) {

                            @Override
                            public void actionPerformed(ActionEvent e) {
                                ((DialogForm) formNode).destroyModal("result from dlg No " +
                                        dialogsNum);
                            }

                        });
            }

            @Override
            public void destroy() {
            }
        };
    }
}
