/*
 * Builds the date-prefilter dialog: one grid widget from the prefilter descriptor, plus OK and
 * Cancel buttons with icons tinted by the look-and-feel color. The grid's node name is stored in
 * CENTER_WIDGET so the director can find it.
 */
package compass.aurora.client.newui.manager.stock.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.stock.data.model.StockModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerStockExchangesPrefilterForm extends PrefilterDialogForm {

    /**
     * Static, so it holds the grid name from the last dialog built; the director reads it in its
     * constructor.
     */
    public static String CENTER_WIDGET;

    public ManagerStockExchangesPrefilterForm(String title, UiNode parent, Object param, String rootLevelName) throws Exception {
        super(title, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {

        // The grid has an empty title and is built from the prefilter-model descriptor.
        GridObjectWidget centerWidget = new GridObjectWidget("", this, StockModelDescriptorsFactory.createTableDescriptor("STOCK_EXCHANGES_PREFILTER_MODEL_DS"), false);
        CENTER_WIDGET = centerWidget.getNodeName();
        initGridObjectWidget(centerWidget);
        addChildNode(centerWidget);
        // Both buttons are created before super.createUi, which is called last, after the grid and
        // buttons are registered.
        initButtonOk(Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14.0F, UIManager.getColor("Widget.headerTextColor")));
        initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14.0F, UIManager.getColor("Widget.headerTextColor")));
        super.createUi();
    }

    @Override
    protected WidgetDirector makeDirector() {
        // The director is given paramToDirector, the value passed into this dialog.
        return new ManagerStockExchangesPrefilterFormDirector(this, paramToDirector);
    }

}
