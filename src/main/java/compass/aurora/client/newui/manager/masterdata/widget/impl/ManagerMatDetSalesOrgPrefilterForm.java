/*
 * Builds a modal dialog in which the user picks a sales organization from a grid, with OK and
 * Cancel buttons. createUi places an empty right-aligned strip on top, the grid below it and the
 * two buttons. It then publishes the grid's node name in a static field for lookup by name and
 * finally hands over to DialogForm.createUi. ManagerMatDetSalesOrgFormDirector builds this dialog,
 * calls createUi and initialize, and uses the result of showModal.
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

public class ManagerMatDetSalesOrgPrefilterForm  extends DialogForm  {

	public static String SO_OBJECT_WIDGET_NAME;
	private GridObjectWidget salesOrgWidget;

	protected UiNode.App app;
	
	public ManagerMatDetSalesOrgPrefilterForm(String formName, UiNode appNode, Object paramToDirector, String rootLevelName) throws Exception {
		
		super(formName, appNode, paramToDirector, rootLevelName, true,true);
	}

	@Override
	public void createUi() throws Exception {
		
		JPanel contentPanel = new JPanel(new BorderLayout());

		FlowLayout layout = new FlowLayout(FlowLayout.RIGHT);
		// Zero gaps keep the strip from adding spacing of its own above the content.
		layout.setVgap(0);
		layout.setHgap(0);
		JPanel flow = new JPanel(layout);
		flow.setBackground(BACKGROUND_COLOR);
		mainPanel.add(flow, BorderLayout.NORTH);
		
		salesOrgWidget = new GridObjectWidget("Сбытовая организация",this,
				MasterdataModelDescriptorsFactory.createTableDescriptor("SALESORGMODEL_MODEL_DS"),false);
		SO_OBJECT_WIDGET_NAME = salesOrgWidget.getNodeName();
		this.addChildNode(salesOrgWidget);
		// addWidget sets borders on three sides, adds no footer, turns the header off and places
		// the grid at the top of the content panel.
		addWidget(contentPanel, salesOrgWidget, BorderLayout.NORTH, false, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		
		initButtonOk(Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14.0F,
				UIManager.getColor("Widget.headerTextColor")));
		initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14.0F,
				UIManager.getColor("Widget.headerTextColor")));
		mainPanel.add(contentPanel, BorderLayout.CENTER);
		
		// pack sizes the dialog once every panel and button is in place.
		pack();
		
		isUiCreated = true;
		// The created flag is set before the base createUi runs.
		super.createUi();
	}
	
	/**
	 * Returns at once for a null widget. Otherwise it sets the borders, adds a footer only on
	 * request, registers the widget as a child node and adds its component to the given panel with
	 * the given constraints.
	 */
	private void addWidget(Container panel, GenericWidget widget, Object constraints, boolean addFooter,
			GenericWidget.Side... sides) {
		if (widget == null) return; 
		
			widget.setBorder(sides);
			if (addFooter) {
				widget.addFooter();
			}
			widget.enableHeader(false);
			this.addChildNode(widget);
			panel.add(widget.getComponent(), constraints);
		
	}

	
	@Override
	protected WidgetDirector makeDirector() {
		return new ManagerMatDetSalesOrgPrefilterFormDirector(this, paramToDirector);
	}

}
