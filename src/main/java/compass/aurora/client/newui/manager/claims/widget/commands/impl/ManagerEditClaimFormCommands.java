/*
 * Each nested class is one toolbar action tied to a director whose transformer is a
 * ManagerEditClaimFormTransformer. AcceptAll and RejectAll change the decisions at once and
 * refresh the grid. Save, Reject and Accept run as background actions. Reject and Accept first ask
 * for confirmation, and afterwards report the new state and return to the parent form. The five
 * processing actions share one right code and one checker; Documents and Print use neither, but
 * both read the loaded claim.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.business.claims.Claim;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.impl.ManagerEditClaimFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.impl.ClaimDocsListForm;
import compass.aurora.client.newui.print.impl.ClaimDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.Refreshable;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionChecker;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.employee.claims.print.PrintableClaimForm;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Actions of the manager's claim edit form: accept or reject every item, save the decisions,
 * finish the claim as accepted ("Кредитовать") or rejected, open its documents and print it. The
 * processing actions are available only while the claim may be processed (its damage sorting list
 * is ready when it needs one) and it is no longer new. Each one reads the claim from the
 * director's ManagerEditClaimFormTransformer.
 */
public class ManagerEditClaimFormCommands {

	/**
	 * Ids handed to the action constructors, one for each action class below.
	 */
	public static final String ACCEPT_ALL = "ACCEPT_ALL",
	                           REJECT_ALL = "REJECT_ALL",
	                           SAVE = "SAVE",
	                           REJECT = "REJECT",
	                           ACCEPT = "ACCEPT",
	                           DOCUMENTS = "DOCUMENTS",
	                           PRINT = "PRINT";

	/** The right to process claims. */
	public static final int PROCESS_RIGHT = 61;

	private static ManagerEditClaimFormTransformer transformerOf(Director director) {
		// Assumes the director is a WidgetDirector holding a ManagerEditClaimFormTransformer; any
		// other setup throws ClassCastException at the first action or check.
		return (ManagerEditClaimFormTransformer) ((WidgetDirector) director).getTransformer();
	}

	private static FormDirector formDirector(Object appNode) {
		// appNode must be the MainApplet, because its form director shows every message box here.
		return (FormDirector) ((MainApplet) appNode).getFormDirector();
	}

	/**
	 * Enabled while the claim may be processed: editable, not new, and with its damage sorting list
	 * ready when it needs one.
	 */
	private static ActionChecker processingChecker(final Director director) {
		return new ActionChecker() {
			@Override
			public boolean check() throws Exception {
				ManagerEditClaimFormTransformer transformer = transformerOf(director);
				// The null test comes first and && stops at the first false, so a form without a
				// claim is never asked the other checks.
				return transformer.getClaim() != null && transformer.isEditable() && transformer.checkActionsStates()
						&& !transformer.isNewClaim();
			}
		};
	}

	/**
	 * Reloads the items grid after the decisions changed.
	 */
	private static void reloadItems(Director director) throws Exception {
		// A director that is not Refreshable keeps the old grid after the decisions change.
		if (director instanceof Refreshable) {
			((Refreshable) director).refresh(new EmptyFilterStub());
		}
	}

	public static class AcceptAll extends BaseAction {

		public AcceptAll(Director director) {
			super(ACCEPT_ALL, "Принять все",
					UiUtils.createDefaultIcon(FontAwesome.CHECK_SQUARE_O, 11, UIManager.getColor("Widget.headerTextColor")),
					"Принять все позиции претензии", null, null, director);
			// The same right code and checker as the other processing actions, so all five are
			// enabled or disabled together.
			setActionCode(PROCESS_RIGHT);
			setChecker(processingChecker(director));
		}

		@Override
		protected void doIt() throws Exception {
			// The decisions change first and the grid reloads after, so it rebuilds from the
			// changed decisions.
			transformerOf(director).acceptAll();
			reloadItems(director);
		}
	}

	public static class RejectAll extends BaseAction {

		public RejectAll(Director director) {
			super(REJECT_ALL, "Отклонить все",
					UiUtils.createDefaultIcon(FontAwesome.SQUARE_O, 11, UIManager.getColor("Widget.headerTextColor")),
					"Отклонить все позиции претензии", null, null, director);
			setActionCode(PROCESS_RIGHT);
			setChecker(processingChecker(director));
		}

		@Override
		protected void doIt() throws Exception {
			transformerOf(director).rejectAll();
			reloadItems(director);
		}
	}

	/**
	 * Saves the decisions on the items; a claim with an item whose counts do not add up is refused
	 * with the transformer's message.
	 */
	public static class Save extends BackgroundAction {

		public Save(Director director) {
			// Runs in the background, so the user sees the outcome only through onSuccess or
			// onError.
			super(SAVE, "Сохранить",
					UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11, UIManager.getColor("Widget.headerTextColor")),
					"Сохранить претензию", null, null, director);
			setActionCode(PROCESS_RIGHT);
			setChecker(processingChecker(director));
		}

		@Override
		protected void doIt() throws Exception {
			transformerOf(director).save("");
		}

		@Override
		protected void onSuccess(Object result) throws Exception {
			formDirector(appNode).showMessageBox("Претензия сохранена", formNode, NotifyDialogForm.Type.SUCCESS);
		}

