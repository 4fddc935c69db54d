/*
 * Print action for the damage sorting list form. It takes the list loaded in the form's
 * transformer and wraps it, together with the printable form's class name, as the document
 * delegate. It then records the list's OID in the application properties under DamageSortingListId
 * and hands off to the inherited CommandPrint.doIt.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.business.claims.DamageSortingList;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.manager.claims.data.impl.DamageSortingListFormTransformer;
import compass.aurora.client.newui.print.impl.AbstractClaimDocumentDelegate;
import compass.aurora.client.newui.print.impl.PrintableDamageSortingListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;

public class DamageSortingListFormCommands {
    public static final String PRINT = "PRINT";

    public static class Print extends CommandPrint {
        public Print(Director director) {
            super(director, PRINT);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The director must be a WidgetDirector holding a DamageSortingListFormTransformer, or
            // the casts throw ClassCastException.
            DamageSortingList damageSortingList = ((DamageSortingListFormTransformer) ((WidgetDirector) director).getTransformer()).getDamageSortingList();
            // The delegate and the application property are both set before super.doIt, so the
            // inherited print step runs with them already in place.
            businessObjectDelegate = new AbstractClaimDocumentDelegate(damageSortingList, PrintableDamageSortingListForm.class.getName());
            ((MainApplet) appNode).getApplication().putProperty("DamageSortingListId", damageSortingList.getOid());

            super.doIt();
        }
    }
}
