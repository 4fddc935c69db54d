/*
 * Defines the Save, Send and Print actions for the damage sorting list editor. Save and Send call
 * save or send, with an empty string, on the director's transformer. Their onSuccess and onError
 * overrides report the outcome as a message box from the applet's FormDirector, and Send also
 * returns to the parent of the current form on success. Print takes the DamageSortingList from the
 * transformer after checkBO, wraps it in a claim document delegate and publishes its oid as an
 * application property. It then leaves the printing to CommandPrint.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.business.claims.DamageSortingList;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.claims.data.impl.EditDamageSortingListFormTransformer;
import compass.aurora.client.newui.print.impl.AbstractClaimDocumentDelegate;
import compass.aurora.client.newui.print.impl.PrintableDamageSortingListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class EditDamageSortingListFormCommands {

	public static final String SAVE = "SAVE";
	public static final String SEND = "SEND";
	public static final String PRINT = "PRINT";

	public static class Save extends BackgroundAction {
		public Save(Director director) {
			super(SAVE, "Сохранить", UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11, UIManager.getColor("Widget.headerTextColor")), "Сохранить", null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			((WidgetDirector)director).getTransformer().save("");
		}

		/**
		 * Both callbacks reach the FormDirector by casting appNode to MainApplet, so the action
		 * must run inside that applet.
		 */
		@Override
		protected void onSuccess(Object param) throws Exception {
			((FormDirector)((MainApplet)this.appNode).getFormDirector()).showMessageBox("Документ сохранен", formNode, NotifyDialogForm.Type.SUCCESS);
		}

		/**
		 * The message uses the exception's cause when there is one, otherwise the exception
		 * itself, so a wrapped failure shows the inner message.
		 */
		@Override
		protected void onError(Exception e) {
			((FormDirector)((MainApplet)this.appNode).getFormDirector()).showMessageBox("Ошибка сохранения документа:\n"+(e.getCause() != null ? e.getCause() : e).getMessage(), formNode, NotifyDialogForm.Type.ERROR);

		}

	}
	public static class Send extends BackgroundAction {
		public Send(Director director) {
			super(SEND, "Отправить", UiUtils.createDefaultIcon(FontAwesome.PAPER_PLANE, 11, UIManager.getColor("Widget.headerTextColor")), "Отправить", null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			((WidgetDirector)director).getTransformer().send("");
		}

		/**
		 * The success message is shown first; the director then goes back to the parent node of
		 * this form.
		 */
		@Override
		protected void onSuccess(Object param) throws Exception {
			((FormDirector)((MainApplet)this.appNode).getFormDirector()).showMessageBox("Документ отправлен", formNode, NotifyDialogForm.Type.SUCCESS);
			((WidgetDirector)director).back(formNode.getParentNode());
		}

		/**
		 * The same cause-first rule as Save.onError picks which message is shown.
		 */
		@Override
		protected void onError(Exception e) {
			((FormDirector)((MainApplet)this.appNode).getFormDirector()).showMessageBox("Ошибка сохранения претензии:"+(e.getCause() != null ? e.getCause() : e).getMessage(), formNode, NotifyDialogForm.Type.ERROR);

		}

	}

	public static class Print extends CommandPrint {

		public Print(Director director) {
			super(director, PRINT);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// checkBO is called before the list is read; if it throws, doIt stops before the
			// delegate or the property is set.
			EditDamageSortingListFormTransformer transformer = (EditDamageSortingListFormTransformer)((WidgetDirector) director).getTransformer();
			transformer.checkBO();

			DamageSortingList damageSortingList = transformer.getDamageSortingList();
			// The delegate and the DamageSortingListId property are both set before super.doIt(),
			// so the inherited print step runs with them in place.
			businessObjectDelegate = new AbstractClaimDocumentDelegate(damageSortingList, PrintableDamageSortingListForm.class
					.getName());

			((MainApplet)appNode).getApplication().putProperty("DamageSortingListId", damageSortingList.getOid());
			super.doIt();
		}
	}
}
