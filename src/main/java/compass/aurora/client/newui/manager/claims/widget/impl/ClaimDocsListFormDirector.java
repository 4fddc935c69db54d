/*
 * Wires the claim-documents list form to its data and actions. The constructor creates a
 * ClaimDocsListFormTransformer and finds the form's grid by its static node name. setupActions
 * registers the Open and Create commands and adds menu buttons for them on the grid. A selection
 * listener keeps button state and action rights in step with the selected row. afterLoading fills
 * the grid.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.ClaimDocsListFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.ClaimsDocsListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ClaimDocsListFormDirector extends WidgetDirector {
    private GridWidget centerWidget;

    protected ClaimDocsListFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // The application comes from appNode, which the code casts to MainApplet.
        // paramToTransformer is the same value the form passed in as paramToDirector.
        transformer = new ClaimDocsListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

        // The grid is found by the name the form stored in createUi. If the form's UI has not been
        // built yet, the key is null and the lookup finds nothing, so later calls on centerWidget
        // fail.
        centerWidget = (GridWidget) formNode.getChildrens().get(ClaimDocsListForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        addAction(new ClaimsDocsListFormCommands.Open(this, centerWidget));
        // getAction looks up the command by the literal key "OPEN", so that key must match the
        // name the Open command registers under. The same rule applies to "CREATE" below.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Открыть", FontAwesome.FOLDER_OPEN,
                getAction("OPEN")));

        addAction(new ClaimsDocsListFormCommands.Create(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Создать", FontAwesome.PLUS,
                getAction("CREATE")));

    }


    @Override
    protected void setupEvents() {
        centerWidget.addWidgetListener(new WidgetListener() {
            @Override
            public void onUpdate(WidgetEvent event) throws Exception {
            }

            @Override
            public void onSelection(WidgetEvent event) throws Exception {
                ((ClaimDocsListFormTransformer) transformer).updateButtonsState(event.getParam());
                checkActionRights();
            }

            @Override
            public void onMultipleSelection(WidgetEvent event) throws Exception {
            }

            @Override
            public void onDoubleClick(WidgetEvent event) throws Exception {
            }
        });
    }


    @Override
    public void destroy() {
    }

    @Override
    public void stopWidgetsEdition() { }

    @Override
    public void afterLoading() throws Exception {
        // The grid loads with an EmptyFilterStub, not a user-chosen filter.
        centerWidget.refresh(new EmptyFilterStub());
    }


}
