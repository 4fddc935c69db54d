/*
 * Lays out the news list screen. A side navigation widget sits on the left, and the center holds a
 * logged-in-user label above a paginated news grid, with a login-history label below. Each widget
 * is built from its table descriptor, added as a child node, and its node name is published in a
 * static field. NewsListFormDirector, which makeDirector creates, uses those names to look the
 * widgets up. isUiCreated is set only after the whole layout is finished.
 */
package compass.aurora.client.newui.is.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.is.data.model.IsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.LabelWidget;
import compass.aurora.client.newui.widget.impl.PaginatedGridWidget;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTable;

public class NewsListForm extends GenericForm {
	
	private NewsSideWidget sideWidget;
	/**
	 * These static names are overwritten by each createUi call, so they hold the names from the
	 * last form built.
	 */
	public static String SIDE_WIDGET_NAME;
	private LabelWidget headerWidget;
	public static String HEADER_WIDGET_NAME;
	private PaginatedGridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;
	private LabelWidget southWidget;
	public static String SOUTH_WIDGET_NAME;
	
	public NewsListForm(String formName, UiNode parent, Object paramToDirector, String rootLevelName){
  	super(formName, parent, paramToDirector, rootLevelName);
  }
	
  public void createUi() throws Exception{
  	sideWidget = new NewsSideWidget("Боковая панель", this, IsModelDescriptorsFactory.createTableDescriptor("NEWSNAVMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM);
  	sideWidget.enableHeader(false);
  	addChildNode(sideWidget);
  	SIDE_WIDGET_NAME = sideWidget.getNodeName();
  	// The header label has an empty title and no header bar, and takes its data from the logged-in
  	// user descriptor.
  	headerWidget = new LabelWidget("", this, IsModelDescriptorsFactory.createTableDescriptor("LOGGED_IN_USER_MODEL_DS"), GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
  	headerWidget.enableHeader(false);
  	addChildNode(headerWidget);
  	HEADER_WIDGET_NAME = headerWidget.getNodeName();
  	centerWidget = new PaginatedGridWidget("Новости", this, IsModelDescriptorsFactory.createTableDescriptor("NEWSMODEL_MODEL_DS"), true, true, new GenericWidget.Side[]{GenericWidget.Side.RIGHT});
  	centerWidget.enableHeader(true);
  	// AUTO_RESIZE_LAST_COLUMN makes the JTable absorb width changes in the last column only,
  	// leaving the other columns at their set widths.
  	centerWidget.getGrid().setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
  	centerWidget.enableColumnHiding();
  	centerWidget.enableDoubleClick();
  	addChildNode(centerWidget);
  	CENTER_WIDGET_NAME = centerWidget.getNodeName();
  	southWidget = new LabelWidget("История входов", this, IsModelDescriptorsFactory.createTableDescriptor("USER_LOGIN_HISTORY_MODEL_DS"), GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT);
  	southWidget.enableHeader(true);
  	addChildNode(southWidget);
  	SOUTH_WIDGET_NAME = southWidget.getNodeName();
  	// The center panel copies the content panel's background, so any gaps around the three stacked
  	// widgets match the form.
  	JPanel centerPanel = new JPanel(new BorderLayout());
  	centerPanel.setBackground(getContentPanel().getBackground());
  	centerPanel.add(headerWidget.getComponent(), BorderLayout.NORTH);
  	centerPanel.add(centerWidget.getComponent(), BorderLayout.CENTER);
  	centerPanel.add(southWidget.getComponent(), BorderLayout.SOUTH);
  	// The side widget takes WEST at its preferred width and the center panel fills all remaining
  	// space, so this form needs no resize listener to share out the width.
  	getContentPanel().setLayout(new BorderLayout());
  	getContentPanel().add(sideWidget.getComponent(), BorderLayout.WEST);
  	getContentPanel().add(centerPanel, BorderLayout.CENTER);
  	isUiCreated = true;
  }
  
  
	protected WidgetDirector makeDirector() {
    return new NewsListFormDirector(this, paramToDirector);
  }

}
