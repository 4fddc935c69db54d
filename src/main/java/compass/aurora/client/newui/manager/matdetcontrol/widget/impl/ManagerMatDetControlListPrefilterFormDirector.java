/*
 * Lets the user pick one row from a grid in a prefilter dialog and turns that row into search
 * criteria. The constructor builds the data transformer from the running application. It then
 * finds the grid among the form's children, using the name the prefilter form stores in a static
 * field, so that form must have built its UI first. setupActions wires the OK and close commands
 * to the dialog's buttons, and afterLoading fills the grid. Callers then read getSearchCriteria to
 * get the chosen row as criteria.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlListPrefilterFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListPrefilterModel;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.ManagerMatDetControlListPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

public class ManagerMatDetControlListPrefilterFormDirector extends WidgetDirector {

    private GridObjectWidget gridObjectWidget;

    protected ManagerMatDetControlListPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // The app node is cast to MainApplet, so any other app node type throws ClassCastException
        // here.
        transformer = new ManagerMatDetControlListPrefilterFormTransformer(((MainApplet) appNode).getApplication(),
                paramToTransformer);
        gridObjectWidget = (GridObjectWidget) formNode.getChildrens()
                .get(ManagerMatDetControlListPrefilterForm.OBJECT_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        // Both commands must be registered before the getAction lookups below, which find them by
        // the keys OK and CANCEL.
        addAction(new ManagerMatDetControlListPrefilterFormCommands.Ok(this));
        addAction(new ManagerMatDetControlListPrefilterFormCommands.Close(this));
        // Binding actions to buttons
        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
    }

    @Override
    public void destroy() {
    }

    @Override
    public void stopWidgetsEdition() {
    }

    @Override
    public void afterLoading() throws Exception {
        // The grid is filled with a fresh EmptyFilterStub rather than user-entered conditions, so
        // rows are there as soon as the dialog opens.
        gridObjectWidget.refresh(new EmptyFilterStub());
    }

    /**
     * Reads the grid's selected row and copies its id under SalesOrganizationId and its SAP code
     * under SapCode. For example, a selected row with id 42 and code 1000 gives criteria with
     * exactly those two entries. The row must be a ManagerMatDetControlListPrefilterModel, or the
     * cast on the SapCode line throws ClassCastException.
     */
    public AuCriteria getSearchCriteria() {
        DataModel soModel = (DataModel) gridObjectWidget.getSelectedObject();
        AuCriteria criteria = new AuCriteria();
        criteria.setCriterion("SalesOrganizationId", soModel.getId());
        criteria.setCriterion("SapCode", ((ManagerMatDetControlListPrefilterModel) soModel).getSapCode());
        return criteria;
    }

}
