/*
 * Drives a prefilter dialog in which the user picks a sales organization and a price list type,
 * then turns those two picks into search criteria. The constructor finds both grids by the names
 * the form publishes. setupActions wires OK and Cancel and makes the price type grid follow the
 * sales organization grid. afterLoading fills both grids, and getSearchCriteria reads the current
 * selections.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetPriceTypePrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetPriceTypePrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

public class ManagerMatDetPriceTypePrefilterFormDirector extends WidgetDirector {

	private GridObjectWidget soGridObjectWidget;
	private GridObjectWidget priceTypeGridObjectWidget;	
	protected ManagerMatDetPriceTypePrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		
		// Each director builds its own transformer from the applet's application and the parameter
		// it was given.
		transformer = new ManagerMatDetPriceTypePrefilterFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);
		
		// Lookups go by node name, and the casts expect grid object widgets under those names.
		soGridObjectWidget = (GridObjectWidget) formNode.getChildrens()
				.get(ManagerMatDetPriceTypePrefilterForm.SO_OBJECT_WIDGET_NAME);
		
		priceTypeGridObjectWidget = (GridObjectWidget) formNode.getChildrens()
				.get(ManagerMatDetPriceTypePrefilterForm.PRICETYPE_OBJECT_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		
		addAction(new ManagerMatDetPriceTypePrefilterFormCommands.Ok(this));
		addAction(new ManagerMatDetPriceTypePrefilterFormCommands.Close(this));
		
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK")); 
        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));                      
		
		// Only the sales organization grid is listened to, and its changes drive the contents of
		// the price type grid.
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
		
		// Both grids start from an empty filter; after that, the price type grid is refreshed
		// again whenever the sales organization grid reports a change.
		soGridObjectWidget.refresh(new EmptyFilterStub());
		priceTypeGridObjectWidget.refresh(new EmptyFilterStub());
	}
	
	/**
	 * Both grids must have a selection, since the selected objects are used without a null check.
	 * The sales organization selection must also be a SalesOrgModel for the cast to hold.
	 */
	public AuCriteria getSearchCriteria() {
		
		DataModel soModel = (DataModel)soGridObjectWidget.getSelectedObject();
		DataModel ptModel = (DataModel)priceTypeGridObjectWidget.getSelectedObject();
		
		String mdLevel = "KOTD916";
		
		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("MatDetLevel", mdLevel);
		// The sales organization goes in by its SAP code, while the price list type goes in by its
		// model id.
		criteria.setCriterion("SalesOrganizationId", ((SalesOrgModel)soModel).getSapCode());
		criteria.setCriterion("PriceListTypeId", ptModel.getId());
			
		return criteria;
	}
	
	private class SalesOrgWidgetListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
			// The event parameter is passed straight through as the refresh argument, both for an
			// update and for a selection.
			priceTypeGridObjectWidget.refresh(event.getParam());
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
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
