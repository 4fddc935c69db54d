/*
 * Builds a view of one distributor's parameters from three stacked widgets. A header object grid
 * holds general information, a center object grid holds the distributor's data and a bottom grid
 * holds the legal address. Each widget is added as a child and its node name is stored in a static
 * field so the director made by makeDirector can find it. The content panel uses BorderLayout: the
 * header sits at the top, and a nested panel puts the center widget above the address grid, which
 * fills the remaining space.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import core.aurora.client.newui.AuColor;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTable;

public class ManagerDistributorParametersForm extends GenericForm{

  /**
   * Each widget is kept both as an instance field and, through its node name, in a static field
   * shared by all instances.
   */
  private GridObjectWidget headerWidget;
  public static String HEADER_WIDGET_NAME;
  private GridObjectWidget centerWidget;
  public static String CENTER_WIDGET_NAME;
  private GridWidget bottomWidget;
  public static String BOTTOM_WIDGET_NAME;
  
  /**
   * Uses the four-argument GenericForm constructor, unlike the distributor selection form.
   */
  public ManagerDistributorParametersForm(String formName, UiNode parent,Object param, String rootLevelName) {
    super(formName, parent, param, rootLevelName);
  }
  @Override
  public void createUi() throws Exception {
    headerWidget = new GridObjectWidget("Информация о дистрибьюторе", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORPARAMETERSHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
    headerWidget.enableHeader(true);
    addChildNode(headerWidget);
    HEADER_WIDGET_NAME = headerWidget.getNodeName();
    
    centerWidget = new GridObjectWidget("Данные дистрибьютора", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORPARAMETERSCENTERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.RIGHT);
    centerWidget.enableHeader(true);
    addChildNode(centerWidget);
    CENTER_WIDGET_NAME = centerWidget.getNodeName();
    
    // The address is shown as a multi-row grid, while the two widgets above show a single object
    // each.
    bottomWidget = new GridWidget("Юридический адрес",  this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORPARAMETERSBOTTOMMODEL_MODEL_DS"), true, true, GenericWidget.Side.LEFT,GenericWidget.Side.TOP,GenericWidget.Side.BOTTOM,GenericWidget.Side.RIGHT);
    bottomWidget.enableHeader(true);
    addChildNode(bottomWidget);
    BOTTOM_WIDGET_NAME = bottomWidget.getNodeName();
    // Rows of the address grid cannot be selected as whole rows.
    bottomWidget.getGrid().setRowSelectionAllowed(false);
    // The last column absorbs any spare width of the address grid.
    bottomWidget.getGrid().setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

    // Switches the content panel to BorderLayout so the NORTH and CENTER constraints below take
    // effect.
    getContentPanel().setLayout(new BorderLayout());
    
    getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
      
    // Within this nested panel, the center widget at NORTH keeps its preferred height and the
    // address grid in CENTER stretches to fill the rest.
    JPanel centerPanel = new JPanel(new BorderLayout());
    // Matches the panel background to the application's standard background color.
    centerPanel.setBackground(AuColor.COLOR_BACK);
    centerPanel.add(centerWidget.getComponent(), BorderLayout.NORTH);
    centerPanel.add(bottomWidget.getComponent(), BorderLayout.CENTER);
    
    getContentPanel().add(centerPanel, BorderLayout.CENTER);
    // Marks the UI as built after all three widgets are placed.
    isUiCreated = true;
  }
  @Override
  protected WidgetDirector makeDirector() {
    // Hands the form's paramToDirector to the director.
    return new ManagerDistributorParametersFormDirector(this, paramToDirector);
  }
  
}
