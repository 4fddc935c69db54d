/*
 * Supplies the actions of the claims list used by managers: refreshing, opening the selected
 * claim, making it editable, deleting it and opening its documents. Except for RefreshList, each
 * action works on the one row selected in a grid widget, read as a ClaimsListItemModel whose id
 * goes through Integer.valueOf into an OID. These selection-based actions attach an
 * ActionCheckerImpl holding a single-selection check, and MakeEditable and Delete narrow it
 * further by the transformer or by claim state. Status changes and deletions confirm through a
 * message box and call the ManagerClaimsListFormTransformer taken from the director. They then
 * reload and refresh the widget so the list shows the new data.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.business.claims.Claim;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.ManagerClaimsListFormTransformer;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsListItemModel;
import compass.aurora.client.newui.manager.claims.widget.impl.ClaimDocsListForm;
import compass.aurora.client.newui.manager.claims.widget.impl.ManagerClaimForm;
import compass.aurora.client.newui.manager.claims.widget.impl.ManagerEditClaimForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.InvisibleFormLoader;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GroupGridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerClaimsListFormCommands {

	/**
	 * Action keys for the base constructors; MAKE_EDITABLE and DOCUMENTS carry the same string
	 * values as the keys in ManagerClaimFormCommands.
	 */
	public static final String REFRESHLIST = "REFRESHLIST",
			OPENCLAIM = "OPENCLAIM",
			MAKE_EDITABLE = "MAKE_EDITABLE",
			DELETE = "DELETE",
			DOCUMENTS = "DOCUMENTS";

	public static class RefreshList extends BackgroundAction {

		private GenericWidget headerWidget;
		private GenericWidget centerWidget;

		public RefreshList(Director director, GenericWidget headerWidget, GenericWidget centerWidget) {
			super(REFRESHLIST,
			        "Обновить",
			        UiUtils.createDefaultIcon(FontAwesome.UNDO, 11, UIManager.getColor("Widget.headerTextColor")),
					"Обновить список",
					null,
					null,
					director);
			setActionCode(60);
			this.headerWidget = headerWidget;
			this.centerWidget = centerWidget;
		}

		@Override
		protected void doIt() throws Exception {
			// Each datasource is reloaded before its widget is refreshed, so the refresh draws the
			// newly loaded rows; both calls get an EmptyFilterStub rather than a real filter.
			headerWidget.getDatasource().reload(new EmptyFilterStub());
		    headerWidget.refresh(new EmptyFilterStub());
		    centerWidget.getDatasource().reload(new EmptyFilterStub());
		    centerWidget.refresh(new EmptyFilterStub());
		}
	}

	public static class OpenClaim extends BaseAction {

		private GroupGridWidget widget;

		public OpenClaim(Director director, GroupGridWidget widget) {
			super(	OPENCLAIM,
					"Открыть претензию",
					UiUtils.createDefaultIcon(FontAwesome.LIST_ALT, 11, UIManager.getColor("Widget.headerTextColor")),
					"Открыть претеннзию для просмотра или редактирвоания",
					null,
					null,
					director);
			setActionCode(60);

			ActionCheckerImpl checker = new ActionCheckerImpl();
		    // The action is enabled only when exactly one row of the grid is selected.
		    checker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget));
		    setChecker(checker);

			this.widget = widget;
		}

		protected void doIt() throws Exception {
			CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
			// The state compared below is the list item's state value, matched by equals against
			// entries of Claim.State.descriptions, so any value not exactly equal to entries 0, 1
			// or 2 opens the read-only form.
			ClaimsListItemModel selectedClaimsListItemModel = (ClaimsListItemModel) widget.getSelectedObject();
			// Claims in the first three states open in the edit form, all others read-only
			if (!selectedClaimsListItemModel.getState().equals(Claim.State.descriptions[1]) 
					&& !selectedClaimsListItemModel.getState().equals(Claim.State.descriptions[2])
					&& !selectedClaimsListItemModel.getState().equals(Claim.State.descriptions[0])) {
				commandSwitchForm.putParameter("param_form_name", ManagerClaimForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_claims_list_form_commands.manager_claim_form"));
			}
			else {
				commandSwitchForm.putParameter("param_form_name", ManagerEditClaimForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_claims_list_form_commands.manager_edit_claim_form"));
				// Only the edit form gets param_ask_when_closing; the read-only form is switched
				// to without it.
				commandSwitchForm.putParameter("param_ask_when_closing", true);
			}			
			// Both target forms receive the same ClaimId filter, built from the selected row's id,
			// plus the same root level name.
			AuCriteria auCriteria = new AuCriteria("ClaimId", new OID(Integer.valueOf(selectedClaimsListItemModel.getId())));
			commandSwitchForm.putParameter("param_filter", auCriteria);
			commandSwitchForm.putParameter("param_root_level_name", "Претензии");
			commandSwitchForm.actionPerformed(null);
		}
	}

	public static class MakeEditable extends BackgroundAction {

		private GenericWidget widget;

		public MakeEditable(Director director, GenericWidget widget) {
			super(MAKE_EDITABLE,
					"Сделать редактируемой",
					UiUtils.createDefaultIcon(FontAwesome.PENCIL_SQUARE_O, 11, UIManager.getColor("Widget.headerTextColor")),
					"Сделать редактируемой",
					null,
					null,
					director);
			setActionCode(62);			
			this.widget = widget;
			ActionCheckerImpl checker = new ActionCheckerImpl();
			checker.addChecker(
										new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget) {
											@Override
											public boolean check() throws Exception {
												// The single-selection result is combined with the
												// transformer's claimEditionIsAllowed for the
												// selected row's model; both must be true to enable
												// the action.
												return super.check() && ((ManagerClaimsListFormTransformer) ((WidgetDirector) director).getTransformer()).claimEditionIsAllowed((ClaimsListItemModel) getData());
											}
										});
			setChecker(checker);
		}

		@Override
		protected void doIt() throws Exception {
			ClaimsListItemModel selectedClaimsListItemModel = (ClaimsListItemModel) widget.getSelectedObject();
			// Without a selected row, an error box is shown and nothing is loaded or changed.
			if (selectedClaimsListItemModel == null) {
				((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Пожалуйста, выберите претензию.", formNode, NotifyDialogForm.Type.ERROR);
				return;
			}

			ManagerClaimsListFormTransformer transformer = (ManagerClaimsListFormTransformer) ((WidgetDirector) director).getTransformer();
			// The full Claim is loaded by OID, and the numeric state check below reads this loaded
			// object, not the list row.
			Claim claim = transformer.getClaim(new OID(Integer.valueOf(selectedClaimsListItemModel.getId()))); 
			// Only states 4 and 5 go on; a claim in state 3, for example, gets the error box and
			// the method returns before any confirmation.
			if (claim.getState() != 5 && claim.getState() != 4) {
				((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Сделать редактируемой можно только отклоненную или принятую претензию.", formNode, NotifyDialogForm.Type.ERROR);
				return;
			}

			// Only an explicit RESULT_CANCEL aborts; any other value the dialog returns lets the
			// change go ahead.
			if (((FormDirector) ((MainApplet) appNode).getFormDirector()).
							showMessageBox("Вы действительно хотите сделать претензию " + selectedClaimsListItemModel.getClaimNumber() + " редактируемой?", 
												formNode, 
												NotifyDialogForm.Type.QUESTION, 
												NotifyDialogForm.DialogActions.RESULT_OK, 
												NotifyDialogForm.DialogActions.RESULT_CANCEL).
							equals(NotifyDialogForm.DialogActions.RESULT_CANCEL)) {
				return;
			}

			transformer.makeEditable(claim);
			// The action is disabled after a successful change.
			setEnabled(false);

			((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Статус изменен", formNode, NotifyDialogForm.Type.SUCCESS);
			// Reloading before refreshing makes the grid show the claim's new status.
			widget.getDatasource().reload(new EmptyFilterStub());
			widget.refresh(new EmptyFilterStub());
		}
	}

	public static class Delete extends BackgroundAction {

		private GenericWidget widget;

		public Delete(Director director, GenericWidget widget) {
			super(DELETE,
			        	"Удалить",
						UiUtils.createDefaultIcon(FontAwesome.TIMES, 11, UIManager.getColor("Widget.headerTextColor")),
			        	"Удалить претензию",
			        	null,
			        	null,
			        	director);
			setActionCode(64);			
			this.widget = widget;
			ActionCheckerImpl checker = new ActionCheckerImpl();
			checker.addChecker(
										new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget) {
											@Override
											public boolean check() throws Exception {
												// Starts from the single-selection result; the state
												// test below can only narrow it, never enable an
												// action the selection check rejected.
												boolean result =  super.check();
												// For a ClaimsListItemModel, the state must also
												// equal descriptions 0, 1 or 2; for any other data
												// type only the selection result counts.
												if (getData() instanceof ClaimsListItemModel) {
												    result &= (((ClaimsListItemModel) getData()).getState().equals(Claim.State.descriptions[0]) || 
  ((ClaimsListItemModel) getData()).getState().equals(Claim.State.descriptions[1])||
   ((ClaimsListItemModel) getData()).getState().equals(Claim.State.descriptions[2]));
												}
												return result;
											}
										});
			setChecker(checker);
		}

		protected void doIt() throws Exception {
			ClaimsListItemModel selectedClaimsListItemModel = (ClaimsListItemModel) widget.getSelectedObject();
			// As in MakeEditable, only RESULT_CANCEL stops the deletion; every other answer
			// proceeds to the delete call.
			if (((FormDirector) ((MainApplet) appNode).getFormDirector()).
							showMessageBox("Вы действительно хотите удалить претензию " + selectedClaimsListItemModel.getClaimNumber() + "?", 
											formNode, 
											NotifyDialogForm.Type.QUESTION, 
											NotifyDialogForm.DialogActions.RESULT_OK, 
											NotifyDialogForm.DialogActions.RESULT_CANCEL).
							equals(NotifyDialogForm.DialogActions.RESULT_CANCEL)) {
				return;							
			}
			((ManagerClaimsListFormTransformer) ((WidgetDirector) director).getTransformer()).delete(new OID(Integer.valueOf(selectedClaimsListItemModel.getId())));
			((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Претензия успешно удалена", formNode, NotifyDialogForm.Type.SUCCESS);
			// After the delete and the success box, the widget's datasource is reloaded and then
			// refreshed, so the removed row drops out of the list.
			widget.getDatasource().reload(new EmptyFilterStub());
			widget.refresh(new EmptyFilterStub());
		}
	}

	/**
	 * Builds its CommandSwitchForm once, so doIt and loadAndGetInvisibleForm, which
	 * InvisibleFormLoader requires, work through the same instance.
	 */
	public static class Documents extends BaseAction implements InvisibleFormLoader {

		private GenericWidget widget;
		private CommandSwitchForm commandSwitchForm;

		public Documents(Director director, GenericWidget widget) {
			super(DOCUMENTS,
			        	"Документы по претензии",
						UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 11, UIManager.getColor("Widget.headerTextColor")),
			        	"Открыть список документов по претензии",
			        	null,
			        	null,
			        	director);
			setActionCode(65);						

			ActionCheckerImpl checker = new ActionCheckerImpl();
		    checker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget));
		    setChecker(checker);


			this.widget = widget;
			// The form name and root level are put on the instance once, here; only the filter is
			// put again on each run.
			commandSwitchForm = new CommandSwitchForm(director, formNode);
			commandSwitchForm.putParameter("param_form_name", ClaimDocsListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_claims_list_form_commands.claim_docs_list_form") + "     ");
			commandSwitchForm.putParameter("param_root_level_name", "Претензии");
		}

		protected void doIt() throws Exception {
			ClaimsListItemModel selectedClaimsListItemModel = (ClaimsListItemModel) widget.getSelectedObject();
			AuCriteria auCriteria = new AuCriteria("ClaimId", new OID(Integer.valueOf(selectedClaimsListItemModel.getId())));
			// Each run puts the current row's ClaimId filter on the shared instance before
			// switching.
			commandSwitchForm.putParameter("param_filter", auCriteria);
			commandSwitchForm.actionPerformed(null);
		}
		
		public UiNode loadAndGetInvisibleForm(Object param) {
			// Delegates to the shared CommandSwitchForm, which holds the form name, the root level
			// and any filter put on it by an earlier doIt.
			return commandSwitchForm.loadAndGetInvisibleForm(param);
		}
	}

}
