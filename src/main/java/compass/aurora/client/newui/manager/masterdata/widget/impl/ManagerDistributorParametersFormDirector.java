/*
 * Binds the distributor-parameters form's three child widgets to a form transformer, registers a
 * settings command behind a header menu button, and loads all three widgets once loading finishes.
 * The widgets are found by the node names that ManagerDistributorParametersForm publishes in
 * static fields, so the form must have built its UI before this director is constructed.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorParametersFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerDistributorParametersFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerDistributorParametersFormDirector extends WidgetDirector {

	private GridObjectWidget headerWidget;
	private GridObjectWidget centerWidget;
	private GridWidget bottomWidget;

	protected ManagerDistributorParametersFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		// The transformer is built from the root node's application object, so appNode must be a
		// MainApplet here or the cast fails.
		transformer = new ManagerDistributorParametersFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
		headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorParametersForm.HEADER_WIDGET_NAME);
		centerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorParametersForm.CENTER_WIDGET_NAME);
		bottomWidget = (GridWidget) formNode.getChildrens().get(ManagerDistributorParametersForm.BOTTOM_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		addAction(new ManagerDistributorParametersFormCommands.Settings(this));

		// getAction finds the command by its string id, so "SETTINGS" has to be the id the
		// Settings command registers, and addAction must run before the button is created.
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.settings"), FontAwesome.COGS, getAction("SETTINGS")));
	}

	@Override
	public void destroy() {
	}
	
	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	public void afterLoading() throws Exception {
		// Refreshes run header, center, bottom in that order, each with its own new
		// EmptyFilterStub.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
		bottomWidget.refresh(new EmptyFilterStub());
	}
}
