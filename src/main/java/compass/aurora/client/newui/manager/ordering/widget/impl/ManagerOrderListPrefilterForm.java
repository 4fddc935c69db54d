/*
 * A modal dialog for choosing which order statuses to list. It holds one tree widget and OK and
 * Cancel buttons. createUi builds and registers the tree, publishes its node name for the
 * director, sets up both buttons with icons and glossary captions, and then hands over to the base
 * dialog setup. The director from makeDirector binds its commands to those buttons.
 */
package compass.aurora.client.newui.manager.ordering.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.newui.widget.impl.TreeWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

@Deprecated
public class ManagerOrderListPrefilterForm extends PrefilterDialogForm 
{

	public ManagerOrderListPrefilterForm(String title, UiNode parent,
			Object param, String rootLevelName) throws Exception 
	{
		super(title, parent, param, rootLevelName);
	}

	/**
	 * Static, so it holds the name from the dialog built most recently; the prefilter director
	 * reads it to find the tree.
	 */
	public static String TREE_WIDGET_NAME;
	
	//*************************************************************
	//                   PUBLIC METHODS
	//*************************************************************
	@Override
	protected WidgetDirector makeDirector() {
		// The director receives paramToDirector and uses it to build its transformer.
		return new ManagerOrderListPrefilterFormDirector(this,paramToDirector);
	}

	@Override
	public void createUi() throws Exception {
		// The final false argument differs from the true the grid widgets on the other forms
		// receive.
		treeWidget = new TreeWidget("Фильтр по статусам заказов",this,ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"),false);
		initTreeWidget(treeWidget);
	
		TREE_WIDGET_NAME = treeWidget.getNodeName();
		addChildNode(treeWidget);

		initButtonOk(Glossary.get("glossary.button.ok"),UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14.0F,UIManager.getColor("Widget.headerTextColor")));
		initButtonCancel(Glossary.get("glossary.button.cancel"),UiUtils.createDefaultIcon(FontAwesome.TIMES, 14.0F,UIManager.getColor("Widget.headerTextColor")));
		// The base dialog setup runs last, after treeWidget and both buttons are in place.
		super.createUi();
	}

}
