/*
 * Drives the two-grid prefilter dialog. It fetches the sales organization and distribution channel
 * grids by the static names the form stored and refreshes both after loading. getSearchCriteria
 * then builds an AuCriteria from the two selected rows. setupActions adds OK and close commands
 * and binds them to the dialog's buttons. destroy and stopWidgetsEdition are left empty.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.DistributionChannelModel;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerMatDetDistrChannelPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerMatDetDistrChannelPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

public class ManagerMatDetDistrChannelPrefilterFormDirector extends WidgetDirector {

	private GridObjectWidget soGridObjectWidget;
	private GridObjectWidget distrChannelGridObjectWidget;
	
	protected ManagerMatDetDistrChannelPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
		
		super(formNode, paramToTransformer);
		// The transformer gets the application from appNode, cast to MainApplet, plus the
		// parameter that was also handed to the superclass.
		transformer = new ManagerMatDetDistrChannelPrefilterFormTransformer(((MainApplet) appNode).getApplication(),
				paramToTransformer);
		// The form's createUi must already have set these static names, or the lookups cannot find
		// the grids.
		soGridObjectWidget =(GridObjectWidget)formNode.getChildrens().get(ManagerMatDetDistrChannelPrefilterForm.SO_OBJECT_WIDGET_NAME);
		distrChannelGridObjectWidget =(GridObjectWidget)formNode.getChildrens().get(ManagerMatDetDistrChannelPrefilterForm.DISTR_CHANNEL_OBJECT_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		
		// The commands are registered first so that getAction can find them under the keys "OK"
		// and "CANCEL" when the buttons are bound.
		addAction(new ManagerMatDetDistrChannelPrefilterFormCommands.Ok(this));
		addAction(new ManagerMatDetDistrChannelPrefilterFormCommands.Close(this));
		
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
		// Each grid is reloaded with a new EmptyFilterStub once loading finishes.
		soGridObjectWidget.refresh(new EmptyFilterStub());
		distrChannelGridObjectWidget.refresh(new EmptyFilterStub());
	}

	/**
	 * Produces three criteria: MatDetLevel set to the constant below, plus SalesOrganizationId and
	 * DistributionChannelId from the SAP codes of the selected rows. It expects a selected
	 * SalesOrgModel and a selected DistributionChannelModel.
	 */
	public AuCriteria getSearchCriteria() {
		DataModel soModel = (DataModel) soGridObjectWidget.getSelectedObject();
		DataModel dChModel = (DataModel) distrChannelGridObjectWidget.getSelectedObject();
		
		// This level value differs from the one sent by the three-grid plant variant.
		String mdLevel = "KOTD002";
		

		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("MatDetLevel", mdLevel);
		criteria.setCriterion("SalesOrganizationId", ((SalesOrgModel) soModel).getSapCode());
		criteria.setCriterion("DistributionChannelId", ((DistributionChannelModel) dChModel).getSapCode());
		
		
		
		return criteria;
	}
	
	
	
}
