/*
 * Supplies the toolbar actions of the detailed stock estimation report list: print, Excel export,
 * drill-down to one product's detail form, showing or hiding the parameters list, and import from
 * a file. Every action casts its director, most of them to WidgetDirector so they can ask its
 * ManagerDSEReportListFromTransformer for the report, address, distributor or product ids; a
 * director of another type makes the cast fail. Print, export and import store the report on their
 * base command before calling super.doIt(), so that assignment has to come first. The import also
 * supplies a file-name check that compares the name's parts with the report's distributor code and
 * stock address.
 */
package compass.aurora.client.newui.manager.reporting.widget.commands.impl;

import compass.aurora.business.reporting.DetailedStockEstimationReport;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.reporting.data.impl.ManagerDSEReportListFromTransformer;
import compass.aurora.client.newui.manager.reporting.data.model.DSEReportItemModel;
import compass.aurora.client.newui.manager.reporting.widget.impl.ManagerDSEProductDetailForm;
import compass.aurora.client.newui.manager.reporting.widget.impl.ManagerDSEReportListFromDirector;
import compass.aurora.client.newui.print.impl.DSEReportListDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.commands.impl.CommandImport;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.reporting.print.DSEReportListPrintableForm;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerDSEReportListFromCommands {

    public static final String PRINT = "PRINT";
    public static final String EXPORTTOEXCEL = "EXPORTTOEXCEL";
    public static final String MOREINFO = "MOREINFO";
    public static final String SHOWHIDEPARAMETERS = "SHOWHIDEPARAMETERS";
    public static final String IMPORTFROMEXCELLFILE = "IMPORTFROMEXCELLFILE";

    /**
     * Prints the current report through a DSEReportListDelegate that is bound to
     * DSEReportListPrintableForm.
     */
    public static class Print extends CommandPrint {

        public Print(Director director) {
            super(director, PRINT);
            this.setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The transformer is read on each run, so the print always uses the report the
            // director holds at that moment.
            ManagerDSEReportListFromTransformer transformer = (ManagerDSEReportListFromTransformer) ((WidgetDirector) this.director).getTransformer();
            DetailedStockEstimationReport report = transformer.getDSEReport();
            // The delegate and the "OID" application property are both set before super.doIt(),
            // which runs the base print with them.
            businessObjectDelegate = new DSEReportListDelegate(report, DSEReportListPrintableForm.class.getName());
            ((MainApplet) appNode).getApplication().putProperty("OID", report.getOid());
            super.doIt();
        }
    }

    public static class ExportToExcel extends CommandExport {

        public ExportToExcel(Director director) {
            super(EXPORTTOEXCEL,
                  Glossary.get("glossary.button.export"),
                  UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget.headerTextColor")),
                  Glossary.get("glossary.button.export"), null, null, director);
            this.setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            ManagerDSEReportListFromTransformer transformer = (ManagerDSEReportListFromTransformer) ((WidgetDirector) this.director).getTransformer();
            // The base export works on bo, so the report is assigned here before delegating.
            this.bo = transformer.getDSEReport();
            super.doIt();
        }
    }

    public static class MoreInfo extends BaseAction {

        /**
         * The grid whose selected row picks the product to drill into.
         */
        private GroupGridWidget widget;

        public MoreInfo(Director director, GroupGridWidget widget) {
            super(MOREINFO,
                    Glossary.get("glossary.button.more_info"),
                    UiUtils.createDefaultIcon(FontAwesome.PLAY_CIRCLE_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.more_info"), null, null, director);
            this.setActionCode(304);
            this.widget = widget;
            // Attaches a SINGLE_SELECTION checker bound to the same widget that doIt later reads
            // its selected object from.
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget));
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            // The selected object is cast to DSEReportItemModel, so the grid's rows must be of
            // that type.
            DSEReportItemModel model = (DSEReportItemModel) widget.getSelectedObject();
            WidgetDirector director = (WidgetDirector) this.director;
            ManagerDSEReportListFromTransformer transformer = (ManagerDSEReportListFromTransformer) director.getTransformer();
            OID addressId = transformer.getAddressId();
            // The filter carries the transformer's address, the selected product's id wrapped as
            // an Integer OID, and the distributor's OID, under the keys AddressId, ProductId and
            // DistributorId.
            AuCriteria criteria = new AuCriteria();
            criteria.setCriterion("AddressId", addressId);
            criteria.setCriterion("ProductId", new OID(Integer.valueOf(model.getId())));
            criteria.setCriterion("DistributorId", transformer.getDistributor().getOid());
            // Besides the one selected product, the transformer's full product id list is stored
            // in the director's parameter storage before the form switch.
            director.getFormsParametersStorageDelegate().putParameter("PRODUCTS_IDS_LIST_KEY", transformer.getProductsIds());
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            // The form name is the detail form's class name, then "#", then its glossary title.
            commandSwitchForm.putParameter("param_form_name", ManagerDSEProductDetailForm.class.getName() + "#" + Glossary.get("glossary.forms.distributor_dse_report_list_from_commands.distributor_dse_product_detail_form"));
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Сократ");
            // The switch command is built and run at once instead of being bound to a button.
            commandSwitchForm.invokeManually();
        }

    }

    public static class ShowHideParameters extends BaseAction {


        public ShowHideParameters(Director director) {
            super(SHOWHIDEPARAMETERS,
                  Glossary.get("glossary.button.show_hide_parameters"),
                  UiUtils.createDefaultIcon(FontAwesome.BARS, 11, UIManager.getColor("Widget.headerTextColor")),
                  Glossary.get("glossary.button.show_hide_parameters"), null, null, director);
            this.setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // Only a ManagerDSEReportListFromDirector has switchList, so this action needs that
            // director type.
            ManagerDSEReportListFromDirector widgetDirector = (ManagerDSEReportListFromDirector) director;
            widgetDirector.switchList();
        }
    }

    /**
     * Shared import logic; a subclass only supplies the command name, label, icon, tooltip and
     * useNew flag.
     */
    private static abstract class ImportFromFile extends CommandImport {

        // Groups: distributor code, address SAP code, object type; followed by a timestamp suffix
        private static final Pattern IMPORT_FILENAME_PATTERN_DSE = Pattern.compile("(?:.*[\\\\/])?(\\d+-\\w{2,3})-?(\\d+)-?(\\w+)(?:-\\d{4}_\\d{2}_\\d{2}_\\d{2}_\\d{2}).*\\..*",
                                                                                   Pattern.CASE_INSENSITIVE);

        public ImportFromFile(String command, String name, Icon icon, String tooltip, boolean useNew, Director director) {
            super(command, name, icon, tooltip, null, null, director, useNew);
            this.setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // beforeImport runs before the report is fetched and assigned to bo, and only then is
            // the base import started.
            super.beforeImport();
            ManagerDSEReportListFromTransformer transformer = (ManagerDSEReportListFromTransformer) ((WidgetDirector) director).getTransformer();
            bo = transformer.getDSEReport();
            super.doIt();
        }

        @Override
        protected boolean checkFileName(StringBuilder errLog) {
            // The file name comes from the "import-filename" application property, not from a
            // field of this command.
            String fileName = (String) application.getProperty("import-filename");
            // matches() needs the whole name to fit, including the timestamp suffix and an
            // extension. Any leading path up to the last slash or backslash is ignored.
            Matcher m = IMPORT_FILENAME_PATTERN_DSE.matcher(fileName);
            // The result is only ever cleared and never returns early, so one name can log all
            // three mismatches at once.
            boolean result = true;
            // For "dir/12-AB-345-DSE-1234_56_78_90_12.xlsx" the groups are "12-AB", "345" and
            // "DSE", the timestamp matches the suffix, and ".xlsx" meets the required dot.
            if (m.matches()) {
                // Spaces are removed from the report's distributor code, so a code of "12 -AB"
                // still matches a group of "12-AB"; every comparison ignores case.
                String distrCode = ((DetailedStockEstimationReport) bo).getDistributorCode().replace(" ", "");
                String className = "DSE";
                // The expected address part is the SAP code of the stock address given by the base
                // import command.
                String address = getStockAddress().getSapCode();
                // Each mismatch appends an HTML list item naming the bad part to errLog.
                if (!m.group(1).equalsIgnoreCase(distrCode)) {
                    errLog.append("<li>Неверный код клиента (<b>")
                          .append(m.group(1))
                          .append("</b>)");
                    result = false;
                }
                // For the address, the list item also shows the SAP code the name should contain.
                if (!m.group(2).equalsIgnoreCase(address)) {
                    errLog.append("<li>Неверный адресс объекта (<b>")
                          .append(m.group(2))
                          .append("</b>),<br>")
                          .append(" имя файла должно содержать <b>")
                          .append(address)
                          .append("</b>");
                    result = false;
                }
                // The third group must be "DSE", whatever the case.
                if (!m.group(3).equalsIgnoreCase(className)) {
                    errLog.append("<li>Неверный тип объекта (<b>")
                          .append(m.group(3))
                          .append("</b>),<br>")
                          .append(" имя файла должно содержать <b>")
                          .append("DSE")
                          .append("</b>");
                    result = false;
                }

            } else {
                // A name that does not fit the pattern at all gets a single generic format entry.
                errLog.append("<li>Неверный формат имени файла.\n");
                result = false;
            }
            return result;
        }

    }

    /**
     * The concrete import action; it passes true as the useNew flag.
     */
    public static class ImportFromExcellFile extends ImportFromFile {

        public ImportFromExcellFile(Director director) {
            super(IMPORTFROMEXCELLFILE,
                  "Импорт из файла",
                  UiUtils.createDefaultIcon(FontAwesome.FILE_O, 11, UIManager.getColor("Widget.headerTextColor")),
                  "Импорт из файла",
                  true,
                  director);
        }

    }
}
