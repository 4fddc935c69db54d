/*
 * Prints the invoice shown on the manager invoice form. doIt takes the Invoice from the director's
 * transformer and wraps it in an InvoiceDelegate that names the printable form class. It stores
 * the invoice OID as the application property "OID" and then hands off to CommandPrint.
 */
package compass.aurora.client.newui.manager.stock.widget.commands.impl;

import compass.aurora.business.Invoice;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerInvoiceFormTransformer;
import compass.aurora.client.newui.print.impl.InvoiceDelegate;
import compass.aurora.client.newui.print.impl.InvoicePrintableForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;

public class ManagerInvoiceFormCommands {
    public static final String PRINT = "PRINT";

    public static class Print extends CommandPrint {
        public Print(Director director) {
            super(director, PRINT);
        }

        @Override
        protected void doIt() throws Exception {
            // The transformer must be a ManagerInvoiceFormTransformer that already holds the
            // invoice being displayed.
            Invoice invoice = ((ManagerInvoiceFormTransformer) ((WidgetDirector) director).getTransformer()).getInvoice();
            businessObjectDelegate = new InvoiceDelegate(invoice, InvoicePrintableForm.class.getName());
            ((MainApplet) appNode).getApplication().putProperty("OID",invoice.getOid());
            // businessObjectDelegate and the "OID" property are set first, so they are in place
            // when the base print logic runs.
            super.doIt();
        }
    }


}
