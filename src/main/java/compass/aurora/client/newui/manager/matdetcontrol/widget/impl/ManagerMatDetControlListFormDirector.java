/*
 * Loads and acts on the permission list. The constructor creates the list transformer and finds
 * the header and group grids by the form's static names. beforeLoading first shows the prefilter
 * dialog and goes on only with its result. setupActions adds a create/edit button and a refresh
 * button to the group grid, using action keys taken from constants in
 * ManagerMatDetControlListFormCommands. afterLoading refreshes both grids.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlListFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.ManagerMatDetControlListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

/**
 * Director of the permission list. Before loading it asks for the sales organisation; closing
 * the prefilter opens nothing.
 */
public class ManagerMatDetControlListFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;

    protected ManagerMatDetControlListFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // appNode must be a MainApplet or this cast throws ClassCastException.
        transformer = new ManagerMatDetControlListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerMatDetControlListForm.HEADER_WIDGET_NAME);
        // The widget under the center name must be a GroupGridWidget, or this cast throws.
        centerWidget = (GroupGridWidget) formNode.getChildrens().get(ManagerMatDetControlListForm.CENTER_WIDGET_NAME);
    }

    @Override
    public boolean beforeLoading(Object param) throws Exception {
        // The prefilter dialog, titled "Choice of sales organisation", is parented to this
        // director's form node and gets the incoming param.
        ManagerMatDetControlListPrefilterForm prefilterForm = new ManagerMatDetControlListPrefilterForm("Выбор сбытовой организации", formNode, param, "");
        // createUi and initialize both run before showModal, so the dialog is fully built when
        // shown.
        prefilterForm.createUi();
        prefilterForm.initialize();
        Object result = prefilterForm.showModal();
        // A null result means no choice came back; the base beforeLoading is then never called and
        // false is returned.
        if (result == null) {
            return false;
        }
        // The prefilter's result, not the original param, goes to the base class.
        return super.beforeLoading(result);
    }

    @Override
    public void setupActions() {
        addAction(new ManagerMatDetControlListFormCommands.CreateMatDet(this, centerWidget));
        // The keys come from command constants, so lookup and registration use the same string.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Создать / редактировать", FontAwesome.PLUS, getAction(ManagerMatDetControlListFormCommands.CREATEMATDET)));
        addAction(new ManagerMatDetControlListFormCommands.RefreshList(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обновить", FontAwesome.REFRESH, getAction(ManagerMatDetControlListFormCommands.REFRESHLIST)));
    }

    /**
     * Left empty: this director releases nothing of its own.
     */
    @Override
    public void destroy() {
    }

    @Override
    public void stopWidgetsEdition() {
    }

    @Override
    public void afterLoading() throws Exception {
        headerWidget.refresh(new EmptyFilterStub());
        // The header loads before the group grid; with EmptyFilterStub neither load gets filter
        // values.
        centerWidget.refresh(new EmptyFilterStub());
    }
}
