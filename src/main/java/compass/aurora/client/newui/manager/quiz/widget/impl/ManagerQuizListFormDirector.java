/*
 * Controls the quiz list: creates its transformer, adds Create, View, Edit and Delete buttons to
 * the grid header, reruns the rights check on every selection change and loads the grid with an
 * empty filter after loading. View, Edit and Delete receive the grid widget; Create receives only
 * the director.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.quiz.data.impl.ManagerQuizListFormTransformer;
import compass.aurora.client.newui.manager.quiz.widget.commands.impl.ManagerQuizListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerQuizListFormDirector extends WidgetDirector
{
  private GridWidget centerWidget;

  protected ManagerQuizListFormDirector(UiNode formNode, Object paramToTransformer)
  {
    super(formNode, paramToTransformer);
    transformer = new ManagerQuizListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
    // Found by the name ManagerQuizListForm.createUi published, so the form's UI must exist before
    // this constructor runs.
    centerWidget = (GridWidget) formNode.getChildrens().get(ManagerQuizListForm.CENTER_WIDGET_NAME);
  }

  @Override
  public void setupActions()
  {
    // Each action is added before getAction fetches it by key for its menu button.
    addAction(new ManagerQuizListFormCommands.Create(this));
    centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Создать опрос", FontAwesome.PLUS, getAction("CREATE")));
    addAction(new ManagerQuizListFormCommands.View(this, centerWidget));
    centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Просмотр опроса", FontAwesome.EYE, getAction("VIEW")));
    addAction(new ManagerQuizListFormCommands.Edit(this, centerWidget));
    centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Редактировать опрос", FontAwesome.PENCIL, getAction("EDIT")));
    addAction(new ManagerQuizListFormCommands.Delete(this, centerWidget));
    centerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Удалить опрос", FontAwesome.TRASH, getAction("DELETE")));
  }

  @Override
  public void destroy()
  {
  }

  @Override
  public void setupEvents()
  {
    centerWidget.addWidgetListener(new WidgetListener()
    {
      @Override
      public void onUpdate(WidgetEvent we)
      {
      }

      @Override
      public void onSelection(WidgetEvent we) throws Exception
      {
        // The rights check reruns on each selection change, since View, Edit and Delete are built
        // around this grid.
        checkActionRights();
      }

      @Override
      public void onMultipleSelection(WidgetEvent we)
      {
      }

      @Override
      public void onDoubleClick(WidgetEvent we)
      {
      }
    });
  }

  @Override
  public void stopWidgetsEdition()
  {
  }

  @Override
  public void afterLoading() throws Exception
  {
    // An empty filter loads the list without restrictions set here.
    centerWidget.refresh(new EmptyFilterStub());

  }

}
