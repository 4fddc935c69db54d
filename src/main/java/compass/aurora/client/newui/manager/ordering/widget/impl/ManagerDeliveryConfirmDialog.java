/*
 * Builds a delivery confirmation dialog on PrefilterDialogForm. createUi creates a grid object
 * widget titled "additional information" from one table descriptor and passes it to
 * initGridObjectWidget. It publishes the widget's node name in OBJECT_WIDGET_NAME, adds the widget
 * as a child, and sets up OK and Cancel buttons before the base createUi runs. makeDirector pairs
 * the dialog with ManagerDeliveryConfirmDialogDirector, which finds the grid by that name and
 * binds commands to the buttons.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerDeliveryConfirmDialog extends PrefilterDialogForm
{

    public static String OBJECT_WIDGET_NAME;

    public ManagerDeliveryConfirmDialog(String formName, UiNode parent, Object paramToDirector, String rootLevelName) throws Exception
    {
        super(formName, parent, paramToDirector, rootLevelName);
    }

    @Override
    public void createUi() throws Exception
    {

        // Assigns the inherited gridObjectWidget field, which initGridObjectWidget then receives.
        gridObjectWidget = new GridObjectWidget("Дополнительная информация",
                this,
                OrderingModelDescriptorsFactory.createTableDescriptor("DELIVERYCONFIRMSTATUSMODEL_MODEL_DS"),
                false);

        initGridObjectWidget(gridObjectWidget);
        // The director reads this static name in its constructor; each new dialog overwrites the
        // value left by the last one.
        OBJECT_WIDGET_NAME = gridObjectWidget.getNodeName();
        addChildNode(gridObjectWidget);

        // Both icons are size 14 and take the look-and-feel colour under Widget.headerTextColor;
        // UIManager.getColor returns null when that key is not set.
        initButtonOk(Glossary.get("glossary.button.ok"),
                UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14, UIManager.getColor("Widget.headerTextColor")));
        initButtonCancel(Glossary.get("glossary.button.cancel"),
                UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")));

        // The base createUi is called last, after the grid widget and both buttons are
        // initialized.
        super.createUi();
    }

    @Override
    protected WidgetDirector makeDirector()
    {
        return new ManagerDeliveryConfirmDialogDirector(this, paramToDirector);
    }

}
