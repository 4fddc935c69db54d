package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlForShipToAssignmentFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.ManagerMatDetControlForShipToAssignmentFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

/**
 * Wires the form's header and group grid to their commands and rechecks action rights whenever the
 * grid's data or selection changes.
 */
public class ManagerMatDetControlForShipToAssignmentFormDirector extends WidgetDirector {
	private GridObjectWidget headerWidget;
	
	private GroupGridWidget centerWidget;
	
	protected ManagerMatDetControlForShipToAssignmentFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		transformer = new ManagerMatDetControlForShipToAssignmentFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
		// These names are the form's statics filled in createUi, so the form must build its UI
		// before this director is constructed.
		headerWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerMatDetControlForShipToAssignmentForm.HEADER_WIDGET_NAME);
		centerWidget = (GroupGridWidget)formNode.getChildrens().get(ManagerMatDetControlForShipToAssignmentForm.CENTER_WIDGET_NAME);
	}
	
	@Override
	public void setupActions() {
		
		// Each command must be registered before getAction fetches it. The key string must match
		// the name the command registers under, or the button gets no action.
		addAction(new ManagerMatDetControlForShipToAssignmentFormCommands.ActivateChanges(this, centerWidget));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING),
		FontAwesome.CHECK, getAction("ACTIVATECHANGES")));
		
		// Header buttons act on the whole list but still receive the group grid.
		addAction(new ManagerMatDetControlForShipToAssignmentFormCommands.LockRep(this, centerWidget));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_HEADERWIDGET_LOCKREP),
		FontAwesome.CHECK, getAction("LOCKREP")));
		
		addAction(new ManagerMatDetControlForShipToAssignmentFormCommands.CreateMatDet(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_ADDNEW),
		FontAwesome.CHECK, getAction("CREATEMATDET")));
		
		addAction(new ManagerMatDetControlForShipToAssignmentFormCommands.EditActiveMatDet(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_EDIT),
		FontAwesome.CHECK, getAction("EDITACTIVEMATDET")));

		addAction(new ManagerMatDetControlForShipToAssignmentFormCommands.EditMatDet(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_EDITNEW),
		FontAwesome.CHECK, getAction("EDITMATDET")));
		
		addAction(new ManagerMatDetControlForShipToAssignmentFormCommands.RemoveMatDet(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_DELETENEW),
		FontAwesome.CHECK, getAction("REMOVEMATDET")));

		addAction(new ManagerMatDetControlForShipToAssignmentFormCommands.ShowMatDetErrors(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS),
		FontAwesome.CHECK, getAction("SHOWMATDETERRORS")));
	}
	
	@Override
	public void destroy() {}
	
	@Override
	public void stopWidgetsEdition() {}
	
	@Override
	public void afterLoading() throws Exception {
		
		// Only the two grids are loaded here; the legend widget is not refreshed.
		headerWidget.refresh(new EmptyFilterStub());
		centerWidget.refresh(new EmptyFilterStub());
	}
	
	@Override
	protected void setupEvents() {
		centerWidget.addWidgetListener(new MatDetControlShipToGridWidgetListener());
	}
	
	/**
	 * Double-click and multi-selection are deliberately ignored; only updates and single
	 * selections affect rights.
	 */
	private class MatDetControlShipToGridWidgetListener implements WidgetListener {
		
		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {}
		
		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
			// After the data changes, command availability is recomputed.
			checkActionRights();
		}
		
		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {}
		
		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// Rights are rechecked on every selection so the buttons match the current row.
			checkActionRights();
		}
		
	}
}
