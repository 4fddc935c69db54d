/*
 * Drives the discount-request edit form. It creates an EditDiscountRequestFormTransformer for data
 * and finds the form's header, request-reasons and item widgets by the names the form stored. It
 * then wires actions and update listeners to those widgets. Edits in the reasons grid and the item
 * grid are written into the transformer under their datasource keys, and that grid is then
 * reloaded. afterLoading fills all three widgets. switchList flips the transformer's list mode and
 * reloads the item grid from it.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.EditDiscountRequestFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.EditDiscountRequestFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import jiconfont.icons.FontAwesome;

public class EditDiscountRequestFormDirector extends WidgetDirector {

	private GridObjectWidget headerWidget;
	private GridObjectWidget headerRequestReasonsWidget;
	private GroupGridWidget centerWidget;

	/**
	 * The lookups use the static names that EditDiscountRequestForm.createUi stores, so that
	 * method must run before this constructor. The parent's appNode must be a MainApplet for the
	 * transformer cast to succeed, and each child must have the type it is cast to.
	 */
	protected EditDiscountRequestFormDirector(UiNode _formNode, Object _paramToTransformer) {
		super(_formNode, _paramToTransformer);
		transformer = new EditDiscountRequestFormTransformer(((MainApplet) appNode).getApplication(), _paramToTransformer);

		headerWidget = (GridObjectWidget) _formNode.getChildrens().get(EditDiscountRequestForm.HEADER_WIDGET_NAME);
		headerRequestReasonsWidget = (GridObjectWidget) _formNode.getChildrens()
				.get(EditDiscountRequestForm.HEADER_REQUEST_REASONS_WIDGET_NAME);
		centerWidget = (GroupGridWidget) _formNode.getChildrens().get(EditDiscountRequestForm.CENTER_WIDGET_NAME);
	}

	@Override
	public void setupActions() {

		// Each command is added before getAction fetches it by key (SAVE, SEND, SWITCHLIST, PRINT)
		// for its button. Save, Send and Print go on the header widget, and the list switch goes
		// on the item grid.
		addAction(new EditDiscountRequestFormCommands.Save(this));
		headerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.CHECK, getAction("SAVE")));

		addAction(new EditDiscountRequestFormCommands.Send(this));
		headerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton("Отправить", FontAwesome.CHECK, getAction("SEND")));

		addAction(new EditDiscountRequestFormCommands.SwitchList(this));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Полный/неполный список", FontAwesome.LIST,
				getAction("SWITCHLIST")));

		addAction(new EditDiscountRequestFormCommands.Print(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Печать", FontAwesome.CHECK, getAction("PRINT")));

	}

	@Override
	protected void setupEvents() {

		// An update from the reasons grid carries the edited data as its param. The data is
		// written to the reasons datasource, and the grid is reloaded with an empty filter so it
		// shows the stored state. Selection, multi-selection and double-click events are ignored.
		headerRequestReasonsWidget.addWidgetListener(new WidgetListener() {
			@Override
			public void onUpdate(WidgetEvent _evt) throws Exception {
				Object param = _evt.getParam();
				transformer.update("EDIT_DISCOUNT_REQUEST_REASONS_MODEL_DS",
						param);
				headerRequestReasonsWidget.refresh(new EmptyFilterStub());
			}

			@Override
			public void onSelection(WidgetEvent _evt) throws Exception {

			}

			@Override
			public void onMultipleSelection(WidgetEvent _evt) throws Exception {

			}

			@Override
			public void onDoubleClick(WidgetEvent _evt) throws Exception {

			}
		});

		// Follows the same pattern as the reasons grid, but writes to the item datasource and
		// reloads only the item grid.
		centerWidget.addWidgetListener(new WidgetListener() {
			@Override
			public void onUpdate(WidgetEvent _evt) throws Exception {
				Object param = _evt.getParam();
				transformer.update("EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS",
						param);
				centerWidget.refresh(new EmptyFilterStub());
			}

			@Override
			public void onSelection(WidgetEvent _evt) throws Exception {

			}

			@Override
			public void onMultipleSelection(WidgetEvent _evt) throws Exception {

			}

			@Override
			public void onDoubleClick(WidgetEvent _evt) throws Exception {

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
		// All three widgets load unfiltered, in header, reasons, items order.
		headerWidget.refresh(new EmptyFilterStub());
		headerRequestReasonsWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
	}

	// Toggles between the full and partial item list and reloads the item grid
	public boolean switchList() throws Exception {
		// The transformer's result is returned as is, after the reload and the rights check.
		boolean result =((EditDiscountRequestFormTransformer) transformer).switchList();
		// Unlike the listeners, this passes the grid the datasource's data itself, fetched with an
		// empty key, rather than a filter stub.
		centerWidget.refresh(transformer.getDatasource("EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS").getData(""));
		// Action availability is rechecked after the list mode has changed.
		checkActionRights();
   	    return result;
	}

}
