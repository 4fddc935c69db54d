/*
 * Lays out the discount request form in four parts. A north panel stacks the request info and
 * request reasons widgets, a grouped item grid with a totals descriptor fills the center, and a
 * signs widget sits at the bottom. The node names of the three grids are stored in static fields
 * for the director made by makeDirector to look up. The signs widget's name is not stored. destroy
 * only removes the form's leaf node.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.DiscountRequestSignsImmutableCustomWidget;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class EditDiscountRequestForm extends GenericForm {
	
	private GridObjectWidget headerWidget;
	public static String HEADER_WIDGET_NAME;
	
	private GridObjectWidget headerRequestReasonsWidget;
	public static String HEADER_REQUEST_REASONS_WIDGET_NAME;
	
	private GroupGridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;
	
	private DiscountRequestSignsImmutableCustomWidget signsWidget;
	
	public EditDiscountRequestForm(String name, UiNode parent, Object param, String rootLevelName) {
		super(name, parent, param, rootLevelName);
	}
	
	public void createUi() throws Exception {
		headerWidget = new GridObjectWidget("Информация о запросе", this, ClaimsModelDescriptorsFactory.createTableDescriptor("EDIT_DISCOUNT_REQUEST_HEADER_MODEL_DS"), true, 
				GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);
		
		addChildNode(headerWidget);		
		// Writing through this still sets the shared static field, so the last form built decides
		// the name any director reads.
		this.HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		headerRequestReasonsWidget = new GridObjectWidget("Причины запроса", this, ClaimsModelDescriptorsFactory.createTableDescriptor("EDIT_DISCOUNT_REQUEST_REASONS_MODEL_DS"), true, 
				GenericWidget.Side.LEFT, GenericWidget.Side.RIGHT);
		headerRequestReasonsWidget.enableHeader(true);
		
		addChildNode(headerRequestReasonsWidget);		
		this.HEADER_REQUEST_REASONS_WIDGET_NAME = headerRequestReasonsWidget.getNodeName();
		
		// Unlike the damage sorting form, this grouped grid gets a second descriptor for totals.
		centerWidget = new GroupGridWidget("Список товаров на скидку",
				this,
				ClaimsModelDescriptorsFactory.createTableDescriptor("EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS"),
				ClaimsModelDescriptorsFactory.createTableDescriptor("DISCOUNT_REQUEST_TOTAL_MODEL_DS"),
				true,
				new GenericWidget.Side[] {GenericWidget.Side.LEFT, GenericWidget.Side.RIGHT});
		centerWidget.enableHeader(true);
		// Row selection is turned off on the underlying grid, so users cannot select item rows.
		centerWidget.getGrid().setRowSelectionAllowed(false);
		
		addChildNode(centerWidget);
		this.CENTER_WIDGET_NAME = centerWidget.getNodeName();
		
		// The signs widget is the only part with its header disabled, and it is added as a child
		// without a published name.
		signsWidget = new DiscountRequestSignsImmutableCustomWidget("", this, true,
				GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT);
		signsWidget.enableHeader(false);
		addChildNode(signsWidget);

		// The nested panel copies the content panel's background so the stacked header area
		// matches the rest of the form.
		JPanel headerPanel = new JPanel(new BorderLayout());
		headerPanel.setBackground(getContentPanel().getBackground());
		
		// Within the header panel, the reasons widget sits under the info widget. Because the
		// whole panel is placed NORTH, both widgets keep their preferred heights.
		headerPanel.add(headerWidget.getComponent(), BorderLayout.CENTER);
		headerPanel.add(headerRequestReasonsWidget.getComponent(), BorderLayout.SOUTH);

		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerPanel, BorderLayout.NORTH);
		// The item grid in CENTER takes the space left between the header panel above and the
		// signs widget below.
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
		getContentPanel().add(signsWidget.getComponent(), BorderLayout.SOUTH);
		
		// The flag is set directly here because this createUi does not call the parent's createUi.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new EditDiscountRequestFormDirector(this, paramToDirector);
	}

	@Override
	public void destroy() throws Exception {
		removeLeafNodeForm();
	}

}
