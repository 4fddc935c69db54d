/*
 * Directs the stock-exchanges form. Before loading, it shows a modal prefilter dialog and
 * continues loading only with the value the dialog returns. After loading, it refreshes the header
 * and center widgets with an empty filter. The ChangeDate command is attached to the header menu
 * under the key CHANGEDATE. getParam exposes the transformer's current parameter, which seeds the
 * dialog when no parameter is passed in.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.stock.data.impl.ManagerStockExchangesFormTransformer;
import compass.aurora.client.newui.manager.stock.widget.commands.impl.ManagerStockExchangesFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerStockExchangesFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;
    private GroupGridWidget centerWidget;

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {

    }

    protected ManagerStockExchangesFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // The widgets are looked up by the static names ManagerStockExchangesForm set in createUi,
        // so that form's UI must be built first.
        transformer = new ManagerStockExchangesFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerStockExchangesForm.HEADER_WIDGET_NAME);
        centerWidget = (GroupGridWidget) formNode.getChildrens().get(ManagerStockExchangesForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        addAction(new ManagerStockExchangesFormCommands.ChangeDate(this));
        headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.select_date"), FontAwesome.CALENDAR_O, getAction("CHANGEDATE")));
    }

    @Override
    public boolean beforeLoading(Object param) throws Exception {

        // With no parameter given, the transformer's current parameter becomes the dialog's
        // starting value.
        if (param == null) {
            param = getParam();
        }

        // A new dialog is built and initialized each time, with this form as its parent.
        ManagerStockExchangesPrefilterForm prefilterForm = new ManagerStockExchangesPrefilterForm("Выбор даты переноса продуктов", formNode, param, "");
        prefilterForm.createUi();
        prefilterForm.initialize();
        // If the dialog's director recorded a load failure, loading stops here and the dialog is
        // never shown.
        Exception loadingException = ((ManagerStockExchangesPrefilterFormDirector) prefilterForm.getWidgetDirector()).getLoadingException();
        if (loadingException != null) {

            return false;
        }
        // showModal blocks until the dialog closes; a non-null result is passed to the base
        // beforeLoading as the new parameter, and a null result stops the load.
        Object result = prefilterForm.showModal();
        if (result != null) {
            return super.beforeLoading(result);
        }
        return false;
    }

    @Override
    public void afterLoading() throws Exception {
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }

    /**
     * Casts the transformer to reach its parameter; beforeLoading uses this as a fallback.
     */
    public Object getParam() {
        return ((ManagerStockExchangesFormTransformer) transformer).getParam();
    }
}
