/*
 * Builds a dialog with three stacked grid pickers, for sales organization, price list type and
 * currency, each made from the table descriptor of a named datasource. createUi creates the grids
 * and stores their node names in the static fields. It then lays them out in one BorderLayout
 * panel with OK and Cancel buttons, packs the dialog and calls the superclass createUi last.
 * makeDirector then builds PriceListPrefilterFormDirector, which finds the grids by the stored
 * names and links their choices.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.service.Glossary;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Dialog where the user picks the price list to show: a sales organization, then one of its price
 * list types, then one of the type's currencies. Its director turns the three choices into the
 * criteria of the price list.
 */
public class PriceListPrefilterForm extends DialogForm {

	/**
	 * These are set in createUi and read by the director's constructor to find the grids among the
	 * child nodes, so createUi must run before makeDirector. Because they are static, they hold
	 * the names from the most recently built form.
	 */
	public static String SO_OBJECT_WIDGET_NAME;
	public static String PRICELIST_TYPE_OBJECT_WIDGET_NAME;
	public static String CURRENCY_OBJECT_WIDGET_NAME;
	
	/**
	 * Kept so createUi can add the same grids to the layout after registering them; the director
	 * reaches them through the child nodes instead.
	 */
	private GridObjectWidget salesOrgWidget;
	private GridObjectWidget priceListTypeWidget;
	private GridObjectWidget currencyWidget;
	
	/**
	 * Forwards to DialogForm with both trailing flags true; no grid exists until createUi runs.
	 */
	public PriceListPrefilterForm(String title, UiNode parent, Object param,
			final String rootLevelName) throws Exception {
		super(title, parent, param, rootLevelName, true, true);
	}

	@Override
	public void createUi() throws Exception {
		JPanel contentPanel = new JPanel(new BorderLayout());
		FlowLayout layout = new FlowLayout(FlowLayout.RIGHT);
		layout.setVgap(0);
		layout.setHgap(0);
		JPanel flow = new JPanel(layout);
		flow.setBackground(BACKGROUND_COLOR);
		// The flow panel gets no children here and takes NORTH of mainPanel; contentPanel goes to
		// CENTER at the end.
		mainPanel.add(flow, BorderLayout.NORTH);
		

		salesOrgWidget = new GridObjectWidget("Сбытовая организация", this,
				MasterdataModelDescriptorsFactory.createTableDescriptor("SALESORGMODEL_MODEL_DS"), false);
		// Captured right after construction so the director's constructor can look the grid up
		// under this name.
		SO_OBJECT_WIDGET_NAME = salesOrgWidget.getNodeName();
		addChildNode(salesOrgWidget);
	
		
		priceListTypeWidget = new GridObjectWidget("Тип прайс-листа", this,
				MasterdataModelDescriptorsFactory.createTableDescriptor("PRICELISTTYPEMODEL_MODEL_DS"), false);
		PRICELIST_TYPE_OBJECT_WIDGET_NAME = priceListTypeWidget.getNodeName();
		addChildNode(priceListTypeWidget);

		currencyWidget = new GridObjectWidget("Валюта", this,
				MasterdataModelDescriptorsFactory.createTableDescriptor("CURRENCYMODEL_MODEL_DS"), false);
		CURRENCY_OBJECT_WIDGET_NAME = currencyWidget.getNodeName();
		addChildNode(currencyWidget);

		// The three fields stack vertically in the order of the choice: organization, type, currency.
		addWidget(contentPanel, salesOrgWidget, BorderLayout.NORTH, false, Side.LEFT, Side.TOP,
				Side.RIGHT);
		addWidget(contentPanel, priceListTypeWidget, BorderLayout.CENTER, false, Side.LEFT, null,
				Side.RIGHT);
		// Currency takes SOUTH, so any extra height goes to the price list type grid in CENTER.
		addWidget(contentPanel, currencyWidget, BorderLayout.SOUTH, false, Side.LEFT, null,
				Side.RIGHT);

		// Captions come from the glossary; icons are 14-point FontAwesome glyphs tinted with the
		// look-and-feel colour Widget.headerTextColor.
		initButtonOk(Glossary.get("glossary.button.ok"),
				UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14f, UIManager.getColor("Widget.headerTextColor")));
		initButtonCancel(Glossary.get("glossary.button.cancel"),
				UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f, UIManager.getColor("Widget.headerTextColor")));

		mainPanel.add(contentPanel, BorderLayout.CENTER);
		// pack needs all three grids and the buttons already added to size the dialog to their
		// preferred sizes.
		pack();
		// The flag is set before the superclass createUi runs.
		isUiCreated = true;
		super.createUi();
	}
	


	@Override
	protected WidgetDirector makeDirector() {
		// The director gets this form, so its constructor can read the grids from the child nodes
		// registered in createUi.
		return new PriceListPrefilterFormDirector(this, paramToDirector);
	}
		
	/**
	 * Does nothing for a null widget. The header is always disabled here, and a footer is added
	 * only when addFooter is true.
	 */
	private void addWidget(Container panel, GenericWidget widget, Object constraints, boolean addFooter, Side... sides) {
		if (widget == null) {
			return;
		}
		widget.setBorder(sides);
		if (addFooter) {
			widget.addFooter();
		}
		widget.enableHeader(false);
		addChildNode(widget);
		panel.add(widget.getComponent(), constraints);
	}

}
