/*
 * Controls the notice-letter edit form. It creates an EditNoticeLetterFormTransformer and finds
 * the header grid and the letter text area by the names the form stored. It attaches Save, Send
 * and Print actions to the header and pushes text-area edits into the transformer. afterLoading
 * fills both widgets unfiltered.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.EditNoticeLetterFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.EditNoticeLetterFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.TextAreaWidget;

import jiconfont.icons.FontAwesome;

public class EditNoticeLetterFormDirector extends WidgetDirector {

	private GridObjectWidget headerWidget;
	private TextAreaWidget centerWidget;

	/**
	 * Relies on EditNoticeLetterForm.createUi having set the static widget names. The parent's
	 * appNode must be a MainApplet for the transformer cast to succeed.
	 */
	protected EditNoticeLetterFormDirector(UiNode _formNode, Object _paramToTransformer) {
		super(_formNode, _paramToTransformer);
		transformer = new EditNoticeLetterFormTransformer(((MainApplet) appNode).getApplication(), _paramToTransformer);

		headerWidget = (GridObjectWidget) _formNode.getChildrens().get(EditNoticeLetterForm.HEADER_WIDGET_NAME);
		centerWidget = (TextAreaWidget) _formNode.getChildrens().get(EditNoticeLetterForm.CENTER_WIDGET_NAME);
	}

	@Override
	public void setupActions() {

		// Each command is registered before getAction fetches it by key, so the button is bound to
		// that action. All three buttons sit on the header widget.
		addAction(new EditNoticeLetterFormCommands.Save(this));
		headerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.CHECK, getAction("SAVE")));

		addAction(new EditNoticeLetterFormCommands.Send(this));
		headerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton("Отправить", FontAwesome.CHECK, getAction("SEND")));

		addAction(new EditNoticeLetterFormCommands.Print(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Печать", FontAwesome.CHECK, getAction("PRINT")));

	}

	@Override
	protected void setupEvents() {

		// Only the text area has a listener, so edits in the header grid raise no transformer
		// update from this director. An update writes the event param into the letter datasource
		// and reloads the area with an empty filter. Other events are ignored.
		centerWidget.addWidgetListener(new WidgetListener() {
			@Override
			public void onUpdate(WidgetEvent _evt) throws Exception {
				Object param = _evt.getParam();
				transformer.update("EDIT_NOTICE_LETTER_MODEL_DS",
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
		// Loads the header first and then the letter text, both with an empty filter.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
	}

}
