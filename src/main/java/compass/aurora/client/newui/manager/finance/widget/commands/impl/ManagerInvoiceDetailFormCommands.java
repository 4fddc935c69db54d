/*
 * Prints the invoice shown on the invoice detail form. When run, Print takes the Invoice held by
 * the form's ManagerInvoiceDetailFormTransformer, wraps it in an InvoiceDelegate naming
 * InvoicePrintableForm, stores the invoice OID as the application property "OID", and then hands
 * over to the inherited CommandPrint step.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.business.Invoice;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerInvoiceDetailFormTransformer;
import compass.aurora.client.newui.print.impl.InvoiceDelegate;
import compass.aurora.client.newui.print.impl.InvoicePrintableForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;

public class ManagerInvoiceDetailFormCommands {

    public static final String PRINT = "PRINT";

    public static class Print extends CommandPrint {
        public Print(Director director) {
            super(director, PRINT);
        }

        protected void doIt() throws Exception {
            final Invoice invoice = ((ManagerInvoiceDetailFormTransformer)((WidgetDirector)director).
                    getTransformer()).getInvoice();

            // The delegate and the OID property are both set before super.doIt() is called, so
            // they are in place when the inherited print step runs.
            businessObjectDelegate = new InvoiceDelegate(invoice, InvoicePrintableForm.class.getName());
            ((MainApplet)appNode).getApplication().putProperty("OID", invoice.getOid());
            super.doIt();
        }
    }
}
