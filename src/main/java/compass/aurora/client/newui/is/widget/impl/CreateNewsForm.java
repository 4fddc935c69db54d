/*
 * Builds the news editing form. A users-and-groups tree sits on the left. On the right, a news
 * header grid (CREATENEWSHEADERMODEL_MODEL_DS) sits above a panel holding a predefined-filter text
 * pane over a users grid. Each widget becomes a child node whose name is published in a static
 * field for CreateNewsFormDirector, which makeDirector creates. A resize listener keeps the tree
 * at a quarter of the content width.
 */
package compass.aurora.client.newui.is.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.is.data.model.IsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericTreeWidget2;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.TextPaneWidget;
import compass.aurora.client.ui.AuColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

public class CreateNewsForm extends GenericForm {

  public CreateNewsForm(String name, UiNode parentNode, Object paramToTransformer, String captionProviderString) {
    super(name, parentNode, paramToTransformer, captionProviderString);
  }


  private GenericTreeWidget2 sideWidget;
  private GridObjectWidget headerWidget;
  private GridWidget centerWidget;
  private TextPaneWidget predefinedFilterWidget;

  /**
   * Static, so each createUi call overwrites them for all instances. They must be set before
   * makeDirector's director is constructed.
   */
  public static String SIDE_WIDGET_NAME;
  public static String HEADER_WIDGET_NAME;
  public static String CENTER_WIDGET_NAME;
  public static String PREDEFINED_FILTER_WIDGET_NAME;

  @Override
  public void createUi() throws Exception {
    sideWidget = new GenericTreeWidget2("\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u0438 \u0438 \u0433\u0440\u0443\u043f\u043f\u044b", this, IsModelDescriptorsFactory.createTableDescriptor("USERGROUPSMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT,
        GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM);

    sideWidget.enableHeader(true);
    sideWidget.setUpdateSiblings(true);
    sideWidget.setMarkUserCheckedNodes(true);
    sideWidget.setEnableSearchPanel(true);

    // Adding the tree as a child node is what makes it reachable by the name stored on the next
    // line.
    addChildNode(sideWidget);
    SIDE_WIDGET_NAME = sideWidget.getNodeName();

    headerWidget = new GridObjectWidget("\u0420\u0435\u0434\u0430\u043a\u0442\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435 \u043d\u043e\u0432\u043e\u0441\u0442\u0438", this,
        IsModelDescriptorsFactory.createTableDescriptor("CREATENEWSHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT,
        GenericWidget.Side.BOTTOM);
    headerWidget.enableHeader(true);
    headerWidget.enableFieldsTitleWidthAuto();
    addChildNode(headerWidget);
    HEADER_WIDGET_NAME = headerWidget.getNodeName();

    predefinedFilterWidget = new TextPaneWidget("\u041f\u0440\u0435\u0434\u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u043d\u044b\u0439 \u0444\u0438\u043b\u044c\u0442\u0440", this,
        IsModelDescriptorsFactory.createTableDescriptor("FILTER_STRING_MODEL_DS"), true, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT,
        GenericWidget.Side.BOTTOM);
    predefinedFilterWidget.enableHeader(true);
    addChildNode(predefinedFilterWidget);
    PREDEFINED_FILTER_WIDGET_NAME = predefinedFilterWidget.getNodeName();

    centerWidget = new GridWidget("\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u0438", this, IsModelDescriptorsFactory.createTableDescriptor("USERMODEL_MODEL_DS"), true, true,
        new GenericWidget.Side[] { GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT });
    centerWidget.enableHeader(true);
    centerWidget.enableCheckboxSelection(false);
    addChildNode(centerWidget);
    CENTER_WIDGET_NAME = centerWidget.getNodeName();

    // rightPanel stacks the header over rightBottomPanel. rightBottomPanel stacks the filter pane
    // over the users grid.
    JPanel rightPanel = new JPanel(new BorderLayout());
    rightPanel.setBackground(AuColor.COLOR_BACK);

    JPanel rightBottomPanel = new JPanel(new BorderLayout());
    rightBottomPanel.setBackground(AuColor.COLOR_BACK);

    rightBottomPanel.add(predefinedFilterWidget.getComponent(), BorderLayout.NORTH);
    rightBottomPanel.add(centerWidget.getComponent(), BorderLayout.CENTER);
    rightPanel.add(headerWidget.getComponent(), BorderLayout.NORTH);
    // Added without a constraint, so BorderLayout puts rightBottomPanel in CENTER, below the
    // header.
    rightPanel.add(rightBottomPanel);

    // центральную панель про порядку добавляем ужесткой пропорции 1/4 к 3/4
    ComponentAdapter listener = new ComponentAdapter() {
      @Override
      public void componentResized(ComponentEvent e) {
        // Example: width 800 gives 200 to the tree and 600 to the right panel. Width 803 gives 200
        // and 603, because integer division leaves the remainder on the right.
        Dimension size = getContentPanel().getSize();

        int oneFourth = size.width / 4;
        Dimension leftPanelDim = new Dimension(oneFourth, size.height);
        Dimension rightPanelDim = new Dimension(size.width - oneFourth, size.height);
        sideWidget.getComponent().setPreferredSize(leftPanelDim);
        rightPanel.setPreferredSize(rightPanelDim);
        // revalidate re-runs the layout so the WEST and EAST regions pick up the new preferred
        // widths.
        getContentPanel().revalidate();
      }
    };
    getContentPanel().addComponentListener(listener);
    getContentPanel().setLayout(new BorderLayout());
    getContentPanel().add(sideWidget.getComponent(), BorderLayout.WEST);
    // EAST rather than CENTER, so the right side's width comes from the preferred size set by the
    // listener.
    getContentPanel().add(rightPanel, BorderLayout.EAST);
    isUiCreated = true;
  }

  @Override
  protected WidgetDirector makeDirector() {
    // The director receives paramToDirector and reads the static widget names set in createUi.
    return new CreateNewsFormDirector(this, paramToDirector);
  }
}
