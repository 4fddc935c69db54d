/*
 * Builds a dialog with two grid pickers, one for sales organizations and one for price list types,
 * each made from the table descriptor of a named datasource. createUi creates both grids and
 * records their node names in the static fields. It then lays them out in one BorderLayout panel
 * with OK and Cancel buttons, packs the dialog and calls the superclass createUi last.
 * makeDirector hands this form and paramToDirector to ManagerMatDetPriceTypePrefilterFormDirector,
 * so the names must already be set when it runs.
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
 * Dialog where the user picks the sales organization and the price list type of the permissions
 * to show.
 */
public class ManagerMatDetPriceTypePrefilterForm extends DialogForm {

	/**
	 * createUi fills these before makeDirector reads them. As
	 * statics, they keep the names from the last form built.
	 */
	public static String SO_OBJECT_WIDGET_NAME;
	public static String PRICETYPE_OBJECT_WIDGET_NAME;
	
	private GridObjectWidget salesOrgWidget;
	private GridObjectWidget priceTypeWidget;
	
	
	protected App app;
	
	/**
	 * Only forwards to DialogForm with both trailing flags true; the grids exist only after
	 * createUi.
	 */
	public ManagerMatDetPriceTypePrefilterForm(String title, UiNode parent, Object param,
			final String rootLevelName) throws Exception {
		super(title, parent, param, rootLevelName, true, true);
	}

	@Override
	public void createUi() throws Exception {
		JPanel contentPanel = new JPanel(new BorderLayout());
		// A right-aligned flow panel with zero gaps takes the NORTH of mainPanel, leaving CENTER
		// for contentPanel.
		FlowLayout layout = new FlowLayout(FlowLayout.RIGHT);
		layout.setVgap(0);
		layout.setHgap(0);
		JPanel flow = new JPanel(layout);
		flow.setBackground(BACKGROUND_COLOR);
		mainPanel.add(flow, BorderLayout.NORTH);
		

		// Built from the sales organization table descriptor; its node name is captured on the
		// next line, before any director can need it.
		salesOrgWidget = new GridObjectWidget("Сбытовая организация", this,
				MasterdataModelDescriptorsFactory.createTableDescriptor("SALESORGMODEL_MODEL_DS"), false);
		SO_OBJECT_WIDGET_NAME = salesOrgWidget.getNodeName();
		addChildNode(salesOrgWidget);
	
		
		priceTypeWidget = new GridObjectWidget("Тип прайс-листа", this,
				MasterdataModelDescriptorsFactory.createTableDescriptor("PRICELISTTYPEMODEL_MODEL_DS"), false);
		PRICETYPE_OBJECT_WIDGET_NAME=priceTypeWidget.getNodeName();
		addChildNode(priceTypeWidget);
		
		
		// Sales organization goes on top with the TOP side. The price list type grid fills CENTER and
		// passes null for the top side.
		addWidget(contentPanel, salesOrgWidget, BorderLayout.NORTH, false, Side.LEFT, Side.TOP,
				Side.RIGHT);
		
		addWidget(contentPanel, priceTypeWidget, BorderLayout.CENTER, false, Side.LEFT, null,
				Side.RIGHT);
		
		// Both buttons take their captions from the glossary and a 14-point FontAwesome icon
		// tinted with the look-and-feel colour Widget.headerTextColor.
		initButtonOk(Glossary.get("glossary.button.ok"),
				UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14f, UIManager.getColor("Widget.headerTextColor")));
		initButtonCancel(Glossary.get("glossary.button.cancel"),
				UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f, UIManager.getColor("Widget.headerTextColor")));

		mainPanel.add(contentPanel, BorderLayout.CENTER);
		// pack sizes the dialog to the preferred sizes of what was just added, so it comes after
		// the grids, buttons and contentPanel are in place.
		pack();
		// Set before the superclass createUi runs.
		isUiCreated = true;
		super.createUi();
	}
	
	/**
	 * A null widget is skipped. The header is always turned off, and a footer is added only when
	 * addFooter is true.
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

	@Override
	protected WidgetDirector makeDirector() {
		// The director gets this form as its node together with the inherited paramToDirector,
		// unchanged.
		return new ManagerMatDetPriceTypePrefilterFormDirector(this,paramToDirector);
	}
}
