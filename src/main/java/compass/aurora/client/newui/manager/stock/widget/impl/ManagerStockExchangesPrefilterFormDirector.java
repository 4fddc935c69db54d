/*
 * Directs the prefilter dialog. It builds its transformer from the application at the tree root
 * and binds the Ok and Close commands to the dialog's OK and Cancel buttons. It refreshes the grid
 * after loading and again on each update event, using the event's parameter. A load failure is
 * kept and exposed through getLoadingException, so ManagerStockExchangesFormDirector can stop
 * before showing the dialog.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.apptree.impl.AppTreeHelper;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockExchangesPrefilterTransformer;
import compass.aurora.client.newui.manager.stock.widget.commands.impl.ManagerStockExchangesPrefilterCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class ManagerStockExchangesPrefilterFormDirector extends WidgetDirector {

    private GridObjectWidget centerWidget;

    protected ManagerStockExchangesPrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // The application is reached by walking to the tree root and casting it to UiNode.App and
        // then MainApplet.
        UiNode.App app = (UiNode.App) AppTreeHelper.getTreeRoot(formNode);
        transformer = new ManagerStockExchangesPrefilterTransformer(((MainApplet) app).getApplication(), paramToTransformer);
        // The lookup relies on ManagerStockExchangesPrefilterForm.createUi having set
        // CENTER_WIDGET.
        centerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerStockExchangesPrefilterForm.CENTER_WIDGET);
    }

    @Override
    public void afterLoading() throws Exception {
        centerWidget.refresh(new EmptyFilterStub());
    }

    @Override
    public void setupActions() {

        // Both commands must be added before binding, since binding looks them up by key; the
        // Close command is fetched under the key CANCEL.
        addAction(new ManagerStockExchangesPrefilterCommands.Ok(this));
        addAction(new ManagerStockExchangesPrefilterCommands.Close(this));

        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
        ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
    }

    @Override
    public void setupEvents() {

        centerWidget.addWidgetListener(new WidgetListener() {

            @Override
            public void onUpdate(WidgetEvent event) throws Exception {
                // An update event reloads the grid with the event's parameter as the filter,
                // rather than an empty stub.
                centerWidget.refresh(event.getParam());
            }

            @Override
            public void onSelection(WidgetEvent event) {
            }

            @Override
            public void onMultipleSelection(WidgetEvent event) {
            }

            @Override
            public void onDoubleClick(WidgetEvent event) {
            }
        });
    }

    @Override
    public void destroy() {
    }

    @Override
    public void stopWidgetsEdition() {
    }

    /**
     * Null unless a load failed; nothing here resets it.
     */
    private Exception loadingException;

    @Override
    public void onLoadingFailure(Exception e) {
        loadingException = e;
    }

    /**
     * Read by ManagerStockExchangesFormDirector right after initialize, before the dialog is
     * shown.
     */
    public Exception getLoadingException() {
        return loadingException;
    }
}
