/*
 * Groups the toolbar actions of the IDoc monitoring form as nested BaseAction subclasses. Each is
 * built with its command name, caption, icon and tooltip, and runs through doIt. All but
 * GetReprocessingList reach the form's data through the static transformer helper, which casts the
 * shared director to WidgetDirector and its transformer to IDOCMonitoringFormTransformer.
 * OpenDocument and Reprocess also hold the grid and read its single selected row.
 * GetReprocessingList instead hands control to a CommandSwitchForm that opens another form.
 */
package compass.aurora.client.newui.manager.monitoring.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.monitoring.data.impl.IDOCMonitoringFormTransformer;
import compass.aurora.client.newui.manager.monitoring.data.model.IDOCTrackModel;
import compass.aurora.client.newui.manager.monitoring.widget.impl.PriceReprocessingForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Actions of the IDoc monitoring form: refresh the list, view an IDoc's text, hand an IDoc SAP
 * could not post back for processing, export the list and open the price reprocessing list.
 */
public class IDOCMonitoringFormCommands {

    /**
     * Command names passed as the first argument to each action's base constructor.
     */
    public final static String REFRESH = "REFRESH";
    public final static String OPENDOCUMENT = "OPENDOCUMENT";
    public final static String REPROCESS = "REPROCESS";
    public final static String EXPORTTOEXCEL = "EXPORTTOEXCEL";
    public final static String GETREPROCESSINGLIST = "GETREPROCESSINGLIST";

    /**
     * Both casts are unchecked: a director that is no WidgetDirector, or one whose transformer is
     * of another class, throws ClassCastException when the action runs, not when it is built.
     */
    private static IDOCMonitoringFormTransformer transformer(Director director) {
        return (IDOCMonitoringFormTransformer) ((WidgetDirector) director).getTransformer();
    }

    /**
     * Reads the IDocs again with the criteria the prefilter gave.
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
     * Shows the text of the selected IDoc.
     */
    public static class OpenDocument extends BaseAction {

        private final GridWidget widget;

        public OpenDocument(Director director, GridWidget widget) {
            super(OPENDOCUMENT, "Просмотр документа",
                    UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Просмотр документа", null, null, director);
            setActionCode(0);
            this.widget = widget;
            // The checker watches the same grid in SINGLE_SELECTION mode; doIt counts on it and
            // reads exactly one selected object.
            setChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget));
        }

        @Override
        protected void doIt() throws Exception {
            // The grid's rows are expected to be IDOCTrackModel objects; the text comes from the
            // transformer and the title from the row's IDoc number.
            IDOCTrackModel model = (IDOCTrackModel) widget.getSelectedObject();
            String text = transformer(director).getDocumentText(model);
            show("Документ IDOC № " + model.getIdocNumber(), text);
        }

        /**
         * Shows the text in a dialog over the form.
         */
        protected void show(String title, String text) {
            JTextArea area = new JTextArea(text);
            area.setEditable(false);
            area.setLineWrap(true);
            area.setWrapStyleWord(true);
            area.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
            // With the caret at the start, the scroll pane opens on the document's first line.
            area.setCaretPosition(0);
            JScrollPane scroll = new JScrollPane(area);
            // A fixed preferred size keeps a long document inside a 640 by 400 view with scroll
            // bars instead of stretching the dialog.
            scroll.setPreferredSize(new Dimension(640, 400));
            // Without a form node the dialog gets a null parent, which JOptionPane places over its
            // default frame.
            JOptionPane.showMessageDialog(formNode != null ? formNode.getComponent() : null, scroll, title,
                    JOptionPane.PLAIN_MESSAGE);
        }
    }

    /**
     * Hands the selected IDoc back to SAP for processing; the transformer refuses an IDoc without
     * error or one sent to SAP, with its reason.
     */
    public static class Reprocess extends BaseAction {

        private final GridWidget widget;

        public Reprocess(Director director, GridWidget widget) {
            super(REPROCESS, "Обработать повторно",
                    UiUtils.createDefaultIcon(FontAwesome.REPEAT, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Обработать документ повторно", null, null, director);
            setActionCode(200);
            this.widget = widget;
            setChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget));
        }

        @Override
        protected void doIt() throws Exception {
            IDOCTrackModel model = (IDOCTrackModel) widget.getSelectedObject();
            // If the transformer refuses the IDoc, its exception leaves doIt here, so the grid is
            // not re-read and no success message appears.
            transformer(director).reprocess(model);
            // Re-reads the grid with an EmptyFilterStub once the transformer has accepted the
            // IDoc.
            widget.refresh(new EmptyFilterStub());
            // The success notice needs both a MainApplet and a FormDirector; under any other
            // application node the action ends silently after the refresh.
            if (appNode instanceof MainApplet && ((MainApplet) appNode).getFormDirector() instanceof FormDirector) {
                ((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox(
                        "Документ IDOC № " + model.getIdocNumber() + " передан на повторную обработку",
                        formNode, NotifyDialogForm.Type.SUCCESS);
            }
        }
    }

    /**
     * Writes the IDocs shown to a table file.
     */
    public static class ExportToExcel extends CommandExport {
        public ExportToExcel(Director director) {
            super(EXPORTTOEXCEL, "Экспорт в Excel",
                    UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Экспорт в Excel", null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // bo is the inherited object CommandExport writes out; it is filled with the
            // transformer's current IDoc list before super.doIt() runs.
            bo = transformer(director).getIdocTrackList();
            // the period the IDocs were read for heads the file
            ((MainApplet) appNode).getApplication().putProperty("DateFrom", transformer(director).getCriteria().getCriterion("DateFrom"));
            ((MainApplet) appNode).getApplication().putProperty("DateTo", transformer(director).getCriteria().getCriterion("DateTo"));
            // Runs last, so the export starts only after bo and the DateFrom and DateTo properties
            // are in place; appNode must be a MainApplet for the lines above.
            super.doIt();
        }
    }

    /**
     * Opens the list of prices waiting for reprocessing over the monitoring form.
     */
    public static class GetReprocessingList extends BaseAction {
        public GetReprocessingList(Director director) {
            super(GETREPROCESSINGLIST, "Повторная обработка цен",
                    UiUtils.createDefaultIcon(FontAwesome.LIST_UL, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Список цен для повторной обработки", null, null, director);
            setActionCode(250);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            // The form name joins the class name and the glossary title with '#'; the root level
            // name and the ask-when-closing flag go along as further parameters.
            commandSwitchForm.putParameter("param_form_name", PriceReprocessingForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_commands.price_reprocessing_form"));
            commandSwitchForm.putParameter("param_root_level_name", "Мониторинг");
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            // Calling actionPerformed with a null event runs the switch at once, as if the command
            // had been triggered.
            commandSwitchForm.actionPerformed(null);
        }
    }
}
