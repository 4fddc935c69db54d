/*
 * Supplies the actions of a form that shows one claim: making it editable, printing it and opening
 * its documents. Each action reads the current Claim from the director's transformer, casting the
 * director to WidgetDirector and the transformer to ManagerClaimFormTransformer, so they only work
 * under such a director. The status change runs as a background action that asks for confirmation
 * first. On success it disables itself and switches the view back to the claims list. The
 * documents action switches to a documents list filtered by the claim's OID.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.business.claims.Claim;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.claims.data.impl.ManagerClaimFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.impl.ClaimDocsListForm;
import compass.aurora.client.newui.manager.claims.widget.impl.ManagerClaimsListForm;
import compass.aurora.client.newui.print.impl.ClaimDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.employee.claims.print.PrintableClaimForm;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerClaimFormCommands {

	/**
	 * Action keys handed to the base constructors; onSuccess looks MAKE_EDITABLE up again through
	 * director.getAction, so the value must match the key the action is registered under.
	 */
	public static final String MAKE_EDITABLE = "MAKE_EDITABLE",
	                           PRINT = "PRINT",
	                           DOCUMENTS = "DOCUMENTS";

	public static class MakeEditable extends BackgroundAction {

		private Claim claim;
		private ManagerClaimFormTransformer transformer;

		public MakeEditable(Director director) {
			super(	MAKE_EDITABLE,
					"Сделать редактируемой",
					UiUtils.createDefaultIcon(FontAwesome.PENCIL, 11, UIManager.getColor("Widget.headerTextColor")),
					"Сделать редактируемой",
					null,
					null,
					director);
			setActionCode(62);
		}
		
		@Override
		protected void beforeDoing() {
			// Caches the transformer and claim in fields; doIt reads only these fields, so it
			// depends on this hook having run first.
			transformer = (ManagerClaimFormTransformer) ((WidgetDirector) director).getTransformer();
			claim = transformer.getClaim();		

			// Only an answer equal to RESULT_OK passes true to setDoAnyway; cancelling or any
			// other dialog result passes false.
			setDoAnyway(((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Вы действительно хотите сделать претензию " + claim.getClaimNumber() + " редактируемой?", formNode, NotifyDialogForm.Type.QUESTION, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK));
		};
		
		@Override
		protected void doIt() throws Exception {
			transformer.setEditable(claim);
		}
		
		@Override
		public void onSuccess(Object result) {
			setEnabled(false);
			// Disables this instance and also whatever action the director has registered under
			// MAKE_EDITABLE.
			director.getAction(MAKE_EDITABLE).setEnabled(false);
			
			((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Статус изменен", formNode, NotifyDialogForm.Type.SUCCESS);
			
			// The claim's status changed, so the view switches to the claims list; the form name
			// is the list form's class name, then '#', then its glossary title.
			CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
			commandSwitchForm.putParameter("param_form_name", ManagerClaimsListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_claim_form_commands.manager_claims_list_form"));
			commandSwitchForm.putParameter("param_root_level_name", "Претензии");
			commandSwitchForm.actionPerformed(null);					
		}
		
		/**
		 * Shows the message of the wrapped cause when there is one, otherwise the message of the
		 * exception itself.
		 */
		@Override
		protected void onError(Exception e) {
			((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Ошибка изменения статуса претензии:\n" + (e.getCause() != null ? e.getCause() : e).getMessage(), formNode, NotifyDialogForm.Type.ERROR);
		}
		
	}
	
	public static class Print extends CommandPrint {

		public Print(Director director) {
			super(director, PRINT);
			setActionCode(0);
		}
		
		protected void doIt() throws Exception {			
			Claim claim = ((ManagerClaimFormTransformer) ((WidgetDirector) director).getTransformer()).getClaim(); 			
			// The delegate must be assigned before super.doIt(), which works from
			// businessObjectDelegate; it pairs the current claim with PrintableClaimForm's class
			// name.
			businessObjectDelegate = new ClaimDelegate(claim, PrintableClaimForm.class.getName());
			super.doIt();
		}
		
	}	
	
	public static class Documents extends BaseAction {

		public Documents(Director director) {
			super(DOCUMENTS,
			        	"Документы по претензии",
						UiUtils.createDefaultIcon(FontAwesome.FILES_O, 11, UIManager.getColor("Widget.headerTextColor")),
			        	"Документы по претензии",
			        	null,
			        	null,
			        	director);
			setActionCode(65);					
		}
		
		protected void doIt() throws Exception {
			CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
			commandSwitchForm.putParameter("param_form_name", ClaimDocsListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_claim_form_commands.claim_docs_list_form") + "    ");
			// Restricts the documents list to this claim by wrapping the claim's OID value in a
			// ClaimId criterion passed as param_filter.
			AuCriteria auCriteria = new AuCriteria("ClaimId", new OID(((ManagerClaimFormTransformer) ((WidgetDirector) director).getTransformer()).getClaim().getOid()));															
			commandSwitchForm.putParameter("param_filter", auCriteria);			
			commandSwitchForm.putParameter("param_root_level_name", "Претензии");
			commandSwitchForm.actionPerformed(null);					
		}		
	}		

}
