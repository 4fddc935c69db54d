/*
 * Drives the user-and-group form that CreateUserGroupForm builds. The constructor makes a
 * CreateUserGroupFormTransformer and fetches the tree, group grid, users grid and filter pane by
 * the static names the form recorded. Save, EditFilter and ResetFilter commands are registered and
 * exposed as menu buttons on the group grid and the filter pane. After loading, every widget
 * except the users grid is refreshed with an empty filter. The users grid gets data only when the
 * tree or group grid fires a selection, whose parameter becomes its refresh argument.
 */
package compass.aurora.client.newui.is.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.is.data.impl.CreateUserGroupFormTransformer;
import compass.aurora.client.newui.is.widget.commands.impl.CreateUserGroupFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericTreeWidget2;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TextPaneWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class CreateUserGroupFormDirector extends WidgetDirector {
	
	private GenericTreeWidget2 sideWidget;
	private GridObjectWidget headerWidget;
	private GridWidget centerWidget;
	private TextPaneWidget predefinedFilterWidget;
	
	
	/**
	 * The casts assume the form's children hold widgets of these exact types under the recorded
	 * names. The form's createUi must have run first, otherwise the static names are still null.
	 */
	protected CreateUserGroupFormDirector(UiNode formNode, Object paramToTransformer)	{
		super(formNode, paramToTransformer);
		transformer = new CreateUserGroupFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);
		sideWidget = (GenericTreeWidget2)formNode.getChildrens().get(CreateUserGroupForm.SIDE_WIDGET_NAME);
		headerWidget = (GridObjectWidget)formNode.getChildrens().get(CreateUserGroupForm.HEADER_WIDGET_NAME);
		centerWidget = (GridWidget)formNode.getChildrens().get(CreateUserGroupForm.CENTER_WIDGET_NAME);
		predefinedFilterWidget = (TextPaneWidget)formNode.getChildrens().get(CreateUserGroupForm.PREDEFINED_FILTER_WIDGET_NAME);
	}

	/**
	 * Save goes on the group grid and both filter actions go on the filter pane. Each action is
	 * added before getAction fetches it by its key.
	 */
	public void setupActions() {
		// Actions, menu items and toolbar buttons
		addAction(new CreateUserGroupFormCommands.Save(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.FLOPPY_O, getAction("SAVE")));
		addAction(new CreateUserGroupFormCommands.EditFilter(this));
		predefinedFilterWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.edit"), FontAwesome.PENCIL, getAction("EDIT_FILTER")));
		addAction(new CreateUserGroupFormCommands.ResetFilter(this));
		predefinedFilterWidget.addMenuButton(UiUtils.createWidgetMenuButton("Очистить", FontAwesome.FILTER, getAction("RESET_FILTER")));
	}

	/**
	 * The tree and the group grid get identical handling, each through its own listener instance.
	 */
	protected void setupEvents() {
		// Set up the widgets' listeners
		sideWidget.addWidgetListener(new NewsFormWidgetListener());
		headerWidget.addWidgetListener(new NewsFormWidgetListener());
	}

	
	public void destroy() {
	}

	public void stopWidgetsEdition() {
	}
	
	
	public void afterLoading() throws Exception {
		headerWidget.refresh(new EmptyFilterStub());
		sideWidget.refresh(new EmptyFilterStub());
		predefinedFilterWidget.refresh(new EmptyFilterStub());
	}
  
	private class NewsFormWidgetListener implements WidgetListener {
		/**
		 * Update events are ignored, so editing in the group grid does not trigger any refresh
		 * here.
		 */
		public void onUpdate(WidgetEvent event) throws Exception{
		}
		/**
		 * Only the users grid reacts to a selection; unlike the news-form director, the group grid
		 * is not reloaded.
		 */
		public void onSelection(WidgetEvent event) throws Exception{
			centerWidget.refresh(event.getParam());
		}
		public void onMultipleSelection(WidgetEvent event) throws Exception{
		}
		public void onDoubleClick(WidgetEvent event) throws Exception{
		}
	}
	
}
