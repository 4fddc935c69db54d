/*
 * Lays out the report version of the correction list: a header grid of distributor data over a
 * single-selection grid of balance corrections, using the report table descriptors. The widgets'
 * node names go into static fields that ManagerCorrectionListReportFormDirector reads to find
 * them, so createUi must complete before that director is built. The layout code matches
 * ManagerCorrectionListForm except for the descriptor names.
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

import javax.swing.ListSelectionModel;

public class ManagerCorrectionListReportForm extends GenericForm
{
    private GridObjectWidget headerWidget;
    /**
     * Static, so all report form instances share it and each createUi call overwrites it.
     */
    public static String HEADER_WIDGET_NAME;
    private GridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;
	
    public ManagerCorrectionListReportForm(String formName, UiNode parent, Object param, String rootLevelName)
    {
	super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception
    {
	headerWidget = new GridObjectWidget("Данные дистрибьютора", this, FinanceModelDescriptorsFactory.createTableDescriptor(
		"MANAGERCORRECTIONLISTREPORTHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
	headerWidget.enableHeader(true);
	addChildNode(headerWidget);
	HEADER_WIDGET_NAME = headerWidget.getNodeName();
	
	centerWidget = new GridWidget("Корректировки баланса", this, FinanceModelDescriptorsFactory.createTableDescriptor(
		"MANAGERCORRECTIONREPORTMODEL_MODEL_DS"), true, true, new GenericWidget.Side[] {GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
	centerWidget.enableHeader(true);
	// Only one correction row can be selected at a time.
	centerWidget.getGrid().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	addChildNode(centerWidget);
	CENTER_WIDGET_NAME = centerWidget.getNodeName();
	
	getContentPanel().setLayout(new BorderLayout());
	getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
	getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

	// Set last, after both widgets are added and laid out.
	isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector()
    {	
	return new ManagerCorrectionListReportFormDirector(this, paramToDirector);
    }

}
