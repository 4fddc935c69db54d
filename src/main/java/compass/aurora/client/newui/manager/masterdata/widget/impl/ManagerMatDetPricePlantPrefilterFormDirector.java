/*
 * Backs the three-grid price list - plant prefilter. It binds the OK and CANCEL actions to the
 * dialog's buttons, refreshes every grid unfiltered after loading, and reads the three selections
 * into an AuCriteria. A listener on the sales organization grid sends the param of each selection
 * or update event straight to the price list type grid's refresh. The constructor looks the grids
 * up once through the form's static names, and every later method assumes all three were found.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetPricePlantPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetPricePlantPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

/**
 * Director for the price list - plant prefilter dialog. The chosen sales organization narrows the
 * price list types, as in the price-type prefilter; the three choices are read back as criteria
 * for the price list - plant level (MatDetLevel.PRICE_LIST_PLANT).
 */
public class ManagerMatDetPricePlantPrefilterFormDirector extends WidgetDirector {

	/**
	 * Set only in the constructor and used without null checks afterwards.
	 */
	private GridObjectWidget soGridObjectWidget;
	private GridObjectWidget priceTypeGridObjectWidget;
	private GridObjectWidget plantGridObjectWidget;

	protected ManagerMatDetPricePlantPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		transformer = new ManagerMatDetPricePlantPrefilterFormTransformer(((MainApplet) appNode).getApplication(),
				paramToTransformer);
		// The widget names are static fields set by the form's createUi, which must run first.
		soGridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetPricePlantPrefilterForm.SO_OBJECT_WIDGET_NAME);
		priceTypeGridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetPricePlantPrefilterForm.PRICETYPE_OBJECT_WIDGET_NAME);
		plantGridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetPricePlantPrefilterForm.PLANT_OBJECT_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		// Both actions must be added before getAction looks them up by name on the next lines.
		addAction(new ManagerMatDetPricePlantPrefilterFormCommands.Ok(this));
		addAction(new ManagerMatDetPricePlantPrefilterFormCommands.Close(this));

		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));

		// The price list types follow the chosen sales organization.
		soGridObjectWidget.addWidgetListener(new SalesOrgWidgetListener());
	}

	@Override
	public void destroy() {
	}

	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	public void afterLoading() throws Exception {
		// All three grids start without a filter. The price list type grid gets a different filter
		// only when the sales organization listener refreshes it with an event param.
		soGridObjectWidget.refresh(new EmptyFilterStub());
		priceTypeGridObjectWidget.refresh(new EmptyFilterStub());
		plantGridObjectWidget.refresh(new EmptyFilterStub());
	}

	/**
	 * Expects a chosen row in the three grids. The sales organization is sent by SAP code, the
	 * price list type and the plant by their ids.
	 */
	public AuCriteria getSearchCriteria() {
		// The three selections are read when this method is called, so the rows selected at that
		// moment decide the criteria.
		DataModel soModel = (DataModel) soGridObjectWidget.getSelectedObject();
		DataModel ptModel = (DataModel) priceTypeGridObjectWidget.getSelectedObject();
		DataModel plantModel = (DataModel) plantGridObjectWidget.getSelectedObject();

		AuCriteria criteria = new AuCriteria();
		// Example: with one row selected in each grid, the result holds four criteria. MatDetLevel
		// holds PRICE_LIST_PLANT's code, SalesOrganizationId holds the SAP code, and
		// PriceListTypeId and PlantId hold the ids of the type and plant rows.
		criteria.setCriterion("MatDetLevel", MatDetLevel.PRICE_LIST_PLANT.getCode());
		// The sales organization grid must hold SalesOrgModel rows, or this cast throws
		// ClassCastException.
		criteria.setCriterion("SalesOrganizationId", ((SalesOrgModel) soModel).getSapCode());
		criteria.setCriterion("PriceListTypeId", ptModel.getId());
		criteria.setCriterion("PlantId", plantModel.getId());
		return criteria;
	}

	/**
	 * Registered in setupActions rather than in setupEvents. Only selection and update events do
	 * anything here.
	 */
	private class SalesOrgWidgetListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
			// The event's param becomes the refresh filter as it is, so what the type grid
			// receives is whatever the sales organization grid puts into the event.
			priceTypeGridObjectWidget.refresh(event.getParam());
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// Selecting a row triggers the same refresh as an update, so the type grid follows
			// either kind of change.
			priceTypeGridObjectWidget.refresh(event.getParam());
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {
		}
	}
}
