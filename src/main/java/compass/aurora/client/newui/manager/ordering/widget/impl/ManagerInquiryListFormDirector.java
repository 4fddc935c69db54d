/*
 * Controls the inquiry list screen built by ManagerInquiryListForm. The constructor installs a
 * ManagerInquiryListFormTransformer and fetches the two widgets by the names the form stored in
 * createUi. setupActions binds four commands (history, refresh, open and delete) to menu buttons
 * on the list grid, passing that grid to each command. setupEvents re-checks action rights
 * whenever the selection in the list changes, and afterLoading refreshes the header and then the
 * list.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerInquiryListFormTransformer;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerInquiryListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerInquiryListFormDirector extends WidgetDirector {

    private GridObjectWidget headerWidget;
    private GridWidget centerWidget;

    protected ManagerInquiryListFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        // The application object reached through the MainApplet cast is what the transformer is
        // built with.
        this.transformer = new ManagerInquiryListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerInquiryListForm.HEADER_WIDGET_NAME);
        centerWidget = (GridWidget) formNode.getChildrens().get(ManagerInquiryListForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        // Every command here receives centerWidget, so each works from the list grid rather than
        // from the header.
        addAction(new ManagerInquiryListFormCommands.GetHistory(this, centerWidget));
        // This lookup uses the GETHISTORY constant from the commands class, while the other three
        // buttons use literal keys that must match their commands' registered keys.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("История", FontAwesome.HISTORY, getAction(ManagerInquiryListFormCommands.GETHISTORY)));
        addAction(new ManagerInquiryListFormCommands.RefreshList(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обновить", FontAwesome.CHECK, getAction("REFRESHLIST")));
        addAction(new ManagerInquiryListFormCommands.OpenInquiry(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Просмотр заявки", FontAwesome.CHECK, getAction("OPENINQUIRY")));
        addAction(new ManagerInquiryListFormCommands.DeleteInquiry(this, centerWidget));
        // The button is bound to the key "DELETE", not to a key spelled after the command class.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Удалить", FontAwesome.CHECK, getAction("DELETE")));
    }

    @Override
    public void setupEvents() {
        // Of the four listener callbacks, only onSelection does anything; update,
        // multiple-selection and double-click events are ignored.
        centerWidget.addWidgetListener(new WidgetListener() {
            @Override
            public void onUpdate(WidgetEvent e) throws Exception {

            }

            @Override
            public void onSelection(WidgetEvent e) throws Exception {
                // Rights are re-evaluated on each new selection, so the state of the actions
                // follows the selected row.
                checkActionRights();
            }

            @Override
            public void onMultipleSelection(WidgetEvent e) throws Exception {

            }

            @Override
            public void onDoubleClick(WidgetEvent e) throws Exception {

            }
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {

    }

    @Override
    public void afterLoading() throws Exception {
        // Unlike the other directors, this one does not call checkActionRights here; rights are
        // first checked when the list selection changes.
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }
}
