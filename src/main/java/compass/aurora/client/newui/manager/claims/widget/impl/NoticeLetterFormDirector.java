/*
 * Drives the notice letter form. It finds the header grid and the text area by the names
 * NoticeLetterForm publishes and adds a single Print command whose button sits on the header. Once
 * loading completes it refreshes both widgets with an empty filter.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.NoticeLetterFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.commands.impl.NoticeLetterFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.TextAreaWidget;

import jiconfont.icons.FontAwesome;

@SuppressWarnings("ALL")
public class NoticeLetterFormDirector extends WidgetDirector {

	private GridObjectWidget headerWidget;
	private TextAreaWidget centerWidget;

	protected NoticeLetterFormDirector(UiNode formNode, Object paramToTransformer) {

		super(formNode, paramToTransformer);
		// appNode has to be a MainApplet for this cast. The widget names are set only after
		// NoticeLetterForm.createUi has run.
		transformer = new NoticeLetterFormTransformer(
				((MainApplet) appNode).getApplication(), paramToTransformer);
		headerWidget =
				(GridObjectWidget) formNode.getChildrens().get(NoticeLetterForm.HEADER_WIDGET_NAME);
		centerWidget = (TextAreaWidget) formNode.getChildrens().get(NoticeLetterForm.CENTER_WIDGET_NAME);

	}

	@Override
	public void setupActions() {

		addAction(new NoticeLetterFormCommands.Print(this));
		headerWidget.addMenuButton(
				UiUtils.createWidgetMenuButton("Печать",
						FontAwesome.CHECK,
						getAction("PRINT")));

	}

	@Override
	public void destroy() {

	}

	@Override
	public void stopWidgetsEdition() {

	}

	@Override
	public void afterLoading() throws Exception {

		// No rights check follows these refreshes, and no events are wired for either widget.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());

	}

}
