/*
 * Generic director for modal dialog forms. It takes its widgets from the form node's children and,
 * when OK or Cancel buttons are set, places them in the DialogForm footer. Its loading and
 * teardown hooks do nothing, and beforeLoading always returns true.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.DatesSelectionFilter;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.widget.WidgetDirector;

import java.util.Map;

import javax.swing.JButton;

public class ModalFormWidgetDirector extends WidgetDirector {
    protected GridObjectWidget gridObjectWidget;
    protected TreeWidget treeWidget;

    protected DatesSelectionFilter dateFilter;

    protected Map widgets;

    protected UiNode.App app;

    private JButton btnCancel;
    private JButton btnOk;

    /**
     * Stores the transformer in the field inherited from WidgetDirector. The one-argument
     * constructor leaves it null until setTransformer is called.
     */
    public ModalFormWidgetDirector(UiNode formNode, Transformer transformer) {
        super(formNode);
        this.transformer = transformer;
    }

    public ModalFormWidgetDirector(UiNode formNode) {
        this(formNode, null);
    }

    public void setTransformer(Transformer transformer) {
        this.transformer = transformer;
    }

    @Override
    protected void setupWidgets() throws Exception {
        widgets = formNode.getChildrens();
    }

    @Override
    public void setupActions() {
        // The cast to DialogForm happens only when a button is present, so in that case the form
        // node must be a DialogForm. Cancel goes in the "Before" position and OK in the "After"
        // position.
        if(btnCancel != null)
        ((DialogForm)formNode).getFooterPanel().add(btnCancel, "Before");
        if(btnOk != null)
        ((DialogForm)formNode).getFooterPanel().add(btnOk, "After");

    }

    @Override
    public void destroy() {
    }

    @Override
    public void stopWidgetsEdition() {
    }

    @Override
    public boolean beforeLoading(Object param) throws Exception {
        return true;
    }

    @Override
    public void afterLoading() throws Exception {
    }

    public DatesSelectionFilter getDateFilter() {
        return dateFilter;
    }
}
