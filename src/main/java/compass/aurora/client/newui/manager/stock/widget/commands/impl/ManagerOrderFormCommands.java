/*
 * Provides Print and ExportToExcel actions for the manager order form. Both fetch the current
 * Order from the director's ManagerOrderFormTransformer and hand it to their base command. Print
 * wraps it in an OrderDelegate together with the printable form class name. Export assigns it to
 * the inherited bo field.
 */
package compass.aurora.client.newui.manager.stock.widget.commands.impl;

import compass.aurora.business.Order;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerOrderFormTransformer;
import compass.aurora.client.newui.print.impl.OrderDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.ui.tracking.print.OrderBOPrintableForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerOrderFormCommands {
    public static final String PRINT = "PRINT";
    public final static String EXPORTTOEXCEL = "EXPORTTOEXCEL";

    public static class Print extends CommandPrint {
        public Print(Director director) {
            super(director, PRINT);
        }

        @Override
        protected void doIt() throws Exception {
            Order order = ((ManagerOrderFormTransformer) ((WidgetDirector) director).getTransformer()).getOrder();
            // The delegate pairs the order with the class name of the printable form that lays it
            // out. Unlike the invoice and report print commands, no "OID" application property is
            // set here.
            businessObjectDelegate = new OrderDelegate(order, OrderBOPrintableForm.class.getName());
            super.doIt();
        }
    }


    public static class ExportToExcel extends CommandExport {

        public ExportToExcel(Director director) {
            // Uses the CommandExport constructor that takes a trailing false argument. The Socrat
            // report export uses the shorter constructor without it.
            super(EXPORTTOEXCEL, "Экспорт в файл", UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget.headerTextColor")), "Экспортировать заказ в файл", null, null, director, false);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // bo must hold the current order before super.doIt runs, because the base export works
            // on that field.
            bo = ((ManagerOrderFormTransformer) ((WidgetDirector) director).getTransformer()).getOrder();
            super.doIt();
        }
    }

}
