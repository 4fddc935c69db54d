/*
 * Lays out a two-part form: a header grid of distributor data on top, and a grid of product cost
 * changes that fills the rest, each fed by its own table descriptor. createUi registers both
 * widgets as child nodes and publishes their node names in static fields.
 * InvoiceInTransitDetailedFormDirector, created by makeDirector, uses those names to find the
 * widgets.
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

public class InvoiceInTransitDetailedForm extends GenericForm
{
    private GridObjectWidget headerWidget;
    /**
     * Static fields are shared by all instances of the form, and each createUi call resets them.
     */
    public static String HEADER_WIDGET_NAME;
    private GridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;
	
    public InvoiceInTransitDetailedForm(String formName, UiNode parent, Object param, String rootLevelName)
    {
	super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception
    {
	headerWidget = new GridObjectWidget("Данные дистрибьютора", this, FinanceModelDescriptorsFactory.createTableDescriptor("INVOICEINTRANSITHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
	headerWidget.enableHeader(true);
	addChildNode(headerWidget);
	HEADER_WIDGET_NAME = headerWidget.getNodeName();
	
	centerWidget = new GridWidget("Изменения стоимости продукции", this, FinanceModelDescriptorsFactory.createTableDescriptor("INVOICEINTRANSITITEMMODEL_MODEL_DS"), true, true, new GenericWidget.Side[] {GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT});
	centerWidget.enableHeader(true);
	addChildNode(centerWidget);
	CENTER_WIDGET_NAME = centerWidget.getNodeName();
	
	// BorderLayout gives the header its preferred height in NORTH and lets the item grid take all
	// the remaining space in CENTER.
	getContentPanel().setLayout(new BorderLayout());
	getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
	getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

	isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector()
    {	
	return new InvoiceInTransitDetailedFormDirector(this, paramToDirector);
    }

}
