/*
 * Defines the Save, Send, Print and SwitchList actions for the discount request editor. Save and
 * Send call save or send with an empty string on the director's transformer. Their callbacks show
 * a success or error message through the applet's FormDirector, and Send then goes back to the
 * parent form. Print takes the DiscountRequest from the EditDiscountRequestFormTransformer, pairs
 * it with PrintableDiscountRequestForm in a claim document delegate, stores its oid as the
 * DiscountRequestId application property and defers to CommandPrint. SwitchList calls switchList
 * only when the director is an EditDiscountRequestFormDirector.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.business.claims.DiscountRequest;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.claims.data.impl.EditDiscountRequestFormTransformer;
import compass.aurora.client.newui.manager.claims.widget.impl.EditDiscountRequestFormDirector;
import compass.aurora.client.newui.print.impl.AbstractClaimDocumentDelegate;
import compass.aurora.client.newui.print.impl.PrintableDiscountRequestForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class EditDiscountRequestFormCommands {

	public static final String SAVE = "SAVE";
	public static final String SEND = "SEND";
	public static final String PRINT = "PRINT";
	public static final String SWITCHLIST = "SWITCHLIST";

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
		 * The cast assumes appNode is a MainApplet; the message box is shown against the current
		 * formNode.
		 */
		@Override
		protected void onSuccess(Object param) {
			((FormDirector)((MainApplet)this.appNode).getFormDirector()).showMessageBox("Документ сохранен", formNode, NotifyDialogForm.Type.SUCCESS);
		}

		/**
		 * The text after the prefix comes from the cause when the exception wraps one: a wrapper
		 * around an exception with message X shows X.
		 */
		@Override
		protected void onError(Exception e) {
			((FormDirector)((MainApplet)this.appNode).getFormDirector()).showMessageBox("Ошибка сохранения документа: "+(e.getCause() != null ? e.getCause() : e).getMessage(), formNode, NotifyDialogForm.Type.ERROR);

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
		 * The success message is shown first; then the director returns to the parent node of this
		 * form.
		 */
		@Override
		protected void onSuccess(Object param) {
			((FormDirector)((MainApplet)this.appNode).getFormDirector()).showMessageBox("Документ отправлен", formNode, NotifyDialogForm.Type.SUCCESS);
			((WidgetDirector)director).back(formNode.getParentNode());
		}

		/**
		 * The same cause-first rule as Save.onError picks the message, prefixed for a send
		 * failure.
		 */
		@Override
		protected void onError(Exception e) {
			((FormDirector)((MainApplet)this.appNode).getFormDirector()).showMessageBox("Ошибка отправки документа: "+(e.getCause() != null ? e.getCause() : e).getMessage(), formNode, NotifyDialogForm.Type.ERROR);

		}

	}

	public static class Print extends CommandPrint {

		public Print(Director director) {
			super(director, PRINT);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// The request is read from the transformer when the action runs, so the transformer
			// must be an EditDiscountRequestFormTransformer.
			DiscountRequest discountRequest = ((EditDiscountRequestFormTransformer) (((WidgetDirector) director)
					.getTransformer())).getDiscountRequest();

			// The delegate and DiscountRequestId are assigned before super.doIt(), so the
			// inherited print step finds them already set.
			businessObjectDelegate = new AbstractClaimDocumentDelegate(discountRequest, PrintableDiscountRequestForm.class
					.getName());

			((MainApplet) appNode).getApplication().putProperty("DiscountRequestId",
					discountRequest.getOid());
			super.doIt();
		}
	}
	public static class SwitchList extends BaseAction {
		public SwitchList(Director director) {
			super(SWITCHLIST, "Полный/неполный список", UiUtils.createDefaultIcon(FontAwesome.LIST, 11, UIManager.getColor("Widget.headerTextColor")), "Полный/неполный список", null, null, director);
			setActionCode(0);
		}

		@Override
		protected void doIt() throws Exception {
			// With any other director type the action does nothing and raises no error.
			if (director instanceof EditDiscountRequestFormDirector) {
				((EditDiscountRequestFormDirector) director).switchList();
			}
		}

	}

}
