/*
 * Builds a three-part form: a header grid at the top, a grouped grid in the centre and a legend
 * grid at the bottom, placed in a BorderLayout. createUi creates each widget, registers it as a
 * child node and stores its node name in a static field. The director built by makeDirector looks
 * up the header and centre widgets by those names, so createUi must run before that director is
 * constructed. On close, askWhenClosing asks the transformer whether entries are still not
 * activated; if so, it offers cancel, activate or leave, and saves through the transformer when
 * activate is chosen.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlForPlantAssignmentFormTransformer;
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

public class ManagerMatDetControlForPlantAssignmentForm extends GenericForm {
    private GridObjectWidget headerWidget;
    /**
     * Static, so one value is shared by every instance of this form, and each createUi overwrites
     * it; the director passes it to getChildrens().get to find the header grid.
     */
    public static String HEADER_WIDGET_NAME;
    private GroupGridWidget centerWidget;
    /**
     * Read the same way by the director to find the centre grid, which it casts to
     * GroupGridWidget.
     */
    public static String CENTER_WIDGET_NAME;
    private ManagerMatDetControlLegendWidget bottomWidget;
    public static String BOTTOM_WIDGET_NAME;

    public ManagerMatDetControlForPlantAssignmentForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        // The header and centre grids each get their own table descriptor from the matdetcontrol
        // factory; the legend uses the generic factory instead.
        headerWidget = new GridObjectWidget(Glossary.get(Glossary.WIDGET_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET), this, MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLFORPLANTASSIGNMENTHEADERMODEL_MODEL_DS"),
                true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        // The name stored on the next line is the key the director uses to look up this child, so
        // it must identify this widget among the form's children.
        addChildNode(headerWidget);
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        centerWidget = new GroupGridWidget(Glossary.get(Glossary.WIDGET_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET), this, MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLFORPLANTASSIGNMENTMATDETMODEL_MODEL_DS"),
                null, true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        centerWidget.enableHeader(true);

        addChildNode(centerWidget);
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // Only the legend passes BOTTOM as well as LEFT, TOP and RIGHT; the other two widgets pass
        // the same three sides.
        bottomWidget = new ManagerMatDetControlLegendWidget(Glossary.get("glossary.widget.stock_day_list_legend"), this, ModelDescriptorsFactory.createTableDescriptor("STRINGMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM);
        bottomWidget.enableHeader(true);
        addChildNode(bottomWidget);
        BOTTOM_WIDGET_NAME = bottomWidget.getNodeName();

        // Under BorderLayout the centre grid takes whatever space NORTH and SOUTH leave, so it
        // grows when the form is resized while the header and legend keep their preferred heights.
        getContentPanel().setLayout(new BorderLayout());
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
        getContentPanel().add(bottomWidget.getComponent(), BorderLayout.SOUTH);

        // Set only after all three widgets are built and placed; if any constructor above throws,
        // the flag stays unset.
        isUiCreated = true;
    }

    /**
     * Returns true when nothing is pending, when activation saves, or when the neutral choice is
     * taken; returns false on cancel or a failed save.
     */
    @Override
    public boolean askWhenClosing() throws Exception {
        // The cast relies on the director's constructor having installed a
        // ManagerMatDetControlForPlantAssignmentFormTransformer.
        ManagerMatDetControlForPlantAssignmentFormTransformer transformer = (ManagerMatDetControlForPlantAssignmentFormTransformer) getWidgetDirector().getTransformer();
        if (transformer.isExistsNotActivatedMatDets()) {
            // Only the returned DialogActions value is examined below; each action is given a null
            // second argument.
            NotifyDialogForm.DialogActions dialogAction = ((FormDirector) getMainApplet().getFormDirector()).showMessageBox("У вас остались не активированные разрешения!", ManagerMatDetControlForPlantAssignmentForm.this, NotifyDialogForm.Type.QUESTION,
                    new NotifyDialogForm.OnCancelAction("Отмена", null),
                    new NotifyDialogForm.OnOkAction("Активировать", null),
                    new NotifyDialogForm.OnNeutralAction("Выйти", null)
            );
            if (dialogAction == NotifyDialogForm.DialogActions.RESULT_OK) {
                try {
                    // The save takes an empty string argument; if it completes without throwing,
                    // the method falls through to return true.
                    transformer.save("");
                } catch (AuDbException e) {
                    // A database error whose message contains this code produces a fixed warning
                    // instead of the raw text; in both cases the form stays open.
                    String oraErrorCode = "ORA-20932";
                    if (e.getMessage().contains(oraErrorCode)) {
                        ((FormDirector) getMainApplet().getFormDirector()).showMessageBox("Данные были изменены другим пользователем. Обновите список разрешений.",
                                ManagerMatDetControlForPlantAssignmentForm.this,
                                NotifyDialogForm.Type.WARNING);
                        return false;
                    }
                    ((FormDirector) getMainApplet().getFormDirector()).showMessageBox(e.getMessage(),
                            ManagerMatDetControlForPlantAssignmentForm.this,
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

    @Override
    protected WidgetDirector makeDirector() {
        return new ManagerMatDetControlForPlantAssignmentFormDirector(this, paramToDirector);
    }

}
