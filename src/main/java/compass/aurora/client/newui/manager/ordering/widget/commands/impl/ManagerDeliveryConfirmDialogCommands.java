/*
 * Confirm and cancel buttons for a modal delivery-confirmation dialog. Ok saves the widget's data
 * as a background action and, in onSuccess, closes the dialog, handing over the datasource's data
 * as the modal result. Close closes the dialog with a null result. Both classes cast formNode to
 * DialogForm, so they only work inside such a dialog.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import java.awt.event.KeyEvent;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Команды подтверждения доставок
 */
public class ManagerDeliveryConfirmDialogCommands {
    public final static String CANCEL = "CANCEL";
    public final static String OK = "OK";


    public static class Ok extends BackgroundAction {
        /**
         * The widget whose data is saved and whose datasource supplies the dialog's result.
         */
        private GenericWidget widget;

        public Ok(Director aDirector, GenericWidget widget) {
            super(OK, Glossary.get("glossary.button.ok"),
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Подтвердить доставку", null, null, aDirector);

            setActionCode(KeyEvent.VK_UNDEFINED);
            this.widget = widget;
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            AuCriteria crit = new AuCriteria();
            // The save is the background work; the dialog is closed afterwards in onSuccess, not
            // here.
            widget.save();
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            // The datasource must be a GenericDatasource; the object it holds after the save
            // becomes the dialog result.
            Object obj = ((GenericDatasource) widget.getDatasource()).getData();

            // закрываем
            ((DialogForm) formNode).destroyModal(obj);
        }
    }


    public static class Close extends BaseAction {

        public Close(Director aDirector) {
            super(CANCEL, Glossary.get("glossary.button.cancel"),
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 14.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Отмена", null, null, aDirector);

            setActionCode(KeyEvent.VK_UNDEFINED);
        }

        /**
         * Closes the modal dialog with a null result and saves nothing.
         */
        @Override
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }
    }

}
