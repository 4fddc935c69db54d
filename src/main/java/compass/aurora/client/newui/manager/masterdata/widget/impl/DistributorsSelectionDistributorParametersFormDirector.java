/*
 * Wires the behaviour of the distributor selection form. The constructor looks up the grid and the
 * filter tree by the names the form published, then creates the transformer. setupEvents makes a
 * tree selection refresh the grid with the event's parameter and recheck action rights; a grid
 * selection only rechecks rights. afterLoading fills the tree with an empty filter and then
 * restores stored parameters into the grid. saveFiltering writes the grid's current selection into
 * the shared parameters storage under a fixed key.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.DistributorSelectionDistributorParametersTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.DistributorSelectionDistributorParametersFormCommands;
import compass.aurora.client.newui.widget.FormsParametersStorage;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TreeWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class DistributorsSelectionDistributorParametersFormDirector extends WidgetDirector {
  
  /**
   * Both widgets are taken from the form's children by the static names the form set in createUi.
   */
  private GridWidget distributorsGrid;
  private TreeWidget distributorTypesTree;

  @SuppressWarnings("rawtypes")
  public DistributorsSelectionDistributorParametersFormDirector(UiNode formNode){
    super(formNode);
    
    distributorsGrid = (GridWidget) formNode.getChildrens().get(DistributorsSelectionDistributorParametersForm.DISTRIBUTORS_GRID_NAME);
    distributorTypesTree = (TreeWidget) formNode.getChildrens().get(DistributorsSelectionDistributorParametersForm.DISTRIBUTOR_TYPES_TREE_NAME);
    
    // appNode must be a MainApplet, because the transformer is built from its application.
    transformer = new DistributorSelectionDistributorParametersTransformer(((MainApplet) appNode).getApplication());
  }

  @Override
  public void setupActions() {
    // OpenDistributorParameters receives the grid as well as the director.
    addAction(new DistributorSelectionDistributorParametersFormCommands.OpenDistributorParameters(this, distributorsGrid));
    addAction(new DistributorSelectionDistributorParametersFormCommands.ResetFilters(this));
    // The menu buttons resolve their actions through getAction by key, so they act only if actions
    // with these keys are registered on this director.
    distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.settings"),
    FontAwesome.COG, getAction("ALL_AVAILABLE_DOWN")));
    distributorsGrid.addMenuButton(UiUtils.createWidgetMenuButton("Сбросить выделение",
        FontAwesome.TIMES, getAction("SELECTED_AVAILABLE_DOWN")));
  }

  @Override
  protected void setupEvents() {
    distributorTypesTree.addWidgetListener(new DistributorsTypesTreeListener());
    distributorsGrid.addWidgetListener(new WidgetListener(){
      
      @Override
      public void onUpdate(WidgetEvent widgetEvent) throws Exception {
        // empty
      }

      @Override
      public void onSelection(WidgetEvent widgetEvent) throws Exception {
        // Re-evaluates action rights on each grid selection, so command availability follows the
        // selected row.
        checkActionRights();        
      }

      @Override
      public void onMultipleSelection(WidgetEvent widgetEvent)
          throws Exception {
        // empty
      }

      @Override
      public void onDoubleClick(WidgetEvent widgetEvent) throws Exception {
        // empty
      }
    });
    
  }

  @Override
  public void stopWidgetsEdition() {
    // empty
  }

  /**
   * Turns a selection in the preset-filter tree into a reload of the distributor grid.
   */
  private class DistributorsTypesTreeListener implements WidgetListener{
    
    @SuppressWarnings("unchecked")
    @Override
    public void onSelection(WidgetEvent paramWidgetEvent)
        throws Exception {
      // The event's parameter is passed to the grid unchanged as its refresh filter.
      distributorsGrid.refresh(paramWidgetEvent.getParam());
      checkActionRights();
    }
    
    @Override
    public void onMultipleSelection(WidgetEvent paramWidgetEvent)
        throws Exception {
      // empty      
    }
    
    @Override
    public void onDoubleClick(WidgetEvent paramWidgetEvent) throws Exception {
      // empty      
    } 
    
    @Override
    public void onUpdate(WidgetEvent paramWidgetEvent) throws Exception {
      // empty
    }
  }
  
  @Override
  public void afterLoading() throws Exception {
    FormsParametersStorage storage = getFormsParametersStorageDelegate();
    // The tree is filled before the stored parameters are applied to the grid.
    distributorTypesTree.refresh(new EmptyFilterStub());
    // Tries to restore a saved selection into the grid from a multiple-selection key and a
    // single-selection key. The single key is the one saveFiltering writes, so a selection saved
    // there is offered again on the next load.
    storage.tryToLoadParametersList("DISTRIBUTORS_SELECTION_SELECTED_MULTIPLE_DISTRIBUTORS_MODELS", 
        "DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid);
  }

  @Override
  public void destroy() {
    // empty
  }
  
  @SuppressWarnings("unchecked")
  public void refresh() throws Exception{
    // Reloads the grid with an empty filter, regardless of the current tree selection.
    distributorsGrid.refresh(new EmptyFilterStub());
  }

  @Override
  public void saveFiltering() {
    FormsParametersStorage storage = getFormsParametersStorageDelegate();
    // Stores the grid's currently selected object under the single-selection key that afterLoading
    // reads back.
    storage.putParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid.getSelectedObject());
    storage.putParameter("DISTRIBUTORS_SELECTION_SELECTED_SINGLE_DISTRIBUTOR_MODEL", distributorsGrid.getSelectedObject());
  }

}
