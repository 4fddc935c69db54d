/*
 * Builds the quiz editing form: a header grid for the quiz itself above a vertical column of
 * per-question grids, all inside a scroll pane. createUi only creates and registers the header
 * widget. EditQuizFormDirector then calls setupQuestionsWidgetsPanel, addDynamicQuestionWidget
 * once per question and finally setupFormWithAllWidgets, in that order, because each step uses the
 * panel the previous one built. Node names of the header and of the question widgets are published
 * in static fields so the director can find those widgets among the form's children.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.client.newui.AuScrollPane;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.quiz.data.model.QuizModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.SelectVariantsQuizQuestionGridObjectWidget;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.OID;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ScrollPaneConstants;

public class EditQuizForm extends GenericForm
{
  private GridObjectWidget headerWidget;
  /**
   * Static, so it holds the name from whichever form last ran createUi; the EditQuizFormDirector
   * constructor looks the header up by this name and only finds it once createUi has run.
   */
  public static String HEADER_WIDGET_NAME;
  /**
   * Static list of question widget node names, reset in the constructor and in
   * setupQuestionsWidgetsPanel, so after each rebuild it holds only the widgets of the current
   * question set, in display order.
   */
  public static List<String> dynamicQuestionWidgetsNames;
  /**
   * Column stacking the header component and then one component per question top to bottom
   * (BoxLayout.PAGE_AXIS).
   */
  private JPanel questionsWidgetsPanel;
  /**
   * Kept so the next setupFormWithAllWidgets call can take the previous scroll pane off the
   * content panel before adding a new one.
   */
  private AuScrollPane scrollPane;
  
  public EditQuizForm(String caption, UiNode parent, Object param, String nodeName)
  {
    super(caption, parent, param, nodeName);
    dynamicQuestionWidgetsNames = new ArrayList<>();
  }
  
  @Override
  public void createUi()throws Exception
  {
    headerWidget = new GridObjectWidget("Данные опроса", this, QuizModelDescriptorsFactory.createTableDescriptor("EDITABLEQUIZMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
    headerWidget.enableHeader(true);
    // Registered as a child node so the director can fetch it from getChildrens() by node name.
    addChildNode(headerWidget);
    HEADER_WIDGET_NAME = headerWidget.getNodeName();
    isUiCreated = true;
  }
  
  /**
   * Creates a fresh panel on every call and adds the header component first, so the header stays
   * above the questions; Swing moves a component out of its old parent when it is added again.
   * Must run before addDynamicQuestionWidget, which appends to this panel.
   */
  void setupQuestionsWidgetsPanel()
  {
    questionsWidgetsPanel = new JPanel();
    questionsWidgetsPanel.setLayout(new BoxLayout(questionsWidgetsPanel, BoxLayout.PAGE_AXIS));
    questionsWidgetsPanel.setBackground(getContentPanel().getBackground());
    questionsWidgetsPanel.add(headerWidget.getComponent());
    dynamicQuestionWidgetsNames = new ArrayList<>();
  }
  
  /**
   * Call order sets vertical order: each widget is registered as a child node, its name appended
   * to dynamicQuestionWidgetsNames and its component appended below the previous one; lastInList
   * adds a bottom side and create selects the selection-variant widget.
   */
  GridObjectWidget addDynamicQuestionWidget(OID questionOid, String caption, String descriptor,boolean lastInList,boolean create) throws Exception
  {
    GridObjectWidget widget = this.createQuestionWidget(questionOid, caption, descriptor,lastInList,create);
    widget.enableHeader(true);
    addChildNode(widget);
    dynamicQuestionWidgetsNames.add(widget.getNodeName());
    questionsWidgetsPanel.add(widget.getComponent());
    return widget;
  }
  
   /**
    * create true builds a SelectVariantsQuizQuestionGridObjectWidget from a director-prepared
    * descriptor; false builds a plain grid from the named model.
    */
   private GridObjectWidget createQuestionWidget(OID questionOid, String caption, String modelName,boolean needBottom,boolean create) throws Exception
  {
    if (create)
    {
      return createSelectQuestionGridObjectWidget(questionOid, caption, modelName,needBottom);
    }
    return createQuestionGridObjectWidget(caption,modelName,needBottom);
  }  
      
  private GridObjectWidget createQuestionGridObjectWidget(String caption, String modelName,boolean needBottom) throws Exception
  {
    // needBottom false puts null in the sides list, so only the last question gets the BOTTOM
    // side.
    return new GridObjectWidget(caption, this, QuizModelDescriptorsFactory.createTableDescriptor(modelName), true, GenericWidget.Side.LEFT, needBottom?GenericWidget.Side.BOTTOM:null,GenericWidget.Side.RIGHT);
  }

  private GridObjectWidget createSelectQuestionGridObjectWidget(OID questionOid, String caption, String modelName,boolean needBottom) throws Exception
  {
    // The cast holds because makeDirector returns an EditQuizFormDirector.
    EditQuizFormDirector director = (EditQuizFormDirector) getWidgetDirector();
    TableModelDescriptor descriptor = (TableModelDescriptor) QuizModelDescriptorsFactory.createTableDescriptor(modelName);
    // The transformer adjusts the descriptor for this question's OID before the widget is
    // constructed from it.
    director.setupSelectionQuestionWidgetDescriptor(descriptor, questionOid);
    return new SelectVariantsQuizQuestionGridObjectWidget(caption, this, descriptor, true, GenericWidget.Side.LEFT, needBottom?GenericWidget.Side.BOTTOM:null, GenericWidget.Side.RIGHT);
  }

  /**
   * Wraps the question column in a scroll pane and swaps it into the content panel, replacing any
   * scroll pane from an earlier call.
   */
  void setupFormWithAllWidgets()
  {
    JComponent contentPanel = getContentPanel();

    if (scrollPane != null)
    {
      contentPanel.remove(scrollPane);
    }

    JPanel scrollingBorderLayoutPanel = new JPanel(new BorderLayout());

    scrollingBorderLayoutPanel.setBackground(questionsWidgetsPanel.getBackground());
    // NORTH keeps the column at its preferred height at the top instead of stretching it over the
    // visible area.
    scrollingBorderLayoutPanel.add(questionsWidgetsPanel, BorderLayout.NORTH);
    scrollPane = new AuScrollPane(scrollingBorderLayoutPanel);
    scrollPane.setCustomBackground(getComponent().getBackground());
    scrollPane.setCustomThumbColor(scrollPane.getCustomArrowColor());
    // An always-visible vertical bar keeps its width constant for the width calculation in the
    // resize listener below.
    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    contentPanel.add(scrollPane, BorderLayout.CENTER);
    contentPanel.addComponentListener(new ComponentAdapter()
    {
      @Override
      public void componentResized(ComponentEvent e)
      {
        
        super.componentResized(e);
        // Fits the column to the visible width; for example content width 800 and scrollbar width
        // 16 give a preferred width of 784, keeping the current height, so no horizontal scrolling
        // is needed.
        questionsWidgetsPanel.setPreferredSize(new Dimension(contentPanel.getWidth()- scrollPane.getVerticalScrollBar().getWidth(), questionsWidgetsPanel.getHeight()));
        
        questionsWidgetsPanel.revalidate();
        questionsWidgetsPanel.repaint();
      }
      
    });
    // Components were removed and added on a possibly visible container, so layout and painting
    // are redone here.
    contentPanel.revalidate();
    contentPanel.repaint();
  }

  @Override
  protected WidgetDirector makeDirector()
  {
    // Supplies the director type that createSelectQuestionGridObjectWidget casts to.
    return new EditQuizFormDirector(this, paramToDirector);
  }

  @Override
  public void destroy()throws Exception
  {
    headerWidget = null;
    questionsWidgetsPanel = null;
    // Clears the root panel's Swing components before the framework destroy runs.
    getRootPanel().removeAll();
    super.destroy();
  }
}
