/*
 * Connects the salesman form's two grids to its transformer and actions. The constructor builds a
 * CreateOrEditSalesmanFormTransformer from the applet's application and looks up both grids by the
 * names the form published. setupActions adds refresh, create, edit and delete buttons to the
 * header grid and a change button to the distributor grid. Selecting a header row reloads the
 * distributor grid with that row's parameter and rechecks action rights. After loading, the header
 * grid is filled with an empty filter.
 */
package compass.aurora.client.newui.manager.salesman.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.salesman.data.impl.CreateOrEditSalesmanFormTransformer;
import compass.aurora.client.newui.manager.salesman.widget.commands.impl.CreateOrEditSalesmanFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class CreateOrEditSalesmanFormDirector extends WidgetDirector {
    
    private GridWidget headerWidget;
    private GridWidget centerWidget;
    
    protected CreateOrEditSalesmanFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // appNode must be a MainApplet, since the transformer is built from its application and
        // the parameter passed to the form.
        this.transformer = new CreateOrEditSalesmanFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
        // These names come from the form's static fields, which are set only in createUi, so the
        // form's UI must be built before this director.
        this.headerWidget = (GridWidget) formNode.getChildrens().get(CreateOrEditSalesmanForm.HEADER_WIDGET_NAME);
        this.centerWidget = (GridWidget) formNode.getChildrens().get(CreateOrEditSalesmanForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        
        // Each action is registered first and then fetched back by its code string, so "REFRESH",
        // "CREATE" and the others must match the codes these command classes use.
        addAction(new CreateOrEditSalesmanFormCommands.Refresh(this));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.refresh"), FontAwesome.REFRESH, getAction("REFRESH")));
                
        addAction(new CreateOrEditSalesmanFormCommands.Create(this));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.create"), FontAwesome.PLUS, getAction("CREATE")));
        
        addAction(new CreateOrEditSalesmanFormCommands.Edit(this, headerWidget));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.edit"), FontAwesome.PENCIL, getAction("EDIT")));
        
        addAction(new CreateOrEditSalesmanFormCommands.Delete(this, headerWidget));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.delete"), FontAwesome.MINUS, getAction("DELETE")));
        
        // ChangeList is given the header grid, which holds the current salesman row, even though
        // its button sits on the distributor grid.
        addAction(new CreateOrEditSalesmanFormCommands.ChangeList(this, headerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.change"), FontAwesome.LIST_ALT, getAction("CHANGELIST")));  
    }

    @Override
    protected void setupEvents() {
        headerWidget.addWidgetListener(new HeaderWidgetListener());
    }

    @Override
    public void destroy() {
    }

    @Override
    public void stopWidgetsEdition() {
    }

    @Override
    public void afterLoading() throws Exception {
        // Only the header grid is loaded here; the distributor grid stays empty until a header row
        // is selected.
        this.headerWidget.refresh(new EmptyFilterStub());
    }

    private class HeaderWidgetListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent event) throws Exception {
        }

        @Override
        public void onSelection(WidgetEvent event) throws Exception {
            // The selection event's parameter is used directly as the filter for the distributor
            // grid, so that grid always shows data for the selected row.
            centerWidget.refresh(event.getParam());
            // Rights are rechecked after every selection, so actions that depend on the selected
            // row can be enabled or disabled.
            checkActionRights();
        }

        @Override
        public void onMultipleSelection(WidgetEvent event) throws Exception {
        }

        @Override
        public void onDoubleClick(WidgetEvent event) throws Exception {
        }
        
    }
}
