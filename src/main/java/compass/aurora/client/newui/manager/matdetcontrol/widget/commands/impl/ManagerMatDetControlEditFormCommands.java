/*
 * Supplies the actions of the main MatDet control edit dialog. Ok saves through the form's
 * transformer and closes the modal with the result, and Close dismisses it with null. CloseMatDet
 * closes the entry that is selected in a separate list widget, and it works in stages. beforeDoing
 * asks the user to confirm, doIt calls closeMatDet and then refreshes that widget, and onSuccess
 * or onError reports the outcome in a message box. Ok and CloseMatDet both cast the director to
 * WidgetDirector and use its ManagerMatDetControlEditFormTransformer.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlEditFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlEditModel;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlEditFormCommands {
    public final static String CANCEL = "CANCEL";

    public final static String OK = "OK";

    public final static String CLOSEMATDET = "CLOSEMATDET";

    public static class Ok extends BackgroundAction {

        public Ok(Director director) {
            // The label and the tooltip come from separate save-specific glossary keys, while
            // Close reuses one generic cancel text for both.
            super(OK, Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLEDITFORM_SAVEMATDET),
                    UiUtils
                            .createDefaultIcon(FontAwesome.CLIPBOARD, 11,
                                    UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERMATDETCONTROLEDITFORM_SAVEMATDET), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector sequentFormDirector = (WidgetDirector) director;
            ManagerMatDetControlEditFormTransformer transformer =
                    (ManagerMatDetControlEditFormTransformer)sequentFormDirector.getTransformer();
            // These calls run in a fixed order: the result is prepared, then saved, then reloaded.
            // The dialog closes only when all three return without an exception.
            transformer.prepareResult();
            transformer.save(null);
            transformer.reloadMD();
            ((DialogForm)formNode).destroyModal(transformer.getResult());
        }
    }

    public static class CloseMatDet extends BackgroundAction {
        /**
         * The list widget whose selected object is the entry to close. beforeDoing reads the
         * selection from it and doIt refreshes it afterwards.
         */
        private AbstractWidget mdObjectWidget;
        /**
         * Used for the confirmation box and for both outcome message boxes.
         */
        private FormDirector formDirector;

        public CloseMatDet(Director director, AbstractWidget mdObjectWidget) {
            super(CLOSEMATDET, Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLEDITFORM_CLOSEMATDET),
                    UiUtils
                            .createDefaultIcon(FontAwesome.BAN, 11,
                                    UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get(Glossary.TOOLTIP_MANAGERMATDETCONTROLEDITFORM_CLOSEMATDET), null, null, director);
            this.mdObjectWidget = mdObjectWidget;
            setActionCode(0);
            // appNode is read after the super call, so it must already be a non-null MainApplet
            // whose form director is a FormDirector.
            formDirector = (FormDirector) ((MainApplet)appNode).getFormDirector();
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector sequentFormDirector = (WidgetDirector) director;
            ManagerMatDetControlEditFormTransformer transformer =
                    (ManagerMatDetControlEditFormTransformer)sequentFormDirector.getTransformer();
            transformer.closeMatDet();
            // The widget is refreshed only after closeMatDet returns, and it is given a new
            // EmptyFilterStub rather than any existing filter.
            mdObjectWidget.refresh(new EmptyFilterStub());
        }

        @Override
        protected void beforeDoing() throws Exception {
            // If getSelectedObject returns null, building the message below throws
            // NullPointerException before any dialog is shown.
            ManagerMatDetControlEditModel model =
                    (ManagerMatDetControlEditModel)mdObjectWidget.getSelectedObject();
            // The question names the entry's rep code and GRD code and offers OK and Cancel. Only
            // an OK answer gives true.
            boolean doAnyWay = formDirector
                    .showMessageBox(
                            "Закрыть разрешение Repitem-code: \"" + model.getRepCode() +
                                    "\". GRD/SAP-code: " + model.getGrdCode() + "?", formNode,
                            NotifyDialogForm.Type.QUESTION, NotifyDialogForm.DialogActions.RESULT_OK,
                            NotifyDialogForm.DialogActions.RESULT_CANCEL)
                    .equals(NotifyDialogForm.DialogActions.RESULT_OK);
            // This hands the user's answer to the base action, so a Cancel answer records false.
            setDoAnyway(doAnyWay);
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            formDirector.showMessageBox("Разрешение успешно закрыто!", formNode, NotifyDialogForm.Type.SUCCESS);
        }

        @Override
        protected void onError(Exception e) {
            // Every exception gets the same fixed error text, because the exception e itself is
            // never shown.
            formDirector.showMessageBox("Закрыть разрешние не возможно.", formNode, NotifyDialogForm.Type.ERROR);
        }
    }

    public static class Close extends BaseAction {

        public Close(Director director) {
            super(CANCEL, Glossary.get("glossary.button.cancel"),
                    UiUtils
                            .createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.cancel"), null, null, director);
            setActionCode(0);
        }

        /**
         * Unlike Ok, nothing is saved here, and the dialog closes with a null result.
         */
        @Override
        protected void doIt() throws Exception {
            ((DialogForm)formNode).destroyModal(null);
        }
    }
}
