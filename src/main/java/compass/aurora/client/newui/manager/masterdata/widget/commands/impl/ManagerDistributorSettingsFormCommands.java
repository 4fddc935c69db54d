/*
 * Defines the actions of the distributor settings form. Save and Reload are background actions:
 * doIt does the work through the director's transformer, and onSuccess updates widgets afterwards.
 * Save calls the transformer's save with a null datasource name, shows a success notice and
 * refreshes eight grid widgets with empty filters. Reload reloads the currency widget's datasource
 * and refreshes that widget. OpenDeliveryAddressesDialog and OpenLegalAddressDialog take the
 * distributor held by the form's ManagerDistributorSettingsFormTransformer and open a modal
 * prefilter dialog for it.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorSettingsFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerDeliveryAddressesPrefilterForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerDistributorSettingsForm;
import compass.aurora.client.newui.manager.masterdata.widget.impl.ManagerLegalAddressPrefilterForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerDistributorSettingsFormCommands {
	public static final String SAVE = "SAVE";
	public static final String OPEN_DELIVERY_ADDRESSES = "OPEN_DELIVERY_ADDRESSES";
	public static final String OPEN_LEGAL_ADDRESS = "OPEN_LEGAL_ADDRESS";
	public static final String RELOAD = "RELOAD";

	public static class Save extends BackgroundAction {
		/**
		 * The widget fields are filled in doIt and read in onSuccess, so onSuccess needs doIt to
		 * have run first on the same instance.
		 */
		private GridObjectWidget headerWidget;
		private GridObjectWidget centerWidget;
		private GridWidget bottomWidget;
		private GridObjectWidget currencyWidget;
		private GridObjectWidget mainWidget;
		private GridObjectWidget requisitesWidget;
		private GridObjectWidget reportsWidget;
		private GridObjectWidget orderWidget;
		private GridObjectWidget sapSchemaWidget;
		private GridObjectWidget deliveryTypesWidget;

		public Save(Director dir) {
			super(SAVE, Glossary.get("glossary.button.save"),
					UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11f, UIManager.getColor("Widget.headerTextColor")),
					"Сохранить", null, null, dir);
			setActionCode(45);
		}

		@Override
		protected void doIt() throws Exception {
			// Each child is fetched from the form node's children by its constant name and cast to
			// GridObjectWidget; a name missing from the children leaves its field null, and the
			// matching refresh in onSuccess then throws NullPointerException.
			this.headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.HEADER_WIDGET_NAME);
			this.currencyWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.CURRENCY_WIDGET_NAME);
			this.mainWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.MAIN_WIDGET_NAME);
			this.requisitesWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.REQUISITES_WIDGET_NAME);
			this.reportsWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.REPORTS_WIDGET_NAME);
			this.orderWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.ORDER_WIDGET_NAME);
			this.sapSchemaWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.SAPSCHEMA_WIDGET_NAME);
			this.deliveryTypesWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.DELIVERYTYPES_WIDGET_NAME);

			WidgetDirector directorWidget = (WidgetDirector) director;
			// The transformer's save is called with a null datasource name, whereas the type list
			// form's Save passes each datasource name explicitly.
			directorWidget.getTransformer().save(null);
		}

		@Override
		protected void onSuccess(Object result) throws Exception {
			// appNode is cast to MainApplet to reach the form director, which shows the success
			// notice over this form.
			FormDirector directorForm = (FormDirector) ((MainApplet) appNode).getFormDirector();
			directorForm.showMessageBox(Glossary.get("glossary.msg.saved_changes"), formNode, NotifyDialogForm.Type.SUCCESS);
			// Each of the eight widgets cached in doIt gets its own new EmptyFilterStub for its
			// refresh, starting with the header widget and ending with the SAP schema widget.
			this.headerWidget.refresh(new EmptyFilterStub());
			this.currencyWidget.refresh(new EmptyFilterStub());
			this.mainWidget.refresh(new EmptyFilterStub());
			this.requisitesWidget.refresh(new EmptyFilterStub());
			this.reportsWidget.refresh(new EmptyFilterStub());
			this.orderWidget.refresh(new EmptyFilterStub());
			this.deliveryTypesWidget.refresh(new EmptyFilterStub());
			this.sapSchemaWidget.refresh(new EmptyFilterStub());
		}
	}

	public static class Reload extends BackgroundAction {
		/**
		 * This field initializer runs after the super constructor returns, so it reads formNode as
		 * that constructor left it and looks up the currency widget by name.
		 */
		private GridObjectWidget centerWidget = (GridObjectWidget) formNode.getChildrens()
				.get(ManagerDistributorSettingsForm.CURRENCY_WIDGET_NAME);
		private Transformer transformer;

		public Reload(Director director) {
			// This constructor passes only the action code and the director, with no caption, icon
			// or tooltip.
			super(RELOAD, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			transformer = ((WidgetDirector) director).getTransformer();
			// Only the currency widget's datasource is reloaded, found by
			// getDatasource().getName(); the second argument is null.
			transformer.reload(centerWidget.getDatasource().getName(), null);
		}

		@Override
		protected void onSuccess(Object result) throws Exception {
			// The same currency widget is refreshed with an empty filter once the reload has
			// succeeded.
			centerWidget.refresh(new EmptyFilterStub());
		}
	}

	public static class OpenDeliveryAddressesDialog extends BaseAction {
		private GridObjectWidget centerWidget = (GridObjectWidget) formNode.getChildrens()
				.get(ManagerDistributorSettingsForm.CURRENCY_WIDGET_NAME);
		private Transformer transformer;

		public OpenDeliveryAddressesDialog(Director director) {
			super(OPEN_DELIVERY_ADDRESSES, "Адреса доставки",
					UiUtils.createDefaultIcon(FontAwesome.LIST, 11f, UIManager.getColor("Widget.headerTextColor")),
					"Адреса доставки", null, null, director);

			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// The transformer must be a ManagerDistributorSettingsFormTransformer, because its
			// distributor is passed to the dialog; any other transformer type throws
			// ClassCastException.
			transformer = ((WidgetDirector) director).getTransformer();

			// The dialog takes this form node as its parent, the current distributor, and an empty
			// string as its last argument.
			ManagerDeliveryAddressesPrefilterForm child = new ManagerDeliveryAddressesPrefilterForm("Адреса доставки", formNode,
					((ManagerDistributorSettingsFormTransformer) transformer).getDistributor(), "");
			// createUi, initialize and showModal are called in that order, so the dialog is set up
			// before it is shown; the legal address action uses the same order.
			child.createUi();
			child.initialize();
			child.showModal();
		}
	}

	public static class OpenLegalAddressDialog extends BaseAction {
		private GridObjectWidget centerWidget = (GridObjectWidget) formNode.getChildrens()
				.get(ManagerDistributorSettingsForm.CURRENCY_WIDGET_NAME);
		private Transformer transformer;

		public OpenLegalAddressDialog(Director director) {
			super(OPEN_LEGAL_ADDRESS, Glossary.get("glossary.legal_address"),
					UiUtils.createDefaultIcon(FontAwesome.LIST_ALT, 11f, UIManager.getColor("Widget.headerTextColor")),
					Glossary.get("glossary.legal_address"), null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// Same flow as the delivery addresses action, but it builds the legal address
			// prefilter dialog from the transformer's distributor.
			transformer = ((WidgetDirector) director).getTransformer();

			ManagerLegalAddressPrefilterForm child = new ManagerLegalAddressPrefilterForm("Юридический адрес", formNode,
					((ManagerDistributorSettingsFormTransformer) transformer).getDistributor(), "");
			child.createUi();
			child.initialize();
			child.showModal();
		}
	}
}
