/*
 * Shows payment identification details in a dialog that holds one grid without a header, built
 * from a table descriptor, and an OK button. createUi records the grid's node name in a static
 * field for PaymentIdentificationDetailsFormDirector, which makeDirector creates. It also places
 * the grid in the center of the main panel and sets the panel's preferred size.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class PaymentIdentificationDetailsForm extends DialogForm 
{
	/**
	 * Static, so it keeps the name from the most recently built dialog; the director reads it in
	 * its constructor.
	 */
	public static String GRID_WIDGET_NAME;
	protected GridWidget gridWidget;
	
	public PaymentIdentificationDetailsForm(String title, UiNode parent, Object param, String rootLevelName) throws Exception
	{
		super(title, parent, param, rootLevelName, true, true);
	}
	
	@Override
	public void createUi() throws Exception 
	{
		JPanel contentPanel = new JPanel(new BorderLayout()); // Панель для дочерних виджетов
												
		// виджет для списка
		gridWidget = new GridWidget(Glossary.get(Glossary.WIDGET_PAYMENTIDENTIFICATIONDETAILSFORM_CENTERWIDGET), 
				this, 
				FinanceModelDescriptorsFactory.createTableDescriptor("PAYMENTIDENTIFICATIONDETAILSITEMMODEL_MODEL_DS"), false, false);
		gridWidget.enableHeader(false);
		// Here the name is taken before addChildNode, and the director looks the grid up by it
		// afterwards.
		GRID_WIDGET_NAME = gridWidget.getNodeName();
		addChildNode(gridWidget);
		
		// кнопки
		this.initButtonOk(Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14.0f, UIManager.getColor("Widget.headerTextColor")));

		contentPanel.add(this.gridWidget.getComponent(), BorderLayout.CENTER);// Помещаем в него виджет списка
		
		this.mainPanel.add(contentPanel, BorderLayout.CENTER);
		// The main panel asks for 800 by 150 pixels, which the enclosing layout may still change.
		this.mainPanel.setPreferredSize(new Dimension(800, 150));
								
		this.isUiCreated = true;
	}
	
	@Override
	protected WidgetDirector makeDirector() 
	{
		return new PaymentIdentificationDetailsFormDirector(this, paramToDirector);
	}
}
