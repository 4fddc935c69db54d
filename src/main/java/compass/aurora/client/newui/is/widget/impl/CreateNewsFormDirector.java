/*
 * Drives the news-creation form. It looks up the form's four widgets by the names the form
 * publishes, builds a CreateNewsFormTransformer from the application and the parameter passed in,
 * wires Save, EditFilter and ResetFilter commands to menu buttons, and listens to the side and
 * header widgets. After loading, the header, side and filter widgets are refreshed with an empty
 * filter. The center grid is filled only when a selection event arrives carrying its parameter.
 * Each selection also refreshes the header, and any update on a watched widget refreshes the
 * header again.
 */
package compass.aurora.client.newui.is.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.is.data.impl.CreateNewsFormTransformer;
import compass.aurora.client.newui.is.widget.commands.impl.CreateNewsFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericTreeWidget2;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TextPaneWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class CreateNewsFormDirector extends WidgetDirector {
	
	private GenericTreeWidget2 sideWidget;
	private GridObjectWidget headerWidget;
	private GridWidget centerWidget;
	private TextPaneWidget predefinedFilterWidget;
	
	
	/**
	 * The widget lookups depend on CreateNewsForm's static widget names having already been
	 * assigned, so the form must have built its UI before this director is constructed; the casts
	 * assume each named child has exactly the declared widget type.
	 */
	protected CreateNewsFormDirector(UiNode formNode, Object paramToTransformer)	{
		super(formNode, paramToTransformer);
		transformer = new CreateNewsFormTransformer(((MainApplet)appNode).getApplication(),paramToTransformer);
		sideWidget = (GenericTreeWidget2)formNode.getChildrens().get(CreateNewsForm.SIDE_WIDGET_NAME);
		headerWidget = (GridObjectWidget)formNode.getChildrens().get(CreateNewsForm.HEADER_WIDGET_NAME);
		centerWidget = (GridWidget)formNode.getChildrens().get(CreateNewsForm.CENTER_WIDGET_NAME);
		predefinedFilterWidget = (TextPaneWidget)formNode.getChildrens().get(CreateNewsForm.PREDEFINED_FILTER_WIDGET_NAME);
	}

	/**
	 * Each command is registered with addAction before its menu button fetches it back by the key
	 * SAVE, EDIT_FILTER or RESET_FILTER, so the add must come before the matching getAction.
	 */
	public void setupActions() {
		// Actions, menu items and toolbar buttons
		addAction(new CreateNewsFormCommands.Save(this));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.FLOPPY_O, getAction("SAVE")));
		addAction(new CreateNewsFormCommands.EditFilter(this));
		predefinedFilterWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.edit"), FontAwesome.PENCIL, getAction("EDIT_FILTER")));
		addAction(new CreateNewsFormCommands.ResetFilter(this));
		predefinedFilterWidget.addMenuButton(UiUtils.createWidgetMenuButton("Очистить", FontAwesome.FILTER, getAction("RESET_FILTER")));
	}

	/**
	 * The side tree and the header grid each get their own listener instance; the center grid and
	 * the filter pane get none, so their events trigger no refreshes here.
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
	
	
	/**
	 * The center grid is not refreshed here, so it stays empty until a selection on the side or
	 * header widget supplies the parameter it refreshes with.
	 */
	public void afterLoading() throws Exception {
		headerWidget.refresh(new EmptyFilterStub());
		sideWidget.refresh(new EmptyFilterStub());
		predefinedFilterWidget.refresh(new EmptyFilterStub());
	}
  
	private class NewsFormWidgetListener implements WidgetListener {
		public void onUpdate(WidgetEvent event) throws Exception{
			headerWidget.refresh(new EmptyFilterStub());
		}
		/**
		 * The selection parameter is passed straight to the center grid as its refresh argument,
		 * and then the header is reloaded with an empty filter.
		 */
		public void onSelection(WidgetEvent event) throws Exception{
			centerWidget.refresh(event.getParam());
			headerWidget.refresh(new EmptyFilterStub());
		}
		public void onMultipleSelection(WidgetEvent event) throws Exception{
		}
		public void onDoubleClick(WidgetEvent event) throws Exception{
		}
	}
	
}
