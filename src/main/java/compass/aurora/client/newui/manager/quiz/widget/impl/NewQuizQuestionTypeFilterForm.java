/*
 * Modal dialog for choosing the type of a new quiz question; EditQuizFormDirector.addQuestion
 * shows it and acts on a non-null result. createUi builds one grid over the question-type model,
 * publishes its node name, adds OK and Cancel buttons, then lets PrefilterDialogForm.createUi
 * finish the layout.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.quiz.data.model.QuizModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class NewQuizQuestionTypeFilterForm extends PrefilterDialogForm
{
  /**
   * Static; read by NewQuizQuestionTypeFilterFormDirector's constructor to find the grid, so it is
   * set in createUi.
   */
  public static String CENTER_WIDGET;

  public NewQuizQuestionTypeFilterForm(String caption, UiNode parent, Object param, String nodeName) throws Exception
  {
    super(caption, parent, param, nodeName);
  }

  @Override
  public void createUi() throws Exception
  {
    GridObjectWidget centerWidget = new GridObjectWidget("", this, QuizModelDescriptorsFactory.createTableDescriptor("QUIZ_QUESTION_TYPE_MODEL_MODEL_DS"), false);
    CENTER_WIDGET = centerWidget.getNodeName();
    initGridObjectWidget(centerWidget);
    addChildNode(centerWidget);
    initButtonOk(Glossary.get("glossary.button.inquiry"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14f, UIManager.getColor("Widget.headerTextColor")));
    initButtonCancel(Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f, UIManager.getColor("Widget.headerTextColor")));
    // Called last, after the grid and both buttons are set up.
    super.createUi();
  }

  @Override
  protected WidgetDirector makeDirector()
  {
    return new NewQuizQuestionTypeFilterFormDirector(this, paramToDirector);
  }

}
