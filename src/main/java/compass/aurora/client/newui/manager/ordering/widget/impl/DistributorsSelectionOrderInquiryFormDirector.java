/*
 * Wires the distributor selection form into a chain of refreshes: picking a node in the filter
 * tree reloads the distributors grid, and picking a distributor reloads the addresses grid. Each
 * step also rechecks action rights so the menu actions can follow the current selection. The
 * constructor fetches the three widgets by the node names the form stored in its static fields, so
 * the form's createUi must already have run. The tree filter, dates and both single selections are
 * written by saveFiltering and read back by afterLoading under matching keys in the forms
 * parameters storage.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.DistributorListOrderInquiryTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.DistributorSelectionOrderInquiryFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import jiconfont.icons.FontAwesome;

public class DistributorsSelectionOrderInquiryFormDirector extends WidgetDirector {

	private GridWidget distributorsGrid;
	private GridWidget addressesGrid;
	private TreeWidget distributorTypesTree;
	
	public DistributorsSelectionOrderInquiryFormDirector(UiNode formNode) {
		super(formNode);
		// The lookups return whatever child is registered under the static names, so they depend
		// on the form having built its UI first.
		distributorsGrid = (GridWidget) formNode.getChildrens().get(DistributorsSelectionOrderInquiryForm.DISTRIBUTORS_GRID_NAME);
		addressesGrid = (GridWidget) formNode.getChildrens().get(DistributorsSelectionOrderInquiryForm.ADDRESSES_GRID_NAME);
		distributorTypesTree = (TreeWidget) formNode.getChildrens().get(DistributorsSelectionOrderInquiryForm.DISTRIBUTOR_TYPES_TREE_NAME);
		// appNode must be a MainApplet here, or the cast throws ClassCastException.
		transformer = new DistributorListOrderInquiryTransformer(((MainApplet) appNode).getApplication());
	}

	@Override
	public void setupActions() {
		// The two open commands receive both grids, so they can read the selected distributor and
		// the selected address.
		addAction(new DistributorSelectionOrderInquiryFormCommands.OpenInquiryList(this, distributorsGrid, addressesGrid));
		addAction(new DistributorSelectionOrderInquiryFormCommands.OpenOrdersList(this, distributorsGrid, addressesGrid));
		addAction(new DistributorSelectionOrderInquiryFormCommands.ResetFilters(this));

		// Each button looks up its action by key, so the matching addAction calls have to come
		// before these lines.
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Список заявок", FontAwesome.CLIPBOARD, getAction("OPEN_INQUIRY_LIST")));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Список заказов", FontAwesome.BARS,  getAction("OPEN_ORDERS_LIST")));
		distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Сбросить выделение", FontAwesome.TIMES, getAction("SELECTED_AVAILABLE_DOWN")));
	}

	@Override
	protected void setupEvents() {
		// Only the tree and the distributors grid get listeners; the addresses grid is refreshed
		// by the distributors grid's listener and raises no events of its own here.
		distributorsGrid.addWidgetListener(new DistributorsGridListener());
		distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());
	}

	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	public void afterLoading() throws Exception {
		// Restores dates first, then the tree filter, then the distributor selection, then the
		// address selection, using the same keys that saveFiltering writes.
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		storage.loadDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm) formNode);
		storage.loadWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree, true);
		// The distributor is restored before the address because the address belongs to the
		// selected distributor.
		storage.loadSingleSelection("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid);
		storage.loadSingleSelection("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_ADDRESS_MODEL", addressesGrid);
	}

	@Override
	public void destroy() {
	}

	@Override
	public void saveFiltering() {
		FormsParametersStorage storage = getFormsParametersStorageDelegate();
		storage.putDatesFilterParameters("DISTRIBUTORS_SELECTION", (GenericForm) formNode);
		storage.putWidgetData("DISTRIBUTORS_SELECTION_TREE_FILTER_MODEL", distributorTypesTree);
		// Saves the selected row objects, not row indexes, under the keys that afterLoading reads
		// back.
		storage.putParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid.getSelectedObject());
		storage.putParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_ADDRESS_MODEL", addressesGrid.getSelectedObject());
	}
	
	/**
	 * Only onSelection does anything; updates, multi-selection and double clicks are ignored.
	 */
	private class DistributorsGridListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// The event parameter becomes the filter for the addresses grid, so addresses always
			// follow the current distributor.
			addressesGrid.refresh(event.getParam());
			checkActionRights();
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {
		}
	}
	
	private class DistributorsTypesTreeListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// The tree selection's parameter filters the distributors grid; the addresses grid is
			// left as it is until a distributor is picked.
			distributorsGrid.refresh(event.getParam());
			checkActionRights();
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {
		}
	}

	@Override
	public void refresh() throws Exception {
		// Reloads both grids with an EmptyFilterStub instead of the parameter from the tree or
		// from the distributor.
		distributorsGrid.refresh(new EmptyFilterStub());
		addressesGrid.refresh(new EmptyFilterStub());
	}
}
