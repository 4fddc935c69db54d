/*
 * Links the three grids of PriceListPrefilterForm. Choosing a sales organization reloads the price
 * list type grid and its list, and the type then shown is passed on to reload the currency grid
 * and its list. The constructor finds the grids by the static names the form set. The OK and
 * CANCEL actions are bound to the form's buttons, and afterLoading loads every grid with an empty
 * filter. getSearchCriteria reads the three shown values back and turns them into an AuCriteria
 * through the static criteria method.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.PriceListTypeModel;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.manager.masterdata.data.impl.PriceListPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.model.CurrencyModel;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.PriceListPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;

/**
 * Director of the price list prefilter. Choosing a sales organization narrows the price list types
 * to those of the organization, and choosing a type narrows the currencies; the three choices are
 * read back as the criteria of the price list.
 */
public class PriceListPrefilterFormDirector extends WidgetDirector {

	private GridObjectWidget soGridObjectWidget;
	private GridObjectWidget priceListTypeGridObjectWidget;
	private GridObjectWidget currencyGridObjectWidget;

	/**
	 * The grids are looked up by the names the form stored in createUi, so the form must be built
	 * before this director.
	 */
	protected PriceListPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		// appNode is cast to MainApplet to get the application, so this director only works inside
		// a MainApplet tree.
		transformer = new PriceListPrefilterFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
		soGridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(PriceListPrefilterForm.SO_OBJECT_WIDGET_NAME);
		priceListTypeGridObjectWidget = (GridObjectWidget) formNode.getChildrens()
				.get(PriceListPrefilterForm.PRICELIST_TYPE_OBJECT_WIDGET_NAME);
		currencyGridObjectWidget = (GridObjectWidget) formNode.getChildrens()
				.get(PriceListPrefilterForm.CURRENCY_OBJECT_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		// Both commands are added before the binding below, which fetches them by the names OK and
		// CANCEL.
		addAction(new PriceListPrefilterFormCommands.Ok(this));
		addAction(new PriceListPrefilterFormCommands.Close(this));

		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
		((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
	}

	@Override
	protected void setupEvents() {
		// Only the organization and type grids get a listener; a currency choice has nothing below
		// it to narrow.
		soGridObjectWidget.addWidgetListener(new ChoiceListener());
		priceListTypeGridObjectWidget.addWidgetListener(new ChoiceListener());
	}

	@Override
	public void destroy() {
	}

	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	public void afterLoading() throws Exception {
		// An EmptyFilterStub loads each grid without a parent choice, so none of them is narrowed
		// yet.
		soGridObjectWidget.refresh(new EmptyFilterStub());
		priceListTypeGridObjectWidget.refresh(new EmptyFilterStub());
		currencyGridObjectWidget.refresh(new EmptyFilterStub());
	}

	/**
	 * A sales organization chosen: its first price list type is taken, and with it the type's first
	 * currency. A price list type chosen: its first currency is taken.
	 */
	public void onSalesOrganizationChosen(SalesOrgModel salesOrg) throws Exception {
		follow(priceListTypeGridObjectWidget, "PRICELIST_TYPE_FILTER_SEARCH_LIST_DS", salesOrg);
		// Whatever type the grid holds after the reload is passed on, so the currency follows in
		// the same step; the data must be a PriceListTypeModel or null for the cast.
		onPriceListTypeChosen((PriceListTypeModel) priceListTypeGridObjectWidget.getData());
	}

	public void onPriceListTypeChosen(PriceListTypeModel priceListType) throws Exception {
		follow(currencyGridObjectWidget, "CURRENCY_FILTER_SEARCH_LIST_DS", priceListType);
	}

	/**
	 * Loads the widget for the choice made above it, then the rows of its drop-down list (which
	 * the transformer computes while loading the widget), then shows the widget again with them.
	 */
	private void follow(GridObjectWidget widget, String listName, Object choice) throws Exception {
		widget.refresh(choice);
		// The transformer must be an AbstractTransformer for this cast; when no datasource comes
		// back under listName, only the two widget refreshes happen.
		Datasource list = ((AbstractTransformer) transformer).getDatasource(listName);
		if (list != null) {
			list.refresh(choice);
		}
		widget.refresh(new EmptyFilterStub());
	}

	/**
	 * The shown sales organization, price list type and currency, as the criteria of the price list
	 * they name.
	 *
	 * @throws AuErrorException when one of them is missing
	 */
	public AuCriteria getSearchCriteria() throws AuErrorException {
		Object salesOrg = soGridObjectWidget.getData();
		Object priceListType = priceListTypeGridObjectWidget.getData();
		Object currency = currencyGridObjectWidget.getData();
		// instanceof is false for null, so an empty grid raises the same error as one holding
		// another type.
		if (!(salesOrg instanceof SalesOrgModel) || !(priceListType instanceof PriceListTypeModel)
				|| !(currency instanceof CurrencyModel)) {
			throw new AuErrorException("Выберите сбытовую организацию, тип прайс-листа и валюту");
		}
		return criteria((SalesOrgModel) salesOrg, (PriceListTypeModel) priceListType, (CurrencyModel) currency);
	}

	/**
	 * The criteria of the price list of the sales organization, price list type and currency.
	 */
	public static AuCriteria criteria(SalesOrgModel salesOrg, PriceListTypeModel priceListType, CurrencyModel currency) {
		AuCriteria criteria = new AuCriteria();
		// The keys are fixed; ids 12, 3 and 7 give SalesOrganizationId 12, PriceListTypeId 3 and
		// CurrencyId 7. Being static, it can build criteria without a form.
		criteria.setCriterion("SalesOrganizationId", Integer.valueOf(salesOrg.getId()));
		criteria.setCriterion("PriceListTypeId", Integer.valueOf(priceListType.getId()));
		criteria.setCriterion("CurrencyId", Integer.valueOf(currency.getId()));
		return criteria;
	}

	/**
	 * Follows the user's choice in a drop-down field: the event of such a choice carries the chosen
	 * row; edits of the shown object carry the object itself and change nothing below.
	 */
	private class ChoiceListener implements WidgetListener {

		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
			// Checked by type only, so a null parameter or a parameter of any other class is
			// ignored.
			if (event.getParam() instanceof SalesOrgModel) {
				onSalesOrganizationChosen((SalesOrgModel) event.getParam());
			} else if (event.getParam() instanceof PriceListTypeModel) {
				onPriceListTypeChosen((PriceListTypeModel) event.getParam());
			}
		}

		/**
		 * Plain selections, multiple selections and double clicks are ignored; only onUpdate moves
		 * the chain.
		 */
		@Override
		public void onSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {
		}
	}
}
