/*
 * Director for the question-type dialog: builds its transformer from the application found at the
 * tree root, loads the type grid with an empty filter, binds the Ok and Close actions to the
 * dialog buttons and records a loading failure for later retrieval.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.apptree.impl.AppTreeHelper;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.quiz.data.impl.NewQuizQuestionTypeFilterTransformer;
import compass.aurora.client.newui.manager.quiz.widget.commands.impl.NewQuizQuestionTypeFilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class NewQuizQuestionTypeFilterFormDirector extends WidgetDirector
{

  private GridObjectWidget centerWidget;
  private Exception loadingException;

  protected NewQuizQuestionTypeFilterFormDirector(UiNode uiNode, Object paramToTransformer)
  {
    super(uiNode, paramToTransformer);
    // The application node is taken from the root of this node's tree.
    UiNode.App app = (UiNode.App) AppTreeHelper.getTreeRoot(uiNode);
    transformer = new NewQuizQuestionTypeFilterTransformer(((MainApplet) app).getApplication(), paramToTransformer);
    this.centerWidget = (GridObjectWidget) uiNode.getChildrens().get(NewQuizQuestionTypeFilterForm.CENTER_WIDGET);
  }

  @Override
  public void afterLoading() throws Exception
  {
    centerWidget.refresh(new EmptyFilterStub());
  }
  
  @Override
  public void setupActions()
  {
    addAction(new NewQuizQuestionTypeFilterFormCommands.Ok(this));
    addAction(new NewQuizQuestionTypeFilterFormCommands.Close(this));
    ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
    ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
  }

  @Override
  public void destroy()
  {
  }

  @Override
  public void stopWidgetsEdition()
  {
    //нечего пока не редактируем
  }
  
  @Override
  public void onLoadingFailure(Exception ex)
  {
    // Stores the failure instead of rethrowing; a later failure replaces an earlier one, and
    // getLoadingException returns null if none occurred.
    this.loadingException = ex;
  }

  public Exception getLoadingException()
  {
    return loadingException;
  }

}
