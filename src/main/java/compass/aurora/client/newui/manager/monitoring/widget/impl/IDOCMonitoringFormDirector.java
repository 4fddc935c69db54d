/*
 * Drives the IDOC monitoring form: it installs a transformer, registers five toolbar actions on
 * the grid and rechecks action rights whenever a row is selected. beforeLoading puts a modal
 * prefilter dialog in front of loading and goes on to the superclass loading only when the dialog
 * returns a non-null result. afterLoading then refreshes the grid with an EmptyFilterStub. The
 * grid reference comes from the form's child map under IDOCMonitoringForm.CENTER_WIDGET_NAME, so
 * the form's createUi must have run before this director is constructed.
 */
package compass.aurora.client.newui.manager.monitoring.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.monitoring.data.impl.IDOCMonitoringFormTransformer;
import compass.aurora.client.newui.manager.monitoring.widget.commands.impl.IDOCMonitoringFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class IDOCMonitoringFormDirector extends WidgetDirector {

    private GridWidget centerWidget;

    protected IDOCMonitoringFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        // The cast requires appNode to be a MainApplet; any other type throws ClassCastException
        // here.
        transformer = new IDOCMonitoringFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

        // Precondition: CENTER_WIDGET_NAME must name a child of formNode, otherwise centerWidget
        // is null and setupActions and setupEvents cannot use it.
        centerWidget = (GridWidget) formNode.getChildrens().get(IDOCMonitoringForm.CENTER_WIDGET_NAME);
    }

    @Override
    public void setupActions() {
        //Обновить
        addAction(new IDOCMonitoringFormCommands.Refresh(this));
        // Each button fetches its action by key on the line after addAction registers it, so this
        // order of steps must be kept for all five actions.
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обновить", FontAwesome.CHECK, getAction("REFRESH")));

        //Просмотр документа
        addAction(new IDOCMonitoringFormCommands.OpenDocument(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Просмотр документа", FontAwesome.CHECK, getAction("OPENDOCUMENT")));

        //Обработать повторно
        addAction(new IDOCMonitoringFormCommands.Reprocess(this, centerWidget));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Обработать повторно", FontAwesome.CHECK, getAction("REPROCESS")));

        //Экспорт в Excel
        addAction(new IDOCMonitoringFormCommands.ExportToExcel(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Экспорт в Excel", FontAwesome.CHECK, getAction("EXPORTTOEXCEL")));

        //Повторная обработка цен
        addAction(new IDOCMonitoringFormCommands.GetReprocessingList(this));
        centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Повторная обработка цен", FontAwesome.CHECK, getAction("GETREPROCESSINGLIST")));
    }

    @Override
    protected void setupEvents() {
        centerWidget.addWidgetListener(new WidgetListener() {
            @Override
            public void onUpdate(WidgetEvent event) throws Exception {
            }

            @Override
            public void onSelection(WidgetEvent event) throws Exception {
                // A new selection can change which actions are allowed, so rights are rechecked on
                // every single-row selection. Update, multiple-selection and double-click events
                // do nothing.
                checkActionRights();
            }

            @Override
            public void onMultipleSelection(WidgetEvent event) throws Exception {
            }

            @Override
            public void onDoubleClick(WidgetEvent event) throws Exception {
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
    public boolean beforeLoading(Object param) throws Exception {
        // A new dialog is built for every load and given this form as parent and the incoming
        // param. createUi and initialize must run before showModal.
        IDOCMonitoringPrefilterForm prefilterForm = new IDOCMonitoringPrefilterForm("Фильтр документов", formNode, param, "");
        prefilterForm.createUi();
        prefilterForm.initialize();
        // The result of the modal dialog decides whether loading continues.
        Object result = prefilterForm.showModal();

        // A null result returns false and the base loading never runs. A non-null result replaces
        // the original param as the argument passed to super.beforeLoading.
        if (result != null) {
            return super.beforeLoading(result);
        }

        return false;
    }

    @Override
    public void afterLoading() throws Exception {
        // Runs after the base loading and reloads the grid with an EmptyFilterStub rather than
        // with the dialog's result, which reached loading only through super.beforeLoading.
        centerWidget.refresh(new EmptyFilterStub());
    }
}
