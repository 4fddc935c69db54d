/*
 * Builds the regional price-list assignment form and decides whether it may close. createUi
 * creates a header grid, a grouped center grid and a legend widget, and adds each as a child node.
 * It records each node name in a public static field and lays the widgets out north, center and
 * south. The matching director looks up the header and center widgets by those static names, so
 * createUi must run before makeDirector's director is built. askWhenClosing asks the director's
 * transformer whether non-activated MatDets remain; if so, the user can activate them by saving,
 * leave anyway, or stay.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlForRegionalPriceListAssignmentFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.newui.manager.matdetcontrol.widget.ManagerMatDetControlLegendWidget;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuDbException;

import java.awt.BorderLayout;

public class ManagerMatDetControlForRegionalPriceListAssignmentForm extends GenericForm {
    public ManagerMatDetControlForRegionalPriceListAssignmentForm(String a_nodeName, UiNode a_parent, Object a_paramToWidget, String a_captionLocaleName) {
        super(a_nodeName, a_parent, a_paramToWidget, a_captionLocaleName);
    }

    @Override
    public void createUi() throws Exception {
        headerWidget = new GridObjectWidget(
                Glossary.get(Glossary.WIDGET_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_HEADERWIDGET), this,
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTHEADERMODEL_MODEL_DS"),
                true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        this.addChildNode(headerWidget);
        // The name is read by the director's constructor as the key into this form's children.
        // Because the field is static, each new form of this class overwrites it.
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        centerWidget = new GroupGridWidget(
                Glossary.get(Glossary.WIDGET_MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTFORM_CENTERWIDGET), this,
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS"),
                null, true, new GenericWidget.Side[] { GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT });
        centerWidget.enableHeader(true);
        this.addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // The legend uses a glossary caption key for a stock day list legend and the generic
        // string model. It is the only widget bordered on the bottom side as well, and the
        // director never looks it up or refreshes it.
        bottomWidget = new ManagerMatDetControlLegendWidget(
                Glossary.get("glossary.widget.stock_day_list_legend"), this, 
                ModelDescriptorsFactory.createTableDescriptor("STRINGMODEL_MODEL_DS"), true,
                GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM);
        bottomWidget.enableHeader(true);
        this.addChildNode(bottomWidget);
        BOTTOM_WIDGET_NAME = bottomWidget.getNodeName();

        // The layout must be set before adding, so that the NORTH, CENTER and SOUTH constraints
        // apply. The center grid takes whatever space the header and legend leave.
        this.getContentPanel().setLayout(new BorderLayout());
        this.getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        this.getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
        this.getContentPanel().add(bottomWidget.getComponent(), BorderLayout.SOUTH);

        // Set last, so the flag becomes true only once every widget exists and has been placed in
        // the panel.
        isUiCreated = true;
    }

    @Override
    public boolean askWhenClosing() throws Exception {
        // The cast holds because makeDirector below builds a director whose transformer is a
        // ManagerMatDetControlForRegionalPriceListAssignmentFormTransformer.
        ManagerMatDetControlForRegionalPriceListAssignmentFormTransformer transformer = (ManagerMatDetControlForRegionalPriceListAssignmentFormTransformer) this
                .getWidgetDirector().getTransformer();
        // With no non-activated MatDets, no dialog is shown and the final return true lets the
        // form close.
        if (transformer.isExistsNotActivatedMatDets()) {
            NotifyDialogForm.DialogActions l_dialogAction = ((FormDirector) this.getMainApplet().getFormDirector())
                    .showMessageBox("У вас остались не активированные разрешения!", this, NotifyDialogForm.Type.QUESTION,

                            new NotifyDialogForm.OnCancelAction("Отмена", null),
                            new NotifyDialogForm.OnOkAction("Активировать", null),
                            new NotifyDialogForm.OnNeutralAction("Выйти", null)

                    );

            // The OK choice saves through the transformer with an empty string argument and allows
            // closing only if the save succeeds. The neutral choice closes without saving, and
            // cancel or any other result keeps the form open.
            if (l_dialogAction == NotifyDialogForm.DialogActions.RESULT_OK) {
                try {
                    transformer.save("");
                    return true;
                } catch (AuDbException e) {
                    // A database error whose message contains this code gets a fixed warning that
                    // the data were changed by another user and that the list should be refreshed.
                    // Any other error shows its own message, and in both cases closing is refused.
                    String oraErrorCode = "ORA-20932";
                    if (e.getMessage().contains(oraErrorCode)) {
                        ((FormDirector) this.getMainApplet().getFormDirector()).showMessageBox(
                                "Данные были изменены другим пользователем. Обновите список разрешений.", this, NotifyDialogForm.Type.WARNING);
                        return false;
                    } else {
                        ((FormDirector) this.getMainApplet().getFormDirector()).showMessageBox(e.getMessage(), this, NotifyDialogForm.Type.ERROR);
                        return false;
                    }

                }

            } else if (l_dialogAction == NotifyDialogForm.DialogActions.RESULT_NEUTRAL) {
                return true;
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    protected WidgetDirector makeDirector() {
        // The new director reads HEADER_WIDGET_NAME and CENTER_WIDGET_NAME in its constructor, so
        // this must be called only after createUi has set them.
        return new ManagerMatDetControlForRegionalPriceListAssignmentFormDirector(this, paramToDirector);
    }

    private GridObjectWidget headerWidget;
    /**
     * Public and static so that the director class can read the names without holding the form
     * instance.
     */
    public static String HEADER_WIDGET_NAME;
    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;
    private ManagerMatDetControlLegendWidget bottomWidget;
    public static String BOTTOM_WIDGET_NAME;

}
