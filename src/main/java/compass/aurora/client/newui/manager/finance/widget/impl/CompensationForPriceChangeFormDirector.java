/*
 * Wires the price-change compensation form to its data and commands. The constructor builds a
 * transformer for the form's data marker and finds the header and item widgets by the names the
 * form stored. setupActions adds two header menu buttons, each tied to a command. afterLoading
 * refreshes both widgets without a filter and then checks action rights.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.CompensationForPriceChangeFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.CompensationForPriceChangeFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class CompensationForPriceChangeFormDirector extends WidgetDirector {
	
	private GridObjectWidget headerWidget;
	
	private GridWidget centerWidget;

	protected CompensationForPriceChangeFormDirector(UiNode formNode, Object dataMarker) {
		super(formNode, dataMarker);
		
		// appNode is cast to MainApplet to reach the application the transformer needs; dataMarker
		// is passed through unchanged.
		transformer = new CompensationForPriceChangeFormTransformer(((MainApplet)appNode).getApplication(), dataMarker);
		
		// These lookups depend on the static names that the form's createUi set, so the form's UI
		// has to be created before this director.
		headerWidget = (GridObjectWidget)formNode.getChildrens().get(CompensationForPriceChangeForm.HEADER_WIDGET_NAME);
		centerWidget = (GridWidget)formNode.getChildrens().get(CompensationForPriceChangeForm.CENTER_WIDGET_NAME);
	}

	@Override
	public void destroy() {}

	@Override
	public void setupActions() {
		// Each command is registered with addAction before getAction fetches it by key, so the key
		// string given to getAction must match the one that command registers under.
		addAction(new CompensationForPriceChangeFormCommands.BillTo(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Плательщик", FontAwesome.CHECK, getAction("BILLTO")));
		
		addAction(new CompensationForPriceChangeFormCommands.SoldTo(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Клиент", FontAwesome.CHECK, getAction("SOLDTO")));
	}

	@Override
	public void stopWidgetsEdition() {}

	@Override
	public void afterLoading() throws Exception {
		// Both widgets load with an empty filter stub rather than any stored filter.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
		// Rights are checked last, after both widgets have refreshed.
		checkActionRights();
	}
	
}
