/*
 * Builds the criteria for a material-determination search from the sales organisation picked in a
 * prefilter dialog. The constructor creates the transformer and finds the sales-organisation grid
 * among the form's children. setupActions registers the OK and close commands and wires them to
 * the dialog's buttons. afterLoading fills the grid, and the user then picks a row.
 * getSearchCriteria turns that selected row into an AuCriteria.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetSalesOrgPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetSalesOrgPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

public class ManagerMatDetSalesOrgPrefilterFormDirector extends WidgetDirector{

    /**
     * The grid is found by the name the form stored in a static field, so the form must have built
     * its UI before this director is constructed.
     */
    private GridObjectWidget soGridObjectWidget;

    protected ManagerMatDetSalesOrgPrefilterFormDirector(UiNode formNode,Object paramToTransformer) {
        super(formNode, paramToTransformer);

        transformer = new ManagerMatDetSalesOrgPrefilterFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);

        soGridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetSalesOrgPrefilterForm.SO_OBJECT_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        // The buttons below look up actions by the names "OK" and "CANCEL", so these names must
        // match the names these two commands register under.
        addAction(new ManagerMatDetSalesOrgPrefilterFormCommands.Ok(this));
        addAction(new ManagerMatDetSalesOrgPrefilterFormCommands.Close(this));

        ((AbstractForm)formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME,this.getAction("OK"));
        ((AbstractForm)formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME,this.getAction("CANCEL"));
    }


    @Override
    public void destroy() {

    }


    @Override
    public void stopWidgetsEdition() {

    }


    @Override
    public void afterLoading() throws Exception {
        // Loads every sales organisation by passing an empty filter stub rather than a real
        // filter.
        soGridObjectWidget.refresh(new EmptyFilterStub());
    }

    /**
     * Reads the grid's current selection and casts it to SalesOrgModel, so a row must be selected
     * first. If no row is selected, getSapCode is called on null and throws a
     * NullPointerException. The criteria always hold two entries: "MatDetLevel" is set to the
     * fixed literal, and "SalesOrganizationId" to the SAP code of the selected organisation.
     */
    public AuCriteria getSearchCriteria(){
        DataModel soModel = (DataModel)soGridObjectWidget.getSelectedObject();

        String mdLevel = "KOTD880";

        AuCriteria criteria = new AuCriteria();
        criteria.setCriterion("MatDetLevel", mdLevel);
        criteria.setCriterion("SalesOrganizationId", ((SalesOrgModel)soModel).getSapCode());

        return criteria;
    }


}
