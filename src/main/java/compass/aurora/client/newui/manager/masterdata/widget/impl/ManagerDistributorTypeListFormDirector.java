/*
 * Drives the distributor type list form as a master-detail pair: selecting in the upper grid
 * refreshes the lower grid with the selection event's parameter. Both grids are found by the
 * static node names ManagerDistributorTypeListForm assigns in createUi, and the transformer is
 * built from the root applet's application object. A save button sits on the upper grid, and
 * afterLoading fills both grids.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorTypeListFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerDistributorTypeListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerDistributorTypeListFormDirector extends WidgetDirector {

	private GridWidget auroraTypesWidget;
	private GridWidget sapTypesWidget;

	protected ManagerDistributorTypeListFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);

		transformer = new ManagerDistributorTypeListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
		auroraTypesWidget = (GridWidget) formNode.getChildrens().get(ManagerDistributorTypeListForm.HEADER_WIDGET_NAME);
		sapTypesWidget = (GridWidget) formNode.getChildrens().get(ManagerDistributorTypeListForm.CENTER_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		addAction(new ManagerDistributorTypeListFormCommands.Save(this));
		// The button is bound to the command looked up by id "SAVE", so the Save command must be
		// added first and register that id.
		auroraTypesWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.save"), FontAwesome.FLOPPY_O, getAction("SAVE")));
	}

	@Override
	protected void setupEvents() {
		// Only the upper grid is listened to; events from the lower grid are not handled here.
		auroraTypesWidget.addWidgetListener(new HeaderWidgetListener());
	}

	private class HeaderWidgetListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// The selection event's parameter is passed through unchanged as the lower grid's
			// refresh filter.
			sapTypesWidget.refresh(event.getParam());
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {
		}

	}

	@Override
	public void destroy() {
	}

	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	public void afterLoading() throws Exception {
		// On first load the lower grid is refreshed with an empty filter stub, before any
		// selection in the upper grid.
		auroraTypesWidget.refresh(new EmptyFilterStub());
		sapTypesWidget.refresh(new EmptyFilterStub());
	}

}
