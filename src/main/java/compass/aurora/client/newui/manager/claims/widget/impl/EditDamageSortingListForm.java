/*
 * Lays out the damage sorting act form as a header grid-object widget above a grouped item grid,
 * each built from a claims table descriptor. The node names of both children are stored in static
 * fields. EditDamageSortingListFormDirector reads these fields to find the widgets, so createUi
 * must finish before that director is constructed. destroy only removes the form's leaf node.
 */
package compass.aurora.client.newui.manager.claims.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;

import java.awt.BorderLayout;

public class EditDamageSortingListForm extends GenericForm {
	
	private GridObjectWidget headerWidget;
	/**
	 * Both name fields are static, so the most recently built form decides what any director
	 * reads.
	 */
	public static String HEADER_WIDGET_NAME;
	
	private GroupGridWidget centerWidget;
	public static String CENTER_WIDGET_NAME;
	
	public EditDamageSortingListForm(String name, UiNode parent, Object param, String rootLevelName) {
		super(name, parent, param, rootLevelName);
	}
	
	@Override
	public void createUi() throws Exception {
		headerWidget = new GridObjectWidget("Акт разбраковки", this, ClaimsModelDescriptorsFactory.createTableDescriptor("EDIT_DAMAGE_SORTING_LIST_HEADER_MODEL_DS"), true, 
				GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
		headerWidget.enableHeader(true);

		addChildNode(headerWidget);
		HEADER_WIDGET_NAME = headerWidget.getNodeName();
		
		// The grouped grid gets null as its second descriptor and an empty title, while
		// EditDiscountRequestForm passes a totals descriptor in that position.
		centerWidget = new GroupGridWidget("",
				this,
				ClaimsModelDescriptorsFactory.createTableDescriptor("EDIT_DAMAGE_SORTING_LIST_ITEM_MODEL_DS"),
				null,
				false,
				new GenericWidget.Side[] {GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
		centerWidget.enableHeader(true);
		
		addChildNode(centerWidget);
		this.CENTER_WIDGET_NAME = centerWidget.getNodeName();

		// In BorderLayout the header in NORTH keeps its preferred height and the item grid in
		// CENTER takes all remaining space.
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
		getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
		
		// The flag is set directly here because this createUi does not call the parent's createUi.
		isUiCreated = true;
	}

	@Override
	protected WidgetDirector makeDirector() {
		return new EditDamageSortingListFormDirector(this, paramToDirector);
	}

	@Override
	public void destroy() throws Exception {
		removeLeafNodeForm();
	}

}
