/*
 * Connects the push-events form to a ManagerPushEventsTransformer and finds its two widgets by the
 * names the form published. It gives the center grid a Refresh button. afterLoading loads both
 * grids with an empty filter, header first, and then enables validation on the center grid.
 */
package compass.aurora.client.newui.manager.reporting.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.reporting.data.impl.ManagerPushEventsTransformer;
import compass.aurora.client.newui.manager.reporting.widget.commands.impl.ManagerPushEventsFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerPushEventsFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;
    private GridWidget centerWidget;


    protected ManagerPushEventsFormDirector(UiNode formNode, Object paramToTransformer) {

        super(formNode, paramToTransformer);

        // appNode is cast to MainApplet to get the application, which goes to the transformer
        // together with the director's parameter.
        transformer = new ManagerPushEventsTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);

        headerWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerPushEventsForm.HEADER_WIDGET_NAME);
        // The casts must match the types created in ManagerPushEventsForm.createUi, or a
        // ClassCastException is thrown here.
        centerWidget = (GridWidget)formNode.getChildrens().get(ManagerPushEventsForm.CENTER_WIDGET_NAME);
    }


    public void setupActions() {

        // Refresh is the only action. It is added before getAction fetches it by key, and its
        // button goes on the center grid rather than the header.
        addAction(new ManagerPushEventsFormCommands.Refresh(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.refresh"), FontAwesome.REFRESH,
                                   getAction("REFRESH")));

    }

    public void destroy() {

    }

    public void stopWidgetsEdition() {

    }


    public void afterLoading() throws Exception {

        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
        // Called after both refresh calls have returned, whereas the STA form enables validation
        // in createUi.
        centerWidget.enableValidation();
    }

}
