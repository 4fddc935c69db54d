/*
 * Ok and Close are BaseAction subclasses, and each doIt ends the modal by calling destroyModal on
 * formNode, so formNode must be a DialogForm or the cast throws ClassCastException. Ok asks the
 * director for its criteria first and passes them out as the modal's result. Close passes null.
 * The code that opened the dialog therefore has to treat null as a cancel.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerMatDetPriceTypePrefilterFormDirector;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Commands for the price-type prefilter dialog. OK closes the modal with the form
 * director's current search criteria, and Close always closes it with null. The dialog's result is
 * therefore either those criteria or null.
 */
public class ManagerMatDetPriceTypePrefilterFormCommands
{
    /**
     * Command key of the Close action; it is passed as the first argument to the BaseAction
     * constructor.
     */
    public static final String CANCEL = "CANCEL";
    /**
     * Command key of the Ok action.
     */
    public static final String OK = "OK";

    public static class Ok extends BaseAction
    {
        public Ok(Director d)
        {
            // The same glossary text serves as both the button label and its tooltip; the two null
            // arguments are passed through unchanged.
            super(OK, Glossary.get("glossary.button.ok"),
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11f,
                            UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.ok"), null, null, d);

            // Both buttons of this dialog use action code 0, while the save and reconciliation
            // commands elsewhere in this package use 333 or 334.
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception
        {
            WidgetDirector filter = (WidgetDirector) director;
            // The criteria are taken while the dialog is still open. The director passed to the
            // constructor must be a ManagerMatDetPriceTypePrefilterFormDirector, or the cast
            // fails.
            AuCriteria searchCriteria = ((ManagerMatDetPriceTypePrefilterFormDirector)filter).getSearchCriteria();

            ((DialogForm) formNode).destroyModal(searchCriteria);
        }
    }

    /**
     * Close reads nothing from the director, so the dialog closes with null whatever the user
     * entered.
     */
    public static class Close extends BaseAction
    {
        public Close(Director d)
        {
            // Close uses the TIMES icon at 14 points, while Ok uses the CLIPBOARD icon at 11
            // points, both in the header text colour from UIManager.
            super(CANCEL, Glossary.get("glossary.button.cancel"),
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f,
                            UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.cancel"), null, null, d);

            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception
        {
            ((DialogForm) formNode).destroyModal(null);
        }
    }
}
