/*
 * Defines the print command for a notice-letter form. When it runs, it reads the NoticeLetter from
 * the director's transformer and wraps it in a claim-document delegate that names
 * PrintableNoticeLetterForm. It stores the letter's oid as an application property, then hands
 * control to the inherited CommandPrint.doIt.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.business.claims.NoticeLetter;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.manager.claims.data.impl.NoticeLetterFormTransformer;
import compass.aurora.client.newui.print.impl.AbstractClaimDocumentDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.ui.claims.print.PrintableNoticeLetterForm;

public class NoticeLetterFormCommands {
    public static final String PRINT = "PRINT";

    /**
     * Registered under the PRINT key, so a director can fetch it with getAction("PRINT").
     */
    public static class Print extends CommandPrint {

        public Print(Director director) {
            super(director, PRINT);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // Both casts assume the director is a WidgetDirector whose transformer is a
            // NoticeLetterFormTransformer; any other pairing throws ClassCastException before
            // anything is printed.
            NoticeLetter noticeLetter = ((NoticeLetterFormTransformer) ((WidgetDirector) director).getTransformer())
                    .getNoticeLetter();

            businessObjectDelegate = new AbstractClaimDocumentDelegate(noticeLetter, PrintableNoticeLetterForm.class.getName());

            ((MainApplet) appNode).getApplication().putProperty("NoticeLetterId", noticeLetter.getOid());

            // The delegate and the "NoticeLetterId" property are both set before this call, so the
            // inherited print step runs after they are in place.
            super.doIt();

        }

    }
}
