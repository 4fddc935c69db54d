/*
 * Drives EditQuizForm: creates the EditQuizFormTransformer that supplies quiz data, puts Save, Add
 * question and View quiz buttons on the header, and in afterLoading builds one grid per question
 * of the loaded quiz. Each question widget gets a datasource name from its type and id, a
 * datasource from the transformer, a listener that refreshes it on update and an initial refresh.
 * addQuestion shows a modal question-type dialog and, when it returns a value, adds the question
 * through the transformer and reruns afterLoading, which rebuilds the whole question column.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.business.quiz.QuizQuestion;
import compass.aurora.business.quiz.SelectQuestion;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.quiz.data.impl.EditQuizFormTransformer;
import compass.aurora.client.newui.manager.quiz.widget.commands.impl.EditQuizFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.List;

import jiconfont.icons.FontAwesome;

public class EditQuizFormDirector extends WidgetDirector
{
  /**
   * Found by EditQuizForm.HEADER_WIDGET_NAME in the constructor, so the form's createUi must have
   * run before this director is made.
   */
  private GridObjectWidget headerWidget;
  /**
   * Rebuilt on each afterLoading from the names the form recorded in that same call.
   */
  private List<GridObjectWidget> questionsWidgets;

  protected EditQuizFormDirector(UiNode formNode, Object paramToTransformer)
  {
    super(formNode, paramToTransformer);
    // The transformer receives this director as well as the application and parameter.
    transformer = new EditQuizFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer, this);
    headerWidget = (GridObjectWidget) formNode.getChildrens().get(EditQuizForm.HEADER_WIDGET_NAME);
  }

  @Override
  public void setupActions()
  {
    // Each action is registered before getAction looks it up by key for its button, so addAction
    // must come first.
    addAction(new EditQuizFormCommands.SaveQuiz(this));
    headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.CHECK, getAction("SAVEQUIZ")));
    addAction(new EditQuizFormCommands.AddQuestion(this));
    headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Добавить вопрос", FontAwesome.CHECK, getAction("ADDQUESTION")));
    addAction(new EditQuizFormCommands.ViewQuiz(this));
    headerWidget.addMenuButton(UiUtils.createWidgetMenuButton("Просмотр опроса", FontAwesome.CHECK, getAction("VIEWQUIZ")));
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
  public void setupEvents()
  {
    headerWidget.addWidgetListener(new WidgetListener()
    {
      @Override
      public void onUpdate(WidgetEvent we) throws Exception
      {
        // Header update events reload the header with the event's parameter.
        headerWidget.refresh(we.getParam());
      }

      @Override
      public void onSelection(WidgetEvent we)
      {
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
  public void afterLoading()throws Exception
  {
    EditQuizFormTransformer transformer = (EditQuizFormTransformer) this.transformer;
    EditQuizForm form = (EditQuizForm) formNode;
    BusinessObjectList questionsList = transformer.getQuizQuestionList().getBusinessObjectList();
    // Resets the panel and the name list, so a repeat call from addQuestion does not duplicate
    // widgets.
    form.setupQuestionsWidgetsPanel();
    boolean create;
    for (int i = 0; i < questionsList.size(); i++)
    {
      QuizQuestion q = (QuizQuestion) questionsList.getBO(i);
      // Only SelectQuestion instances get the selection-variant widget and the add-variant action.
      create = q instanceof SelectQuestion;
      // Captions are 1-based ("Вопрос 3" for i = 2); with four questions only i = 3 is flagged as
      // last and gets the bottom side.
      GridObjectWidget w = form.addDynamicQuestionWidget(q.getOid(), "Вопрос " + (i + 1), getDSName(q.getType(), q.getOidAsInt()),i==(questionsList.size()-1),create);
      
      if (create)
      {
        addAction(new EditQuizFormCommands.AddQuestionAnswerVariant(q.getOidAsInt(), this));
        // The action is looked up by a key carrying the question id, e.g.
        // "ADD_QUESTION_ANSWER_VARIANT 42", so each selection question has its own action.
        w.addMenuButton(UiUtils.createWidgetMenuButton("Добавить", FontAwesome.PLUS, getAction("ADD_QUESTION_ANSWER_VARIANT " + q.getOidAsInt())));
      }
    }
    // Runs only after every question widget is in the panel, so the scroll pane wraps the complete
    // column.
    form.setupFormWithAllWidgets();
    headerWidget.refresh(new EmptyFilterStub());
    questionsWidgets = new ArrayList<>();
    // Names come from the static list filled by addDynamicQuestionWidget earlier in this call.
    for (String widgetName : EditQuizForm.dynamicQuestionWidgetsNames)
    {
      final GridObjectWidget widget = (GridObjectWidget) formNode.getChildrens().get(widgetName);

      questionsWidgets.add(widget);
      // Each widget gets a datasource built from its own descriptor, which carries the question id
      // in its model name.
      widget.setDatasource(transformer.makeDatasource(widget.getDescriptor()));
      widget.addWidgetListener(new WidgetListener()
      {
        @Override
        public void onUpdate(WidgetEvent we) throws Exception
        {
          widget.refresh(we.getParam());
        }

        @Override
        public void onSelection(WidgetEvent we)
        {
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
      widget.refresh(new EmptyFilterStub());
    }
    // Runs after the per-question actions are added so they are included in the rights check.
    checkActionRights();
  }

  // datasource name for the question type, suffixed with the question id; null for unknown types
  private String getDSName(int type,int oid)
  {
    String result=null;
    switch(type)
    {
      case 1:
        result="EDITABLE_QUIZ_TEXT_QUESTION_MODEL_MODEL_DS";
        break;
      case 2:
        result="EDITABLE_QUIZ_SELECTION_QUESTION_MODEL_MODEL_DS";
        break;
      case 3:
        result="EDITABLE_QUIZ_VALUE_CHOOSE_QUESTION_MODEL_MODEL_DS";
        break;
      case 4:
        result="EDITABLE_QUIZ_YES_NO_QUESTION_MODEL_MODEL_DS";
        break;
    }
    // Type 2 with id 17 gives "EDITABLE_QUIZ_SELECTION_QUESTION_MODEL_MODEL_DS 17".
    if(result!=null)
    {
      result+=" "+oid;
    }
    return result;
  }
  
  public void addQuestion()throws Exception
  {
    EditQuizFormTransformer transformer = (EditQuizFormTransformer) this.transformer;
    // Redisplays the header from its datasource's current data before the dialog opens.
    headerWidget.refresh(((GenericDatasource)headerWidget.getDatasource()).getData());
    NewQuizQuestionTypeFilterForm filterForm = new NewQuizQuestionTypeFilterForm("Новый вопрос", this.formNode, null, "");
    
    // The dialog must be built and initialized before showModal.
    filterForm.createUi();
    filterForm.initialize();
    Object res=filterForm.showModal();
    // A null result leaves the quiz unchanged; otherwise it is cast to Integer and passed to
    // transformer.addQuestion.
    if(res!=null)
    {
      transformer.addQuestion((Integer) res);
      // Rebuilds every question widget, the new one included.
      this.afterLoading();
    }
  }

  /**
   * Called by the form while creating selection widgets during afterLoading; it forwards to the
   * transformer.
   */
  void setupSelectionQuestionWidgetDescriptor(TableModelDescriptor descriptor, OID questionOid) throws Exception
  {
    EditQuizFormTransformer transformer = (EditQuizFormTransformer) this.transformer;
    transformer.setupSelectionQuestionDescriptor(descriptor, questionOid);
  }
}
