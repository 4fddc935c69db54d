/*
 * Defines the single Save action for the declaration creation form. doIt takes the director's
 * transformer, casts it to CreateDeclarationFormTransformer and calls save. onSuccess then sends
 * the director back to the form's parent node.
 */
package compass.aurora.client.newui.is.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.is.data.impl.CreateDeclarationFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class NewsCreateDeclarationFormCommands {

  public static final String SAVE = "SAVE";

  public static class Save extends BackgroundAction {

    public Save(Director director) {
      super(SAVE, "Сохранить", UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11, UIManager.getColor("Widget.headerTextColor")),
          "Сохранить", null, null, director);
      setActionCode(0);
    }


    protected void doIt() throws Exception {
      // This cast requires the director to be a WidgetDirector whose transformer is a
      // CreateDeclarationFormTransformer; otherwise it throws ClassCastException.
      CreateDeclarationFormTransformer transformer = (CreateDeclarationFormTransformer) ((WidgetDirector) director)
          .getTransformer();
      transformer.save("");
    }

    protected void onSuccess(Object result) throws Exception {
      ((WidgetDirector) director).back(formNode.getParentNode());
    }
  }
}
