/*
 * Builds a two-pane form for choosing a distributor: a single-selection grid of distributors on
 * the right and a tree of preset filters on the left. createUi creates both widgets, adds them as
 * children and publishes their node names in static fields. The director built by makeDirector
 * reads those names in its constructor to find the widgets, so createUi has to have run first.
 * Because the fields are static, each createUi call overwrites the names for every instance.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;

import javax.swing.ListSelectionModel;

public class DistributorsSelectionDistributorParametersForm extends GenericForm {
  
  /**
   * Node names written by createUi and read by the director to pick the widgets out of the form's
   * children.
   */
  public static String DISTRIBUTORS_GRID_NAME;
  public static String DISTRIBUTOR_TYPES_TREE_NAME;
  
  public DistributorsSelectionDistributorParametersForm(String formName, UiNode parent, Object param, String rootLevelName){
    super(formName, parent, param, rootLevelName, true, 1);
  }
  
  public void createUi() throws Exception{
    GridWidget distributorsGrid;
    distributorsGrid = 
        new GridWidget("Список дистрибьюторов", this, ModelDescriptorsFactory.createTableDescriptor("DISTRIBUTOR_MODEL_DS"), 
            true, true, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM);
    distributorsGrid.enableHeader(true);
    // Only one distributor can be selected at a time, matching the single selected object the
    // director saves.
    distributorsGrid.getGrid().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    addChildNode(distributorsGrid);
    // Recorded after addChildNode so the director can fetch this grid from the children by name.
    DISTRIBUTORS_GRID_NAME = distributorsGrid.getNodeName();
    
    TreeWidget distributorTypesTree;
    distributorTypesTree = 
        new TreeWidget("Предустановленный фильтр", this, ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), 
            true, GenericWidget.MinimizeSide.LEFT, false, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM);
    distributorTypesTree.enableHeader(true);
    addChildNode(distributorTypesTree);
    DISTRIBUTOR_TYPES_TREE_NAME = distributorTypesTree.getNodeName();
    
    // The "right" and "left" strings are layout constraints placing the grid and the tree side by
    // side.
    getContentPanel().add(distributorsGrid.getComponent(), "right");
    getContentPanel().add(distributorTypesTree.getComponent(), "left");
    
    // Marks the UI as built once both widgets are placed.
    isUiCreated = true;
  }

  @Override
  protected WidgetDirector makeDirector() {
    return new DistributorsSelectionDistributorParametersFormDirector(this);
  }

}
