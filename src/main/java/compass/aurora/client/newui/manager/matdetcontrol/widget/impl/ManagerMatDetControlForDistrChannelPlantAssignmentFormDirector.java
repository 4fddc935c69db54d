/*
 * Drives the distribution channel and plant assignment form. The constructor builds the
 * transformer and picks up the header grid and the group grid by the names the form stored
 * statically. setupActions registers seven commands, each given the group grid, and turns each
 * into a menu button: two on the header, five on the group grid. afterLoading loads both grids
 * with empty filters. setupEvents attaches a listener so that data updates and single selections
 * in the group grid re-evaluate which actions are allowed. The form's askWhenClosing reaches the
 * same transformer through getTransformer.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlForDistrChannelPlantAssignmentFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.ManagerMatDetControlForDistrChannelPlantAssignmentFormCommands;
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
public class ManagerMatDetControlForDistrChannelPlantAssignmentFormDirector extends WidgetDirector {
	/**
	 * Header grid; it only carries the two whole-list buttons and is refreshed in afterLoading.
	 */
	private GridObjectWidget headerWidget;
	
	/**
	 * Group grid every command works on; its updates and selections trigger checkActionRights.
	 */
	private GroupGridWidget centerWidget;
	
	protected ManagerMatDetControlForDistrChannelPlantAssignmentFormDirector(UiNode formNode, Object paramToTransformer) {
		super(formNode, paramToTransformer);
		// The same parameter given to the base director also builds the transformer; the form
		// casts getTransformer() back to this type when closing.
		transformer = new ManagerMatDetControlForDistrChannelPlantAssignmentFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
		// These names are the form's statics filled in createUi, so the form must build its UI
		// before this director is constructed.
		headerWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerMatDetControlForDistrChannelPlantAssignmentForm.HEADER_WIDGET_NAME);
		// The widget under the center name must be a GroupGridWidget, or this cast throws
		// ClassCastException.
		centerWidget = (GroupGridWidget)formNode.getChildrens().get(ManagerMatDetControlForDistrChannelPlantAssignmentForm.CENTER_WIDGET_NAME);
	}
	
	@Override
	public void setupActions() {
		
		// Each command must be registered before getAction fetches it. The key string must match
		// the name the command registers under, or the button gets no action.
		addAction(new ManagerMatDetControlForDistrChannelPlantAssignmentFormCommands.ActivateChanges(this, centerWidget));
		// Every menu button here uses the CHECK icon; its label comes from a Glossary key and its
		// action from the registry filled by the addAction just before it.
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING),
		FontAwesome.CHECK, getAction("ACTIVATECHANGES")));
		
		// Header buttons act on the whole list but still receive the group grid.
		addAction(new ManagerMatDetControlForDistrChannelPlantAssignmentFormCommands.LockRep(this, centerWidget));
		headerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_LOCKREP),
		FontAwesome.CHECK, getAction("LOCKREP")));
		
		// The five group-grid buttons are added in this sequence: create, edit active, edit new,
		// delete new, show errors.
		addAction(new ManagerMatDetControlForDistrChannelPlantAssignmentFormCommands.CreateMatDet(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_ADDNEW),
		FontAwesome.CHECK, getAction("CREATEMATDET")));
		
		addAction(new ManagerMatDetControlForDistrChannelPlantAssignmentFormCommands.EditActiveMatDet(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDIT),
		FontAwesome.CHECK, getAction("EDITACTIVEMATDET")));

		addAction(new ManagerMatDetControlForDistrChannelPlantAssignmentFormCommands.EditMatDet(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDITNEW),
		FontAwesome.CHECK, getAction("EDITMATDET")));
		
		addAction(new ManagerMatDetControlForDistrChannelPlantAssignmentFormCommands.RemoveMatDet(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_DELETENEW),
		FontAwesome.CHECK, getAction("REMOVEMATDET")));

		// ShowMatDetErrors gets the group grid like the other commands.
		addAction(new ManagerMatDetControlForDistrChannelPlantAssignmentFormCommands.ShowMatDetErrors(this, centerWidget));
		centerWidget.addMenuButton(UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS),
		FontAwesome.CHECK, getAction("SHOWMATDETERRORS")));
	}
	
	/**
	 * Left empty: this director releases nothing of its own.
	 */
	@Override
	public void destroy() {}
	
	/**
	 * Left empty: no widget editing is stopped here.
	 */
	@Override
	public void stopWidgetsEdition() {}
	
	@Override
	public void afterLoading() throws Exception {
		
		// Only the two grids are loaded here; the legend widget is not refreshed.
		headerWidget.refresh(new EmptyFilterStub());
		// The header loads before the group grid; with EmptyFilterStub neither load gets filter
		// values.
		centerWidget.refresh(new EmptyFilterStub());
	}
	
	@Override
	protected void setupEvents() {
		// Only the group grid is listened to, so changes in the header grid never trigger
		// checkActionRights.
		centerWidget.addWidgetListener(new MatDetControlForDistrChannelPlantAssignmentGridWidgetListener());
	}
	
	/**
	 * Double-click and multi-selection are deliberately ignored; only updates and single
	 * selections affect rights.
	 */
	private class MatDetControlForDistrChannelPlantAssignmentGridWidgetListener implements WidgetListener {
		
		@Override
		public void onDoubleClick(WidgetEvent event) throws Exception {}
		
		@Override
		public void onUpdate(WidgetEvent event) throws Exception {
			// After the data changes, command availability is recomputed.
			checkActionRights();
		}
		
		@Override
		public void onMultipleSelection(WidgetEvent event) throws Exception {}
		
		/**
		 * A selection changes which row the commands act on, hence the same recheck as after an
		 * update.
		 */
		@Override
		public void onSelection(WidgetEvent event) throws Exception {
			// Rights are rechecked on every selection so the buttons match the current row.
			checkActionRights();
		}
		
	}
}