		@Override
		protected void onError(Exception e) {
			// The exception's own message follows the fixed text, so a refused save shows the
			// transformer's reason.
			formDirector(appNode).showMessageBox("Ошибка сохранения претензии:\n" + e.getMessage(), formNode,
					NotifyDialogForm.Type.ERROR);
		}
	}

	/**
	 * Finishes the claim: rejects every item, then the claim.
	 */
	public static class Reject extends BackgroundAction {

		public Reject(Director director) {
			super(REJECT, "Отклонить",
					UiUtils.createDefaultIcon(FontAwesome.TIMES, 11, UIManager.getColor("Widget.headerTextColor")),
					"Отклонить претензию", null, null, director);
			setActionCode(PROCESS_RIGHT);
			setChecker(processingChecker(director));
		}

		@Override
		protected void beforeDoing() throws Exception {
			// Reads the claim number before doing anything, so a missing claim fails here rather
			// than in doIt.
			setDoAnyway(ask(appNode, formNode, "Вы действительно хотите отклонить претензию "
					+ transformerOf(director).getClaim().getClaimNumber() + "?"));
		}

		@Override
		protected void doIt() throws Exception {
			transformerOf(director).reject();
		}

		@Override
		protected void onSuccess(Object result) throws Exception {
			// The claim is read from the transformer after reject, so the message shows the state
			// it now holds.
			finished(director, appNode, formNode, transformerOf(director).getClaim());
		}

		@Override
		protected void onError(Exception e) {
			formDirector(appNode).showMessageBox("Ошибка обработки претензии:\n" + e.getMessage(), formNode,
					NotifyDialogForm.Type.ERROR);
		}
	}

	/**
	 * Finishes the claim with the decisions on its items: accepted when some item is accepted,
	 * otherwise rejected.
	 */
	public static class Accept extends BackgroundAction {

		public Accept(Director director) {
			super(ACCEPT, "Кредитовать",
					UiUtils.createDefaultIcon(FontAwesome.CHECK, 11, UIManager.getColor("Widget.headerTextColor")),
					"Кредитовать претензию", null, null, director);
			setActionCode(PROCESS_RIGHT);
			setChecker(processingChecker(director));
		}

		@Override
		protected void beforeDoing() throws Exception {
			setDoAnyway(ask(appNode, formNode, "Вы действительно хотите кредитовать претензию "
					+ transformerOf(director).getClaim().getClaimNumber() + "?"));
		}

		@Override
		protected void doIt() throws Exception {
			transformerOf(director).accept();
		}

		@Override
		protected void onSuccess(Object result) throws Exception {
			// As in Reject, the message is built from the claim after accept has run, so it shows
			// whichever final state accept chose.
			finished(director, appNode, formNode, transformerOf(director).getClaim());
		}

		@Override
		protected void onError(Exception e) {
			formDirector(appNode).showMessageBox("Ошибка обработки претензии:\n" + e.getMessage(), formNode,
					NotifyDialogForm.Type.ERROR);
		}
	}

	private static boolean ask(UiNode.App appNode, UiNode formNode, String question) {
		// Only an explicit OK counts: cancel, closing the dialog or a null result all give false,
		// since equals is called on the constant.
		return NotifyDialogForm.DialogActions.RESULT_OK.equals(formDirector(appNode).showMessageBox(question, formNode,
				NotifyDialogForm.Type.QUESTION, NotifyDialogForm.DialogActions.RESULT_OK,
				NotifyDialogForm.DialogActions.RESULT_CANCEL));
	}

	/**
	 * Tells the claim's new state and goes back to the form the claim was opened from.
	 */
	private static void finished(Director director, UiNode.App appNode, UiNode formNode, Claim claim) {
		// The state number indexes Claim.State.descriptions directly, so a number outside the
		// array throws.
		formDirector(appNode).showMessageBox("Претензия " + claim.getClaimNumber() + ": "
				+ Claim.State.descriptions[claim.getState()], formNode, NotifyDialogForm.Type.SUCCESS);
		((WidgetDirector) director).back(formNode.getParentNode());
	}

	public static class Documents extends BaseAction {

		public Documents(Director director) {
			super(DOCUMENTS, "Документы по претензии",
					UiUtils.createDefaultIcon(FontAwesome.FILES_O, 11, UIManager.getColor("Widget.headerTextColor")),
					"Документы по претензии", null, null, director);
			// Has no checker, unlike the processing actions, so its availability does not depend
			// on the claim's state.
			setActionCode(65);
		}

		@Override
		protected void doIt() throws Exception {
			CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
			// Form class name, then '#', then the glossary title, passed to the switch command as
			// one string.
			commandSwitchForm.putParameter("param_form_name", ClaimDocsListForm.class.getName() + "#"
					+ Glossary.get("glossary.forms.manager_claim_form_commands.claim_docs_list_form") + "    ");
			// Filters the documents list to this claim by putting its oid under the key ClaimId.
			commandSwitchForm.putParameter("param_filter", new AuCriteria("ClaimId", transformerOf(director).getClaim().getOid()));
			commandSwitchForm.putParameter("param_root_level_name", "Претензии");
			commandSwitchForm.actionPerformed(null);
		}
	}

	public static class Print extends CommandPrint {

		public Print(Director director) {
			super(director, PRINT);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// Built on every click, so the printout uses the claim the form holds now rather than
			// at construction; it must be set before super.doIt prints.
			businessObjectDelegate = new ClaimDelegate(transformerOf(director).getClaim(), PrintableClaimForm.class.getName());
			super.doIt();
		}
	}
}
