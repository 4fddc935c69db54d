/*
 * Defines the OK and Cancel actions for the modal dialog that edits a claim item block. Both
 * actions ask the director's EditClaimItemBlockFormTransformer to prepare its model. Ok passes
 * true and hands the returned object to destroyModalAndChangeParentFormData. Close passes false,
 * discards the result and closes the dialog with null.
 */
package compass.aurora.client.newui.manager.claims.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.claims.data.impl.EditClaimItemBlockFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class EditClaimItemBlockFormCommands {

	public static final String OK = "OK";
	public static final String CANCEL = "CANCEL";

	public static class Ok extends BaseAction {
		public Ok(Director director) {
			super(OK, Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor("Widget.headerTextColor")), null, null, null, director);
			setActionCode(0);
		}

		/**
		 * The prepared model goes to the parent form as the dialog closes; formNode must be a
		 * DialogForm and the transformer an EditClaimItemBlockFormTransformer.
		 */
		@Override
		protected void doIt() throws Exception {
			((DialogForm)formNode).destroyModalAndChangeParentFormData(((EditClaimItemBlockFormTransformer)((WidgetDirector)director).getTransformer()).prepareModelBeforeReturn(true));
		}
	}
	public static class Close extends BaseAction {
		public Close(Director director) {
			super(CANCEL, Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")), null, null, null, director);
			setActionCode(0);
		}

		/**
		 * prepareModelBeforeReturn(false) runs before destroyModal and its result is ignored, so
		 * the parent receives null rather than new data.
		 */
		@Override
		protected void doIt() throws Exception {
			((EditClaimItemBlockFormTransformer)((WidgetDirector)director).getTransformer()).prepareModelBeforeReturn(false);
			((DialogForm)formNode).destroyModal(null);
		}
	}

}
