/*
 * Coordinates the document form's widgets. The constructor creates a CreateDocumentFormTransformer
 * and fetches the four widgets by the names CreateDocumentForm published. setupActions attaches
 * Save to the header, and Edit and Reset filter to the predefined-filter pane. A selection in the
 * tree or the header loads the users grid with the event's parameter and reloads the header; an
 * update reloads only the header.
 */
package compass.aurora.client.newui.is.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.is.data.impl.CreateDocumentFormTransformer;
import compass.aurora.client.newui.is.widget.commands.impl.CreateDocumentFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GenericTreeWidget2;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TextPaneWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class CreateDocumentFormDirector extends WidgetDirector {


  private GenericTreeWidget2 sideWidget;
  private GridObjectWidget headerWidget;
  private GridWidget centerWidget;
  private TextPaneWidget predefinedFilterWidget;

  protected CreateDocumentFormDirector(UiNode nd, Object oz) {
    super(nd, oz);
    // appNode must be a MainApplet for this cast. The transformer gets the same parameter object
    // as the director.
    transformer = new CreateDocumentFormTransformer(((MainApplet) appNode).getApplication(), oz);

    // Each cast must match the widget type CreateDocumentForm created under that name, and
    // createUi must already have set the names.
    sideWidget = (GenericTreeWidget2) nd.getChildrens().get(CreateDocumentForm.SIDE_WIDGET_NAME);
    headerWidget = (GridObjectWidget) nd.getChildrens().get(CreateDocumentForm.HEADER_WIDGET_NAME);
    centerWidget = (GridWidget) nd.getChildrens().get(CreateDocumentForm.CENTER_WIDGET_NAME);
    predefinedFilterWidget = (TextPaneWidget) nd.getChildrens().get(CreateDocumentForm.PREDEFINED_FILTER_WIDGET_NAME);

  }

  @Override
  public void setupActions() {

    // Each action is added before getAction fetches it by key for its menu button. SAVE,
    // EDIT_FILTER and RESET_FILTER must match the keys the command classes register under.
    addAction(new CreateDocumentFormCommands.Save(this));
    headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c", FontAwesome.FLOPPY_O, getAction("SAVE")));

    addAction(new CreateDocumentFormCommands.EditFilter(this));
    predefinedFilterWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get("glossary.button.edit"), FontAwesome.PENCIL, getAction("EDIT_FILTER")));

    addAction(new CreateDocumentFormCommands.ResetFilter(this));
    predefinedFilterWidget.addMenuButton(UiUtils.createWidgetMenuButton("\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u044c", FontAwesome.FILTER, getAction("RESET_FILTER")));

  }

  @Override
  protected void setupEvents() {
    // Two separate listener instances run the same handlers, so a selection in either the tree or
    // the header drives the users grid.
    sideWidget.addWidgetListener(new DocumentFormWidgetListener());
    headerWidget.addWidgetListener(new DocumentFormWidgetListener());
  }

  @Override
  public void destroy() {
    // nothing.
  }

  @Override
  public void stopWidgetsEdition() {
    // nothing
  }

  @Override
  public void afterLoading() throws Exception {
    // The users grid is not loaded here; in this class it is refreshed only from onSelection.
    headerWidget.refresh(new EmptyFilterStub());
    sideWidget.refresh(new EmptyFilterStub());
    predefinedFilterWidget.refresh(new EmptyFilterStub());
  }

  private class DocumentFormWidgetListener implements WidgetListener {
    @Override
    public void onUpdate(WidgetEvent event) throws Exception {
      headerWidget.refresh(new EmptyFilterStub());
    }

    @Override
    public void onSelection(WidgetEvent event) throws Exception {
      // The event's parameter is passed straight to the users grid as its filter, and the header
      // is then reloaded with an empty one.
      centerWidget.refresh(event.getParam());
      headerWidget.refresh(new EmptyFilterStub());
    }

    @Override
    public void onMultipleSelection(WidgetEvent event) throws Exception {

    }

    @Override
    public void onDoubleClick(WidgetEvent event) throws Exception {

    }
  }


}
