/*
 * Drives the three-grid prefilter dialog. It fetches the sales organization, distribution channel
 * and plant grids from the form's children by the names the form stored, and refreshes them after
 * loading. getSearchCriteria then turns the selected rows into an AuCriteria. setupActions
 * registers the OK and close commands and binds them to the dialog's buttons. destroy and
 * stopWidgetsEdition do nothing.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.DistributionChannelModel;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetDistrChannelPlantPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetDistrChannelPlantPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

public class ManagerMatDetDistrChannelPlantPrefilterFormDirector extends WidgetDirector {

	private GridObjectWidget soGridObjectWidget;
	private GridObjectWidget distrChannelGridObjectWidget;
	private GridObjectWidget plantGridObjectWidget;
	
	protected ManagerMatDetDistrChannelPlantPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
		
		super(formNode, paramToTransformer);
		// The transformer is built from the application taken from appNode, cast to MainApplet,
		// together with the same parameter passed to the superclass.
		transformer = new ManagerMatDetDistrChannelPlantPrefilterFormTransformer(((MainApplet) appNode).getApplication(),
				paramToTransformer);
		// These lookups use the static names the form sets in createUi, so the form's UI must
		// already be built when this constructor runs.
		soGridObjectWidget =(GridObjectWidget)formNode.getChildrens().get(ManagerMatDetDistrChannelPlantPrefilterForm.SO_OBJECT_WIDGET_NAME);
		distrChannelGridObjectWidget =(GridObjectWidget)formNode.getChildrens().get(ManagerMatDetDistrChannelPlantPrefilterForm.DISTR_CHANNEL_OBJECT_WIDGET_NAME);
		plantGridObjectWidget =(GridObjectWidget)formNode.getChildrens().get(ManagerMatDetDistrChannelPlantPrefilterForm.PLANT_OBJECT_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		
		// Both commands are added before the buttons are bound, because binding fetches them with
		// getAction under the keys "OK" and "CANCEL".
		addAction(new ManagerMatDetDistrChannelPlantPrefilterFormCommands.Ok(this));
		addAction(new ManagerMatDetDistrChannelPlantPrefilterFormCommands.Close(this));
		
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME,
				getAction("CANCEL"));
		
	} 

	@Override
	public void destroy() {


	}

	@Override
	public void stopWidgetsEdition() {
		

		
	}

	@Override
	public void afterLoading() throws Exception {
		// Once loading completes, each grid is refreshed with its own new EmptyFilterStub.
		soGridObjectWidget.refresh(new EmptyFilterStub());
		distrChannelGridObjectWidget.refresh(new EmptyFilterStub());
		plantGridObjectWidget.refresh(new EmptyFilterStub());
	}

	/**
	 * Builds criteria with four entries. MatDetLevel is the fixed constant below.
	 * SalesOrganizationId and DistributionChannelId come from the SAP codes of the selected rows,
	 * and PlantId comes from the plant row's id instead. A row must be selected in every grid, and
	 * the first two must be a SalesOrgModel and a DistributionChannelModel.
	 */
	public AuCriteria getSearchCriteria() {
		DataModel soModel = (DataModel) soGridObjectWidget.getSelectedObject();
		DataModel dChModel = (DataModel) distrChannelGridObjectWidget.getSelectedObject();
		DataModel plantModel = (DataModel) plantGridObjectWidget.getSelectedObject();
		// This is the fixed level sent by this three-key variant; the two-grid director sends a
		// different constant.
		String mdLevel = "KOTD915";
		

		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("MatDetLevel", mdLevel);
		criteria.setCriterion("SalesOrganizationId", ((SalesOrgModel) soModel).getSapCode());
		criteria.setCriterion("DistributionChannelId", ((DistributionChannelModel) dChModel).getSapCode());
		criteria.setCriterion("PlantId", plantModel.getId());
		
		
		return criteria;
	}
	
	
	
}
