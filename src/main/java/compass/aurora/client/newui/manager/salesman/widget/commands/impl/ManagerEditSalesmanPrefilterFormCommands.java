/*
 * Two actions for the salesman dialog, each reaching the form through the formNode and director
 * that BaseAction supplies. Ok saves the grid widget found among the form's children, reads the
 * salesman id from the director's transformer and closes the modal dialog with it. Close closes it
 * with null. Both cast formNode to DialogForm, so they only work on a dialog form.
 */
package compass.aurora.client.newui.manager.salesman.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.salesman.data.impl.ManagerEditSalesmanPrefilterFormTransformer;
import compass.aurora.client.newui.manager.salesman.widget.impl.ManagerEditSalesmanPrefilterForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * OK and Cancel of the dialog that creates or edits a sales representative.
 */
public class ManagerEditSalesmanPrefilterFormCommands {

    /**
     * These are the action names given to BaseAction; Close registers itself under CANCEL.
     */
    public static final String OK = "OK";
    public static final String CANCEL = "CANCEL";

    /**
     * Saves the representative (the transformer checks the values first; a refusal leaves the
     * dialog open with its message) and closes the dialog with his id as the result.
     */
    public static class Ok extends BaseAction {

        public Ok(Director director) {
            // The Glossary text serves as both caption and tooltip. The icon is 11 points, against
            // 14 for Close, in the Look and Feel's header text colour.
            super(OK, Glossary.get("glossary.button.save"),
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.save"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The grid must have been added to the form under OBJECT_WIDGET_NAME, the key the
            // children map is searched by.
            GridObjectWidget grid = (GridObjectWidget) formNode.getChildrens().get(ManagerEditSalesmanPrefilterForm.OBJECT_WIDGET_NAME);
            // Saving comes first so that the transformer holds the id read next. If save throws,
            // destroyModal is never reached and the dialog stays open.
            grid.save();
            ManagerEditSalesmanPrefilterFormTransformer transformer = (ManagerEditSalesmanPrefilterFormTransformer) ((WidgetDirector) director).getTransformer();
            ((DialogForm) formNode).destroyModal(transformer.getSalesmanId());
        }
    }

    /**
     * Closes the dialog without saving; the result is null.
     */
    public static class Close extends BaseAction {

        public Close(Director director) {
            super(CANCEL, Glossary.get("glossary.button.cancel"),
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.cancel"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }
    }
}
