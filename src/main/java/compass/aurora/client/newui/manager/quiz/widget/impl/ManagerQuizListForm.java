/*
 * Quiz list screen: one grid over the quiz model fills the content panel, and its node name is
 * published statically for ManagerQuizListFormDirector to find it.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.quiz.data.model.QuizModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class ManagerQuizListForm extends GenericForm
{

  private GridWidget centerWidget;
  /**
   * Static; set in createUi and read by the director's constructor, so createUi must run first.
   */
  public static String CENTER_WIDGET_NAME;

  public ManagerQuizListForm(String caption, UiNode parent, Object param, String nodeName)
  {
    super(caption, parent, param, nodeName);
  }

  @Override
  public void createUi() throws Exception
  {
    centerWidget = new GridWidget("Список опросов", this, QuizModelDescriptorsFactory.createTableDescriptor("QUIZMODEL_MODEL_DS"), true, false, new GenericWidget.Side[]{GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
    centerWidget.enableHeader(true);
    addChildNode(centerWidget);
    CENTER_WIDGET_NAME = centerWidget.getNodeName();
    // BorderLayout CENTER makes the grid take all of the content panel.
    getContentPanel().setLayout(new BorderLayout());
    getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
    isUiCreated = true;
  }

  @Override
  protected WidgetDirector makeDirector()
  {
    return new ManagerQuizListFormDirector(this, paramToDirector);
  }

}
