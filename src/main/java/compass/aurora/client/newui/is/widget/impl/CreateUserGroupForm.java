/*
 * Builds the user-and-group editing form. A searchable tree of users and groups sits on the left,
 * and on the right a group-editing grid sits above a predefined-filter text pane and a users grid.
 * Each widget is created from a table descriptor and registered as a child node. Its node name is
 * stored in a public static field so that CreateUserGroupFormDirector, produced by makeDirector,
 * can fetch the same widgets from the child list. A resize listener keeps the tree at a quarter of
 * the content width and gives the right panel the remainder.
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

public class CreateUserGroupForm extends GenericForm {
	
	private GenericTreeWidget2 sideWidget;
	/**
	 * These names are static and rewritten by every createUi call, so all instances share the
	 * names of the most recently built form.
	 */
	public static String SIDE_WIDGET_NAME;
	private GridObjectWidget headerWidget;
	public static String HEADER_WIDGET_NAME;
	private GridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;
	private TextPaneWidget predefinedFilterWidget;
	public static String PREDEFINED_FILTER_WIDGET_NAME;
	
	public CreateUserGroupForm(String formName, UiNode parent, Object paramToDirector, String rootLevelName){
  	super(formName, parent, paramToDirector, rootLevelName);
  }
	
  /**
   * Widgets must be added as child nodes and their names recorded before the director looks them
   * up. isUiCreated is set only at the very end, so an exception partway through leaves it unset.
   */
  public void createUi() throws Exception{
  	sideWidget = new GenericTreeWidget2("Пользователи и группы", this, IsModelDescriptorsFactory.createTableDescriptor("USERGROUPSMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM);
  	sideWidget.enableHeader(true);
  	sideWidget.setUpdateSiblings(true);
  	sideWidget.setMarkUserCheckedNodes(true);
  	sideWidget.setEnableSearchPanel(true);
  	addChildNode(sideWidget);
  	SIDE_WIDGET_NAME = sideWidget.getNodeName();
  	headerWidget = new GridObjectWidget("Редактирование группы", this, IsModelDescriptorsFactory.createTableDescriptor("USERGROUPMODEL_MODEL_DS"), true, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM);
  	headerWidget.enableHeader(true);
  	addChildNode(headerWidget);
  	HEADER_WIDGET_NAME = headerWidget.getNodeName();
  	predefinedFilterWidget = new TextPaneWidget("Предустановленный фильтр", this, IsModelDescriptorsFactory.createTableDescriptor("FILTER_STRING_MODEL_DS"), true, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.BOTTOM);
  	predefinedFilterWidget.enableHeader(true);
  	addChildNode(predefinedFilterWidget);
  	PREDEFINED_FILTER_WIDGET_NAME = predefinedFilterWidget.getNodeName();
  	centerWidget = new GridWidget("Пользователи", this, IsModelDescriptorsFactory.createTableDescriptor("USERMODEL_MODEL_DS"), true, true, new GenericWidget.Side[]{GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT});
  	centerWidget.enableHeader(true);
  	centerWidget.enableCheckboxSelection(false);
  	addChildNode(centerWidget);
  	CENTER_WIDGET_NAME = centerWidget.getNodeName();
  	// не забываем прописать классам LEFT/RIGHT свои размеры чтобы их расперло потом
  	JPanel rightPanel = new JPanel(new BorderLayout());
  	rightPanel.setBackground(AuColor.COLOR_BACK);
  	// Inside the right panel the group grid sits NORTH and this nested panel takes the rest, with
  	// the filter pane on top and the users grid filling what remains.
  	JPanel rightBottomPanel = new JPanel(new BorderLayout());
  	rightBottomPanel.setBackground(AuColor.COLOR_BACK);
  	rightBottomPanel.add(predefinedFilterWidget.getComponent(), BorderLayout.NORTH);
  	rightBottomPanel.add(centerWidget.getComponent(), BorderLayout.CENTER);
  	rightPanel.add(headerWidget.getComponent(), BorderLayout.NORTH);
  	rightPanel.add(rightBottomPanel);

  	// Only WEST and EAST are filled, and BorderLayout gives those regions their preferred widths.
  	// Without the resize listener below, the two sides would keep their natural widths instead of
  	// spanning the whole panel.
  	getContentPanel().setLayout(new BorderLayout());
  	getContentPanel().add(sideWidget.getComponent(), BorderLayout.WEST);
  	getContentPanel().add(rightPanel, BorderLayout.EAST);
  	getContentPanel().addComponentListener(new ComponentAdapter(){
  		public void componentResized(ComponentEvent e) {
  			Dimension parentPanelSize = getContentPanel().getSize();
  			// Integer division sends any remainder to the right side. For example, a
  			// 1001-pixel-wide panel gives 250 pixels to the tree and 751 to the right panel, and
  			// both take the full height.
  			int oneFourth= parentPanelSize.width / 4;
  			Dimension leftPanelDim = new Dimension(oneFourth, parentPanelSize.height);
  			Dimension rightPanelDim = new Dimension(parentPanelSize.width - oneFourth, parentPanelSize.height);
  			sideWidget.getComponent().setPreferredSize(leftPanelDim);
  			rightPanel.setPreferredSize(rightPanelDim);
  			// Changing preferred sizes does not move anything by itself; revalidate makes the
  			// layout run again with the new widths.
  			getContentPanel().revalidate();
  		}});
  	isUiCreated = true;
  }
  
  
	/**
	 * Returns a new director bound to this form and to the paramToDirector given at construction.
	 */
	protected WidgetDirector makeDirector() {
    return new CreateUserGroupFormDirector(this, paramToDirector);
  }

}
