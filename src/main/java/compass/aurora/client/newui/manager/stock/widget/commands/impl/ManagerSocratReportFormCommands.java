/*
 * Provides Print and ExportToExcel actions for the manager Socrat report form. Both read the
 * SocratReport from the director's ManagerSocratReportFormTransformer. Print wraps the report in a
 * StockReportDelegate with SocratReportPrintableForm as its layout. It also records the report OID
 * as the application property "OID" before deferring to CommandPrint. Export assigns the report to
 * the inherited bo field and then runs CommandExport.
 */
package compass.aurora.client.newui.manager.stock.widget.commands.impl;

import compass.aurora.business.stock.SocratReport;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerSocratReportFormTransformer;
import compass.aurora.client.newui.print.impl.StockReportDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.stock.print.SocratReportPrintableForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerSocratReportFormCommands {
    public static final String PRINT = "PRINT";
    public final static String EXPORTTOEXCEL = "EXPORTTOEXCEL";

    public static class Print extends CommandPrint {
        public Print(Director director) {
            super(director, PRINT);
        }

        @Override
        protected void doIt() throws Exception {
            // Fetches the report fresh on each run, so printing reflects whatever report the
            // transformer holds at that moment.
            SocratReport socratReport = ((ManagerSocratReportFormTransformer) ((WidgetDirector) director).getTransformer()).getSocratReport();
            businessObjectDelegate = new StockReportDelegate(socratReport, SocratReportPrintableForm.class.getName());
            ((MainApplet) appNode).getApplication().putProperty("OID", socratReport.getOid());
            super.doIt();
        }
    }

    public static class ExportToExcel extends CommandExport {

        public ExportToExcel(Director director) {
            // Takes the caption and tooltip from the same glossary key.
            super(EXPORTTOEXCEL, Glossary.get("glossary.button.expexcel_socrat"), UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget.headerTextColor")), Glossary.get("glossary.button.expexcel_socrat"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // Like Print, this reads the current report from the transformer and stores it in bo
            // before delegating, so the base export sees this report.
            bo = ((ManagerSocratReportFormTransformer) ((WidgetDirector) director).getTransformer()).getSocratReport();
            super.doIt();
        }
    }

}
