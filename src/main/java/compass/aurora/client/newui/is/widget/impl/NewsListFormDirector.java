/*
 * Drives the news list form, where a paginated grid sits between a header label, a footer label
 * and a side menu. The constructor finds the four child widgets by the names that NewsListForm
 * publishes, and it builds a transformer that wraps the application and the form parameter.
 * setupActions registers each command and then binds it to a grid menu button, a side menu button
 * or a pagination button. After loading, afterLoadingInEDT fills the widgets with an empty filter
 * and copies the paging state from the transformer into the grid. Selecting a grid row or
 * double-clicking one re-checks action rights.
 */
package compass.aurora.client.newui.is.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.is.data.impl.NewsListFormTransformer;
import compass.aurora.client.newui.is.widget.commands.impl.NewsListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.LabelWidget;
import compass.aurora.client.newui.widget.impl.PaginatedGridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class NewsListFormDirector extends WidgetDirector {

	private NewsSideWidget sideWidget;
	private LabelWidget headerWidget;
	private PaginatedGridWidget centerWidget;
	private LabelWidget southWidget;

	protected NewsListFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		// The transformer is assigned here because afterLoadingInEDT and the double-click handler
		// cast it back to NewsListFormTransformer. Each cast below assumes the child registered
		// under that name has the matching widget type, and a mismatch throws ClassCastException
		// while the director is being built.
		transformer = new NewsListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

		sideWidget = (NewsSideWidget) formNode.getChildrens().get(NewsListForm.SIDE_WIDGET_NAME);
		headerWidget = (LabelWidget) formNode.getChildrens().get(NewsListForm.HEADER_WIDGET_NAME);
		centerWidget = (PaginatedGridWidget) formNode.getChildrens().get(NewsListForm.CENTER_WIDGET_NAME);
		southWidget = (LabelWidget) formNode.getChildrens().get(NewsListForm.SOUTH_WIDGET_NAME);
	}

	@Override
	public void setupActions() {
		// Each command is added before getAction looks it up by its key, such as "SHOW" or
		// "CREATE". The order of the addMenuButton calls sets the order of the buttons in the grid
		// menu.
		addAction(new NewsListFormCommands.Show(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Просмотр", FontAwesome.CHECK, getAction("SHOW")));

		addAction(new NewsListFormCommands.Create(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.create"), FontAwesome.PLUS, getAction("CREATE")));

		addAction(new NewsListFormCommands.Edit(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.edit"), FontAwesome.PENCIL, getAction("EDIT")));

		addAction(new NewsListFormCommands.Delete(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.delete"), FontAwesome.MINUS, getAction("DELETE")));


		// The five side buttons fill the first rows of the side widget's ten-row grid, in the
		// order they are added here.
		addAction(new NewsListFormCommands.SwitchToNews(this));
		sideWidget.addMenuButton(UiUtils.createISMenuButton("Новости", FontAwesome.NEWSPAPER_O, getAction("SWITCH_TO_NEWS")));

		addAction(new NewsListFormCommands.SwitchToArchive(this));
		sideWidget.addMenuButton(UiUtils.createISMenuButton("Архив новостей", FontAwesome.ARCHIVE, getAction("SWITCH_TO_ARCHIVE")));

		addAction(new NewsListFormCommands.SwitchToDocuments(this));
		sideWidget.addMenuButton(UiUtils.createISMenuButton("Документы", FontAwesome.FILES_O, getAction("SWITCH_TO_DOCUMENTS")));

		addAction(new NewsListFormCommands.SwitchToRecipients(this));
		sideWidget.addMenuButton(UiUtils.createISMenuButton("Адресаты", FontAwesome.ADDRESS_BOOK, getAction("SWITCH_TO_RECIPIENTS")));

		addAction(new NewsListFormCommands.SwitchToDeclarations(this));
		sideWidget.addMenuButton(UiUtils.createISMenuButton("Декларации", FontAwesome.LIST_UL, getAction("SWITCH_TO_DECLARATIONS")));

		// The paging commands take only the director, and they are bound straight to the grid's
		// next and previous buttons rather than to its menu.
		addAction(new NewsListFormCommands.NewsListNextPage(this));
		centerWidget.bindActionToNextPageButton(getAction("NEWS_LIST_NEXT_PAGE"));
		addAction(new NewsListFormCommands.NewsListPrevPage(this));
		centerWidget.bindActionToPrevPageButton(getAction("NEWS_LIST_PREV_PAGE"));
	}

	@Override
	protected void setupEvents() {
		centerWidget.addWidgetListener(new CenterWidgetListener());
	}

	@Override
	public void afterLoading() throws Exception {
	}

	@Override
	public void afterLoadingInEDT() throws Exception {
		// Every widget is refreshed with an empty filter. The paging status is read from the
		// transformer only after the grid has refreshed, and rights are checked last, once all
		// widgets hold data.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
		centerWidget.updatePaginationStatus(((NewsListFormTransformer) transformer).getPaginationStatus());
		southWidget.refresh(new EmptyFilterStub());
		checkActionRights();
	}

	@Override
	public void stopWidgetsEdition() {
	}

	@Override
	public void destroy() {
	}

	/**
	 * Reacts to the grid: selection and double-click re-evaluate rights, and the update and
	 * multiple-selection events do nothing.
	 */
	private class CenterWidgetListener implements WidgetListener {
		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
		}

		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			checkActionRights();
		}

		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {
		}

		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {
			checkActionRights();
			// A double-click opens the selected row through SHOW only when the transformer does
			// not report a user group. The cast requires the SHOW action to be a BackgroundAction.
			if (!((NewsListFormTransformer) transformer).isUserGroup())
				((BackgroundAction) getAction("SHOW")).invokeManually();
		}
	}
}
