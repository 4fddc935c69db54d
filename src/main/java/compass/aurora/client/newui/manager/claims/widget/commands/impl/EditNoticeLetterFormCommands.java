/*
 * Defines the Save, Send and Print actions for the notice letter editor. Save and Send call save
 * or send with an empty string on the director's transformer. Their callbacks show a success or
 * error message box through the FormDirector obtained from the MainApplet, and Send also goes back
 * to the parent of the current form on success. Print reads the NoticeLetter from the
 * EditNoticeLetterFormTransformer and wraps it with PrintableNoticeLetterForm in a claim document
 * delegate. It stores the letter's oid as the NoticeLetterId application property, then hands over
 * to CommandPrint.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.business.claims.NoticeLetter;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.claims.data.impl.EditNoticeLetterFormTransformer;
import compass.aurora.client.newui.print.impl.AbstractClaimDocumentDelegate;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.impl.CommandPrint;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.ui.claims.print.PrintableNoticeLetterForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class EditNoticeLetterFormCommands {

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
		 * The cast assumes appNode is a MainApplet; the message box is shown against the current
		 * formNode.
		 */
		@Override
		protected void onSuccess(Object param) {
			((FormDirector)((MainApplet)this.appNode).getFormDirector()).showMessageBox("Документ сохранен", formNode, NotifyDialogForm.Type.SUCCESS);
		}

		/**
		 * The message takes the cause's text when the exception wraps one, otherwise the
		 * exception's own text.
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
		 * The success message is shown before the director returns to the parent node of this
		 * form.
		 */
		@Override
		protected void onSuccess(Object param) {
			((FormDirector)((MainApplet)this.appNode).getFormDirector()).showMessageBox("Документ отправлен", formNode, NotifyDialogForm.Type.SUCCESS);
			((WidgetDirector)director).back(formNode.getParentNode());
		}

		/**
		 * The cause-first rule here matches Save.onError.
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
			// The transformer must be an EditNoticeLetterFormTransformer; the letter is read from
			// it each time the action runs.
			NoticeLetter noticeLetter = (((EditNoticeLetterFormTransformer) ((WidgetDirector) director)
					.getTransformer())).getNoticeLetter();
			// The print form class comes from the compass.aurora.client.ui.claims.print package;
			// only its name is passed to the delegate.
			businessObjectDelegate = new AbstractClaimDocumentDelegate(noticeLetter, PrintableNoticeLetterForm.class
					.getName());

			((MainApplet) appNode).getApplication().putProperty("NoticeLetterId", noticeLetter.getOid());

			// The delegate and the NoticeLetterId property are set first, so the inherited print
			// step runs with both in place.
			super.doIt();
		}
	}

}
