/*
 * Controls the declaration form. It builds a CreateDeclarationFormTransformer from the application
 * and the form parameter, finds the header widget by the name the form published, and adds a Save
 * action with a matching menu button. The header is refreshed with an empty filter after loading
 * and again on each update event it reports. Selection, multiple-selection and double-click events
 * are ignored.
 */
package compass.aurora.client.newui.is.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.is.data.impl.CreateDeclarationFormTransformer;
import compass.aurora.client.newui.is.widget.commands.impl.NewsCreateDeclarationFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;

import jiconfont.icons.FontAwesome;

public class CreateDeclarationFormDirector extends WidgetDirector {


  private GridObjectWidget headerWidget;

  protected CreateDeclarationFormDirector(UiNode nd, Object oz) {
    super(nd, oz);
    // appNode must be a MainApplet for this cast. The transformer gets the same parameter object
    // as the director.
    transformer = new CreateDeclarationFormTransformer(((MainApplet) appNode).getApplication(), oz);
    // Relies on CreateDeclarationForm.createUi having set HEADER_WIDGET_NAME and added the widget
    // as a child.
    headerWidget = (GridObjectWidget) nd.getChildrens().get(CreateDeclarationForm.HEADER_WIDGET_NAME);
  }

  @Override
  public void setupActions() {
    addAction(new NewsCreateDeclarationFormCommands.Save(this));
    // getAction("SAVE") finds the action registered on the line above, so the add must come first.
    headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c", FontAwesome.FLOPPY_O, getAction("SAVE")));
  }

  @Override
  protected void setupEvents() {
    headerWidget.addWidgetListener(new HeaderWidgetListener());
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
    // First load of the header after the form finishes loading. Every refresh in this class passes
    // a fresh EmptyFilterStub.
    headerWidget.refresh(new EmptyFilterStub());
  }

  private class HeaderWidgetListener implements WidgetListener {
    @Override
    public void onUpdate(WidgetEvent event) throws Exception {
      // Reloads the header after any update it reports, so its grid reflects the edited values.
      headerWidget.refresh(new EmptyFilterStub());
    }

    @Override
    public void onSelection(WidgetEvent event) throws Exception {

    }

    @Override
    public void onMultipleSelection(WidgetEvent event) throws Exception {

    }

    @Override
    public void onDoubleClick(WidgetEvent event) throws Exception {

    }
  }


}
