/*
 * Builds the price-list variant of the plant-assignment form: a header grid on top, a grouped grid
 * in the centre and a legend at the bottom, arranged in a BorderLayout. createUi builds and
 * registers each widget and records its node name in static fields, which are separate from those
 * of ManagerMatDetControlForPlantAssignmentForm, so the two forms do not overwrite each other's
 * names. makeDirector supplies the price-list director, whose transformer is queried on close.
 * askWhenClosing offers cancel, activate or leave when the transformer reports not-activated
 * entries, and saves on activate.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlForPriceListPlantAssignmentFormTransformer;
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

public class ManagerMatDetControlForPriceListPlantAssignmentForm extends GenericForm {
    private GridObjectWidget headerWidget;
    /**
     * Static, so every instance of this form shares one value, and each createUi run replaces it
     * with the header grid's node name.
     */
    public static String HEADER_WIDGET_NAME;
    private GroupGridWidget centerWidget;
    /**
     * Holds the centre grid's node name under the same sharing rule as the header name.
     */
    public static String CENTER_WIDGET_NAME;
    private ManagerMatDetControlLegendWidget bottomWidget;
    /**
     * Holds the legend widget's node name, assigned in createUi after the widget is registered.
     */
    public static String BOTTOM_WIDGET_NAME;

    public ManagerMatDetControlForPriceListPlantAssignmentForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        // The header and centre grids take descriptors from the matdetcontrol factory, while the
        // legend's descriptor comes from the generic ModelDescriptorsFactory.
        headerWidget = new GridObjectWidget(Glossary.get(Glossary.WIDGET_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_HEADERWIDGET), this, MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLFORRICELISTPLANTASSIGNMENTHEADERMODEL_MODEL_DS"),
                true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        // Registration comes before getNodeName is read, so the stored name is the one under which
        // this widget sits among the form's children.
        addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        centerWidget = new GroupGridWidget(Glossary.get(Glossary.WIDGET_MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTFORM_CENTERWIDGET), this, MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLFORRICELISTPLANTASSIGNMENTMATDETMODEL_MODEL_DS"),
                null, true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        centerWidget.enableHeader(true);

        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // Only the legend adds BOTTOM to the LEFT, TOP and RIGHT sides that the two grids pass.
        bottomWidget = new ManagerMatDetControlLegendWidget(Glossary.get("glossary.widget.stock_day_list_legend"), this, ModelDescriptorsFactory.createTableDescriptor("STRINGMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM);
        bottomWidget.enableHeader(true);
        addChildNode(bottomWidget);
        BOTTOM_WIDGET_NAME = bottomWidget.getNodeName();

        // BorderLayout gives CENTER all space left by NORTH and SOUTH, so the grouped grid absorbs
        // resizing while the header and legend keep their preferred heights.
        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
        getContentPanel().add(bottomWidget.getComponent(), BorderLayout.SOUTH);

        // Reached only if all three widgets were built and added without throwing.
        isUiCreated = true;
    }

    /**
     * Returns true when nothing is pending, after a successful activation save, or on the neutral
     * choice; returns false on cancel or any caught save failure.
     */
    @Override
    public boolean askWhenClosing() throws Exception {
        // The cast requires the director's transformer to be the price-list transformer; any other
        // type throws ClassCastException here, before the dialog is shown.
        ManagerMatDetControlForPriceListPlantAssignmentFormTransformer transformer = (ManagerMatDetControlForPriceListPlantAssignmentFormTransformer) getWidgetDirector().getTransformer();
        if (transformer.isExistsNotActivatedMatDets()) {
            // The dialog offers cancel, OK and neutral actions, each with a null second argument;
            // the branch is chosen only from the returned result.
            NotifyDialogForm.DialogActions dialogAction = ((FormDirector) getMainApplet().getFormDirector()).showMessageBox("У вас остались не активированные разрешения!", ManagerMatDetControlForPriceListPlantAssignmentForm.this, NotifyDialogForm.Type.QUESTION,
                    new NotifyDialogForm.OnCancelAction("Отмена", null),
                    new NotifyDialogForm.OnOkAction("Активировать", null),
                    new NotifyDialogForm.OnNeutralAction("Выйти", null)
            );
            if (dialogAction == NotifyDialogForm.DialogActions.RESULT_OK) {
                try {
                    // Saving with an empty string argument; if no exception is thrown, control
                    // falls through to return true and the form may close.
                    transformer.save("");
                } catch (AuDbException e) {
                    // Messages containing this code get a fixed warning rather than the database
                    // text; the method then returns false.
                    String oraErrorCode = "ORA-20932";
                    if (e.getMessage().contains(oraErrorCode)) {
                        ((FormDirector) getMainApplet().getFormDirector()).showMessageBox("Данные были изменены другим пользователем. Обновите список разрешений.",
                                ManagerMatDetControlForPriceListPlantAssignmentForm.this,
                                NotifyDialogForm.Type.WARNING);
                        return false;
                    }
                    ((FormDirector) getMainApplet().getFormDirector()).showMessageBox(e.getMessage(),
                            ManagerMatDetControlForPriceListPlantAssignmentForm.this,
                            NotifyDialogForm.Type.ERROR);
                    return false;
                }
                return true;
            } else if (dialogAction == NotifyDialogForm.DialogActions.RESULT_NEUTRAL) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * paramToDirector is passed on unchanged to the price-list director.
     */
    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerMatDetControlForPriceListPlantAssignmentFormDirector(this, paramToDirector);
    }
}
