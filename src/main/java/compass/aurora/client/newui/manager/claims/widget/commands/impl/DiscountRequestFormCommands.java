/*
 * Print action for the discount request form. It takes the request loaded in the form's
 * transformer and wraps it, together with the printable form's class name, as the document
 * delegate. It then records the request's OID in the application properties under
 * DiscountRequestId and hands off to the inherited CommandPrint.doIt.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.business.claims.DiscountRequest;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.manager.claims.data.impl.DiscountRequestFormTransformer;
import compass.aurora.client.newui.print.impl.AbstractClaimDocumentDelegate;
import compass.aurora.client.newui.print.impl.PrintableDiscountRequestForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;

public class DiscountRequestFormCommands {
    public static final String PRINT = "PRINT";

    public static class Print extends CommandPrint {
        public Print(Director director) {
            super(director, PRINT);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The director must be a WidgetDirector holding a DiscountRequestFormTransformer, or
            // the casts throw ClassCastException.
            DiscountRequest discountRequest = ((DiscountRequestFormTransformer) ((WidgetDirector) director).getTransformer()).getDiscountRequest();
            // The delegate and the application property are both set before super.doIt, so the
            // inherited print step runs with them already in place.
            businessObjectDelegate = new AbstractClaimDocumentDelegate(discountRequest, PrintableDiscountRequestForm.class.getName());
            ((MainApplet) appNode).getApplication().putProperty("DiscountRequestId", discountRequest.getOid());

            super.doIt();
        }
    }
}
