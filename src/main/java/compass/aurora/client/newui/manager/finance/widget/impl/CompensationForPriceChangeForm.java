/*
 * Builds a finance form with a header widget on top and a grid widget below, each backed by a
 * finance table descriptor. createUi creates both widgets, adds them as child nodes and publishes
 * their node names in static fields. The director returned by makeDirector reads those static
 * names to find the same widgets again, so createUi must run before the director is built.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class CompensationForPriceChangeForm extends GenericForm {

	private GridObjectWidget headerWidget;
	/**
	 * Assigned in createUi from the header's node name and read by the director; being static, it
	 * holds the value from whichever instance ran createUi last, and is null before any has.
	 */
	public static String HEADER_WIDGET_NAME;
	
	private GridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;
	
	public CompensationForPriceChangeForm(String nodeName, UiNode parentNode, Object dataMarker, String formId) {
		super(nodeName, parentNode, dataMarker, formId);
	}

	@Override
	public void createUi() throws Exception {
		// The three sides passed here match the grid's sides below, except TOP here and BOTTOM
		// there.
		headerWidget = new GridObjectWidget("Данные дистрибьютора", this, 
				FinanceModelDescriptorsFactory.createTableDescriptor("COMPENSATIONFORPRICECHANGEHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		centerWidget = new GridWidget("Изменения стоимости продукции", this, 
				FinanceModelDescriptorsFactory.createTableDescriptor("COMPENSATIONFORPRICECHANGEITEMMODEL_MODEL_DS"), true, true,
				new GenericWidget.Side[] {GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT});
		centerWidget.enableHeader(true);
		addChildNode(centerWidget);
		CENTER_WIDGET_NAME = centerWidget.getNodeName();
		
		// Under BorderLayout the header in NORTH gets its preferred height, and the grid in CENTER
		// takes all remaining space.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
		
		// Set only after both widgets are attached and placed in the content panel.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		// paramToDirector becomes the director's data marker, which the director also hands to its
		// transformer.
		return new CompensationForPriceChangeFormDirector(this, paramToDirector);
	}

}
