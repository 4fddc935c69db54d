/*
 * Opens a payment identification details dialog for the row selected in a grid. The Open action is
 * bound to a GridWidget and guarded by a single-selection checker on that grid. When run, it
 * builds a PaymentIdentificationDetailsForm from the selected object and the current form node,
 * then creates its UI, initializes it and shows it.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.finance.widget.impl.PaymentIdentificationDetailsForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class PaymentIdentificationFormCommands {
    public static final String OPEN = "OPEN";

    public static class Open extends BaseAction {
        private GridWidget widget;

        public Open(Director director, GridWidget widget) {
            super(OPEN,
                    Glossary.get(Glossary.BUTTON_PAYMENTIDENTIFICATIONFORM_CENTERWIDGET_OPEN),
                    UiUtils.createDefaultIcon(FontAwesome.SEARCH, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_PAYMENTIDENTIFICATIONFORM_CENTERWIDGET_OPEN),
                    null, null, director);
            setActionCode(0);
            this.widget = widget;

            // The SINGLE_SELECTION checker on the same grid guards doIt, which passes
            // widget.getSelectedObject() straight to the details form.
            ActionCheckerImpl checker = new ActionCheckerImpl();
            checker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                    widget));
            setChecker(checker);
        }

        protected void doIt() throws Exception {
            final PaymentIdentificationDetailsForm form = new PaymentIdentificationDetailsForm(
                    Glossary.get(Glossary.WIDGET_PAYMENTIDENTIFICATIONDETAILSFORM_CENTERWIDGET),
                    formNode, widget.getSelectedObject(), "");

            // A new form is built on every run, and createUi, initialize and show are called on it
            // in that order.
            form.createUi();
            form.initialize();
            form.show();
        }
    }
}
