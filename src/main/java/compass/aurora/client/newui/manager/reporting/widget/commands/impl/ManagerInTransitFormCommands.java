/*
 * Print and export actions for the in-transit report form. Both cast their director to
 * WidgetDirector, get the Intransit object from its ManagerInTransitFormTransformer, and store it
 * on their base command before calling super.doIt(), so that step has to come first. Printing goes
 * through an InTransitDelegate bound to IntransitPrintableForm, while the export assigns the
 * object to bo.
 */
package compass.aurora.client.newui.manager.reporting.widget.commands.impl;

import compass.aurora.business.reporting.Intransit;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.reporting.data.impl.ManagerInTransitFormTransformer;
import compass.aurora.client.newui.print.impl.InTransitDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.reporting.print.IntransitPrintableForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerInTransitFormCommands {

    public static final String PRINT = "PRINT";
    public static final String EXPORT = "EXPORT";

    public static class Print extends CommandPrint {

        public Print(Director director) {
            // Unlike Export, this constructor leaves the action code at the base command's
            // default.
            super(director, PRINT);
        }

        @Override
        protected void doIt() throws Exception {
            ManagerInTransitFormTransformer transformer = (ManagerInTransitFormTransformer) ((WidgetDirector) director).getTransformer();
            Intransit intransit = transformer.getInTransit();
            // The delegate is made anew on each run, so the print reflects the transformer's
            // current object.
            businessObjectDelegate = new InTransitDelegate(intransit, IntransitPrintableForm.class.getName());
            super.doIt();
        }

    }

    public static class Export extends CommandExport {

        public Export(Director director) {
            super(EXPORT, Glossary.get("glossary.button.export"),
                    UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.export"), null, null, director);
            setActionCode(306);
        }

        @Override
        protected void doIt() throws Exception {
            ManagerInTransitFormTransformer transformer = (ManagerInTransitFormTransformer) ((WidgetDirector) this.director).getTransformer();
            // The base export reads bo, so it is set just before delegating.
            this.bo = transformer.getInTransit();
            super.doIt();
        }
    }
}
