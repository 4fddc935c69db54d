/*
 * Builds the distribution channel and plant permission screen from three stacked widgets and
 * guards its closing. createUi creates each widget from a table descriptor, adds it as a child
 * node and records its node name in a static field. It then lays the three components out north,
 * center and south. The director from makeDirector reads those statics to reach the widgets, so
 * createUi must run before the director is built. askWhenClosing asks the director's transformer
 * whether unactivated permissions remain; if so, the user can save, exit or stay, and a failed
 * save keeps the form open with a message.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlForDistrChannelPlantAssignmentFormTransformer;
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

/**
 * Permissions of a rep code on the distribution channel - plant level: a header grid, the grouped list in the center
 * and a legend at the bottom. Before it
 * closes it asks about permissions that were not activated.
 */
public class ManagerMatDetControlForDistrChannelPlantAssignmentForm extends GenericForm {

    /**
     * Grid titled "Rep code and level", placed NORTH; it carries the two whole-list buttons the
     * director adds.
     */
    private GridObjectWidget headerWidget;
    /**
     * Static names set in createUi so the director can look the widgets up. The names from the
     * most recently built form win.
     */
    public static String HEADER_WIDGET_NAME;
    /**
     * Group grid holding the permissions; placed CENTER, it takes all the space the header and
     * legend leave.
     */
    private GroupGridWidget centerWidget;
    public static String CENTER_WIDGET_NAME;
    /**
     * Legend placed SOUTH; its model comes from the generic STRINGMODEL descriptor, not from the
     * matdetcontrol factory.
     */
    private ManagerMatDetControlLegendWidget bottomWidget;
    public static String BOTTOM_WIDGET_NAME;

    public ManagerMatDetControlForDistrChannelPlantAssignmentForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {
        // The sides passed here become the widget's borders; the legend alone also gets BOTTOM, as
        // it closes off the stack.
        headerWidget = new GridObjectWidget(
                "Rep-код и уровень",
                ManagerMatDetControlForDistrChannelPlantAssignmentForm.this,
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLFORDISTRCHANNELPLANTASSIGNMENTHEADERMODEL_MODEL_DS"),
                true,
                GenericWidget.Side.LEFT,
                GenericWidget.Side.TOP,
                GenericWidget.Side.RIGHT
        );
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        // Stored after addChildNode; the director casts the widget found under this name to
        // GridObjectWidget.
        HEADER_WIDGET_NAME = headerWidget.getNodeName();

        // The null argument goes to GroupGridWidget unchanged; the sides are passed as an array
        // here, where the other two widgets take them as separate arguments.
        centerWidget = new GroupGridWidget(
                "Разрешения уровня канала сбыта и завода",
                ManagerMatDetControlForDistrChannelPlantAssignmentForm.this,
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor("MANAGERMATDETCONTROLFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS"),
                null,
                true,
                new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT}
        );

        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        // The director casts the widget under this name to GroupGridWidget, so a different widget
        // type here makes that cast throw.
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        bottomWidget = new ManagerMatDetControlLegendWidget(
                Glossary.get("glossary.widget.stock_day_list_legend"),
                ManagerMatDetControlForDistrChannelPlantAssignmentForm.this,
                ModelDescriptorsFactory.createTableDescriptor("STRINGMODEL_MODEL_DS"),
                true,
                GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM
        );
        bottomWidget.enableHeader(true);
        addChildNode(bottomWidget);
        BOTTOM_WIDGET_NAME = bottomWidget.getNodeName();

        // The layout is replaced with BorderLayout so the three widgets stack north, center and
        // south.
        getContentPanel().setLayout(new BorderLayout());
        // NORTH and SOUTH keep their preferred heights while CENTER stretches, so only the
        // permission list grows with the window.
        getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
        getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
        getContentPanel().add(bottomWidget.getComponent(), BorderLayout.SOUTH);
        // Marks the form built once all three widgets are in place; unlike the dialog forms, this
        // createUi does not call super.createUi.
        isUiCreated = true;
    }

    /**
     * Returns true to let the form close and false to keep it open. With nothing left unactivated
     * it closes without asking. Otherwise "Activate" saves and closes only if the save succeeds,
     * and "Exit" closes without saving.
     */
    @Override
    public boolean askWhenClosing() throws Exception {
        // This cast holds only while the director's transformer is a
        // ManagerMatDetControlForDistrChannelPlantAssignmentFormTransformer.
        ManagerMatDetControlForDistrChannelPlantAssignmentFormTransformer transformer = (ManagerMatDetControlForDistrChannelPlantAssignmentFormTransformer)getWidgetDirector().getTransformer();
        // When the transformer reports nothing unactivated, the else branch closes the form
        // without showing any dialog.
        if (transformer.isExistsNotActivatedMatDets()) {
            // The DialogActions returned tells which of the three buttons was pressed: "Отмена" is
            // Cancel, "Активировать" is Activate and "Выйти" is Exit.
            NotifyDialogForm.DialogActions dialogAction = ((FormDirector)getMainApplet().getFormDirector()).showMessageBox(
                    "У вас остались не активированные разрешения!",
                    ManagerMatDetControlForDistrChannelPlantAssignmentForm.this,
                    NotifyDialogForm.Type.QUESTION,
                    new NotifyDialogForm.OnCancelAction("Отмена", null),
                    new NotifyDialogForm.OnOkAction("Активировать", null),
                    new NotifyDialogForm.OnNeutralAction("Выйти", null)
            );
            if (dialogAction == NotifyDialogForm.DialogActions.RESULT_OK) {
                // Only AuDbException is caught; any other exception from save leaves
                // askWhenClosing, which declares throws Exception.
                try {
                    // save throws when it fails, so the return true below is reached only after it
                    // completes.
                    transformer.save("");
                    return true;
                } catch (AuDbException e) {
                    // This database error code gets a warning that another user changed the data
                    // and the list must be refreshed. Any other database error shows its own
                    // message. Both cases keep the form open.
                    String oraErrorCode = "ORA-20932";
                    // contains matches the code anywhere in the message, so it is found even
                    // inside longer database text.
                    if (e.getMessage().contains(oraErrorCode)) {
                        ((FormDirector)getMainApplet().getFormDirector()).showMessageBox(
                                "Данные были изменены другим пользователем. Обновите список разрешений.",
                                ManagerMatDetControlForDistrChannelPlantAssignmentForm.this,
                                NotifyDialogForm.Type.WARNING
                        );
                        return false;
                    } else {
                        ((FormDirector) getMainApplet().getFormDirector()).showMessageBox(
                                e.getMessage(),
                                ManagerMatDetControlForDistrChannelPlantAssignmentForm.this,
                                NotifyDialogForm.Type.ERROR
                        );
                        return false;
                    }
                }
            } else if (dialogAction == NotifyDialogForm.DialogActions.RESULT_NEUTRAL) {
                // Exit closes the form and leaves the unactivated permissions unsaved.
                return true;
            } else {
                // "Cancel" or any other result keeps the form open.
                return false;
            }
        } else {
            return true;
        }
    }


    @Override
    protected WidgetDirector makeDirector() {
        // This director builds the
        // ManagerMatDetControlForDistrChannelPlantAssignmentFormTransformer that askWhenClosing
        // casts getTransformer() to, and it reads HEADER_WIDGET_NAME and CENTER_WIDGET_NAME.
        return new ManagerMatDetControlForDistrChannelPlantAssignmentFormDirector(this, paramToDirector);
    }


}
