/*
 * Holds the two actions of the IDoc prefilter dialog; both end the modal DialogForm through
 * destroyModal, whose argument is what the dialog hands back. Ok reads the field widget and the
 * document-type tree, has IDOCMonitoringPrefilterFormTransformer build the criteria, and stores
 * the choice through the director before closing. Close skips all of that.
 */
package compass.aurora.client.newui.manager.monitoring.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.monitoring.data.impl.IDOCMonitoringPrefilterFormTransformer;
import compass.aurora.client.newui.manager.monitoring.widget.impl.IDOCMonitoringPrefilterForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Actions of the IDoc prefilter dialog. Ok closes it with the criteria of the IDoc list, Cancel
 * with null (the monitoring form then does not open).
 */
public class IDOCMonitoringPrefilterFormCommands {

    public final static String CANCEL = "CANCEL";
    public final static String OK = "OK";

    /**
     * Takes the fields and the checked document types into criteria (the transformer refuses a
     * wrong period or no type, and the dialog stays open with the message), keeps the choice for
     * the next opening and closes the dialog with the criteria.
     */
    public static class Ok extends BaseAction {

        /**
         * The tree whose getFilter supplies the checked document types to makeCriteria.
         */
        private final TreeWidget treeWidget;

        public Ok(Director director, TreeWidget treeWidget) {
            super(OK, "Продолжить",
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Продолжить", null, null, director);
            setActionCode(0);
            this.treeWidget = treeWidget;
        }

        @Override
        protected void doIt() throws Exception {
            // The field widget is found by name among the form's children; save() moves its edits
            // into the data the transformer reads, and the step is skipped when no
            // GridObjectWidget is found.
            Object fields = formNode.getChildrens().get(IDOCMonitoringPrefilterForm.OBJECT_WIDGET_NAME);
            if (fields instanceof GridObjectWidget) {
                ((GridObjectWidget) fields).save();
            }
            IDOCMonitoringPrefilterFormTransformer transformer = (IDOCMonitoringPrefilterFormTransformer) ((WidgetDirector) director).getTransformer();
            // The order matters: if makeCriteria throws, saveFiltering and destroyModal are never
            // reached, so a refused choice is neither stored nor returned.
            AuCriteria criteria = transformer.makeCriteria(treeWidget.getFilter());
            ((WidgetDirector) director).saveFiltering();
            ((DialogForm) formNode).destroyModal(criteria);
        }
    }

    /**
     * Cancel closes the dialog with null; unlike Ok, it saves no fields and stores no filter.
     */
    public static class Close extends BaseAction {
        public Close(Director director) {
            super(CANCEL, Glossary.get("glossary.button.cancel"),
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.cancel"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }
    }
}
