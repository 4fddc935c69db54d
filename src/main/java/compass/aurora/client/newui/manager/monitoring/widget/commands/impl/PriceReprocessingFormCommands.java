/*
 * Holds the two actions of the price reprocessing form, both working through the director, which
 * must be a WidgetDirector. Save finds the grid among the form's children and ends its editing. It
 * then has the transformer save the PRICEREPROCESSINGMODEL_MODEL_DS data, re-reads the grid and
 * reports success.
 */
package compass.aurora.client.newui.manager.monitoring.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.monitoring.data.model.MonitoringModelDescriptorsFactory;
import compass.aurora.client.newui.manager.monitoring.widget.impl.PriceReprocessingForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Actions of the price reprocessing form: read the list again, send the marked prices.
 */
public class PriceReprocessingFormCommands {

    public final static String REFRESH = "REFRESH";
    public final static String SAVE = "SAVE";

    /**
     * Re-reads the price list through the director; nothing is saved first.
     */
    public static class Refresh extends BaseAction {
        public Refresh(Director director) {
            super(REFRESH, "Обновить",
                    UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Обновить список", null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            ((WidgetDirector) director).refresh();
        }
    }

    /**
     * Ends an edit in progress and saves the marked prices (the transformer refuses when none is
     * marked); the user is told it is done.
     */
    public static class Save extends BaseAction {
        public Save(Director director) {
            super(SAVE, "Сохранить",
                    UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Отправить отмеченные цены на повторную обработку", null, null, director);
            setActionCode(250);
        }

        @Override
        protected void doIt() throws Exception {
            // The grid is looked up by name and may be missing; then editing and the re-read are
            // skipped, but the save still runs.
            Object grid = formNode.getChildrens().get(PriceReprocessingForm.CENTER_WIDGET_NAME);
            // Ending the edit first commits a cell still being edited to the grid, so the save
            // sees the user's last change.
            if (grid instanceof GridWidget) {
                ((GridWidget) grid).stopEditing();
            }
            ((WidgetDirector) director).getTransformer().save(MonitoringModelDescriptorsFactory.PRICEREPROCESSINGMODEL_MODEL_DS);
            // The grid is re-read only after the save succeeded; a refused save leaves doIt before
            // this line.
            if (grid instanceof GridWidget) {
                ((GridWidget) grid).refresh(new EmptyFilterStub());
            }
            // As in the IDoc form, the notice needs a MainApplet with a FormDirector; otherwise
            // the save ends without one.
            if (appNode instanceof MainApplet && ((MainApplet) appNode).getFormDirector() instanceof FormDirector) {
                ((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox(
                        "Отмеченные цены переданы на повторную обработку", formNode, NotifyDialogForm.Type.SUCCESS);
            }
        }
    }
}
