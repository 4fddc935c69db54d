/*
 * Drives the plant prefilter dialog. It binds the OK and CANCEL actions to the dialog's buttons,
 * loads both grids with no filter after loading, and turns the two selected rows into an
 * AuCriteria for the plant level. The constructor finds the grids once through the static names
 * that ManagerMatDetPlantPrefilterForm sets. Unlike the price list - plant director, no listener
 * links the two grids, so a sales organization choice leaves the plant list unchanged.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetPlantPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetPlantPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

/**
 * Builds criteria for the plant level (MatDetLevel.PLANT) from the sales organization and plant
 * selections.
 */
public class ManagerMatDetPlantPrefilterFormDirector extends WidgetDirector {

	/**
	 * Set only in the constructor. afterLoading and getSearchCriteria assume both were found.
	 */
	private GridObjectWidget soGridObjectWidget;
	private GridObjectWidget plantGridObjectWidget;

	/**
	 * appNode must be a MainApplet. The grid lookups depend on the static names the form set in
	 * createUi.
	 */
	protected ManagerMatDetPlantPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		transformer = new ManagerMatDetPlantPrefilterFormTransformer(((MainApplet) appNode).getApplication(),
				paramToTransformer);
		soGridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetPlantPrefilterForm.SO_OBJECT_WIDGET_NAME);
		plantGridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetPlantPrefilterForm.PLANT_OBJECT_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		// Added before getAction looks them up by "OK" and "CANCEL".
		addAction(new ManagerMatDetPlantPrefilterFormCommands.Ok(this));
		addAction(new ManagerMatDetPlantPrefilterFormCommands.Close(this));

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
		// The two grids load independently, and neither refresh depends on the other's selection.
		soGridObjectWidget.refresh(new EmptyFilterStub());
		plantGridObjectWidget.refresh(new EmptyFilterStub());
	}

	/**
	 * Both grids need a chosen row. The sales organization is sent by SAP code, the plant by its
	 * id.
	 */
	public AuCriteria getSearchCriteria() {
		// The selections are read when this method is called, so the rows selected at that moment
		// are the ones that count.
		DataModel soModel = (DataModel) soGridObjectWidget.getSelectedObject();
		DataModel plantModel = (DataModel) plantGridObjectWidget.getSelectedObject();

		AuCriteria criteria = new AuCriteria();
		// Example: the result holds three criteria. MatDetLevel holds PLANT's code,
		// SalesOrganizationId holds the chosen row's SAP code, and PlantId holds the chosen
		// plant's id.
		criteria.setCriterion("MatDetLevel", MatDetLevel.PLANT.getCode());
		// The sales organization grid must hold SalesOrgModel rows, or this cast throws
		// ClassCastException.
		criteria.setCriterion("SalesOrganizationId", ((SalesOrgModel) soModel).getSapCode());
		criteria.setCriterion("PlantId", plantModel.getId());
		return criteria;
	}
}
