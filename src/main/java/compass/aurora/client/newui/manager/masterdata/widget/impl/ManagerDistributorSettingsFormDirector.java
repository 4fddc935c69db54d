/*
 * Connects the distributor-settings form's eight grids to a settings transformer, adds save,
 * reload and two address-dialog commands, and keeps the seven section grids in sync with the
 * transformer. Widgets are found by the static node names ManagerDistributorSettingsForm sets in
 * createUi, so that method must run first. A single shared listener on the seven sections, not the
 * header, forwards each update to the transformer and, for String payloads, refreshes only the
 * section that sent it. afterLoading refreshes all eight grids.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDistributorSettingsFormTransformer;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerDistributorSettingsFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.service.log.LoggerContainer;

import jiconfont.icons.FontAwesome;

public class ManagerDistributorSettingsFormDirector extends WidgetDirector {

	private final GridObjectWidget headerWidget;
	private final GridObjectWidget currencyWidget;
	private final GridObjectWidget deliveryTypesWidget;
	private final GridObjectWidget mainWidget;
	private final GridObjectWidget orderWidget;
	private final GridObjectWidget reportsWidget;
	private final GridObjectWidget requisitesWidget;
	private final GridObjectWidget sapSchemaWidget;

	protected ManagerDistributorSettingsFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);

		// appNode must be a MainApplet, since its application object is what the transformer is
		// built from.
		transformer = new ManagerDistributorSettingsFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

		headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.HEADER_WIDGET_NAME);
		currencyWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.CURRENCY_WIDGET_NAME);
		mainWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.MAIN_WIDGET_NAME);
		requisitesWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.REQUISITES_WIDGET_NAME);
		reportsWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.REPORTS_WIDGET_NAME);
		orderWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.ORDER_WIDGET_NAME);
		sapSchemaWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.SAPSCHEMA_WIDGET_NAME);
		deliveryTypesWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDistributorSettingsForm.DELIVERYTYPES_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		// Reload is registered but gets no menu button here; the other three commands are reached
		// through the buttons added below.
		addAction(new ManagerDistributorSettingsFormCommands.Save(this));
		addAction(new ManagerDistributorSettingsFormCommands.Reload(this));
		addAction(new ManagerDistributorSettingsFormCommands.OpenDeliveryAddressesDialog(this));
		addAction(new ManagerDistributorSettingsFormCommands.OpenLegalAddressDialog(this));

		// getAction looks commands up by string id, so "SAVE", "OPEN_LEGAL_ADDRESS" and
		// "OPEN_DELIVERY_ADDRESSES" must match the ids the command classes register, and the
		// addAction calls must come first.
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.save"), FontAwesome.FLOPPY_O, getAction("SAVE")));
		mainWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.legal_address"), FontAwesome.LIST_ALT, getAction("OPEN_LEGAL_ADDRESS")));
		deliveryTypesWidget.addMenuButton(UiUtils.createWidgetMenuButton("Адреса доставки", FontAwesome.LIST, getAction("OPEN_DELIVERY_ADDRESSES")));
	}

	@Override
	protected void setupEvents() {
		// One listener instance serves all seven sections and tells them apart by the sending
		// widget's node name.
		CenterWidgetListener centerWidgetListener = new CenterWidgetListener();
		currencyWidget.addWidgetListener(centerWidgetListener);
		mainWidget.addWidgetListener(centerWidgetListener);
		requisitesWidget.addWidgetListener(centerWidgetListener);
		reportsWidget.addWidgetListener(centerWidgetListener);
		orderWidget.addWidgetListener(centerWidgetListener);
		sapSchemaWidget.addWidgetListener(centerWidgetListener);
		deliveryTypesWidget.addWidgetListener(centerWidgetListener);
	}

	@Override
	public void destroy() {
	}

	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	public void afterLoading() throws Exception {
		// The header is refreshed first, then the sections, each with a new EmptyFilterStub.
		headerWidget.refresh(new EmptyFilterStub());
		currencyWidget.refresh(new EmptyFilterStub());
		mainWidget.refresh(new EmptyFilterStub());
		requisitesWidget.refresh(new EmptyFilterStub());
		reportsWidget.refresh(new EmptyFilterStub());
		orderWidget.refresh(new EmptyFilterStub());
		deliveryTypesWidget.refresh(new EmptyFilterStub());
		sapSchemaWidget.refresh(new EmptyFilterStub());
	}

	/**
	 * Only onUpdate does work; selection, multiple selection and double-click events are ignored.
	 */
	private class CenterWidgetListener implements WidgetListener {

		/**
		 * Every update ends by marking the transformer's action as executed, including updates
		 * with a null or unrecognised payload; that cast requires the transformer to extend
		 * AbstractTransformer.
		 */
		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
			if (event.getParam() != null) {
				// A String payload reloads the transformer with it and then refreshes the sender;
				// for example, an update from orderWidget carrying a String calls reload(null,
				// that string) and then orderWidget.refresh, leaving the other six sections as
				// they are.
				if (event.getParam() instanceof String) {
					LoggerContainer.warning("CENTER UPD!!");
					transformer.reload(null, event.getParam());
					// Node names are compared ignoring case; if none of the seven matches, the
					// reload has already happened but no grid is refreshed.
					if (((GenericWidget) event.getWidget()).getNodeName().equalsIgnoreCase(currencyWidget.getNodeName())) {
						currencyWidget.refresh(new EmptyFilterStub());
					} else if (((GenericWidget) event.getWidget()).getNodeName().equalsIgnoreCase(mainWidget.getNodeName())) {
						mainWidget.refresh(new EmptyFilterStub());
					} else if (((GenericWidget) event.getWidget()).getNodeName().equalsIgnoreCase(requisitesWidget.getNodeName())) {
						requisitesWidget.refresh(new EmptyFilterStub());
					} else if (((GenericWidget) event.getWidget()).getNodeName().equalsIgnoreCase(reportsWidget.getNodeName())) {
						reportsWidget.refresh(new EmptyFilterStub());
					} else if (((GenericWidget) event.getWidget()).getNodeName().equalsIgnoreCase(orderWidget.getNodeName())) {
						orderWidget.refresh(new EmptyFilterStub());
					} else if (((GenericWidget) event.getWidget()).getNodeName().equalsIgnoreCase(deliveryTypesWidget.getNodeName())) {
						deliveryTypesWidget.refresh(new EmptyFilterStub());
					} else if (((GenericWidget) event.getWidget()).getNodeName().equalsIgnoreCase(sapSchemaWidget.getNodeName())) {
						sapSchemaWidget.refresh(new EmptyFilterStub());
					}
				} else if (event.getParam() instanceof DistributorSettingsCenterModel) {
					transformer.reload(null, event.getParam());
				}

			}
			((AbstractTransformer) transformer).setActionExecuted(true);
		}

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
