/*
 * Defines the two buttons of the news users-and-groups prefilter dialog as BaseAction subclasses
 * bound to a director. Ok reads the filter mask from that director's transformer and closes the
 * modal dialog with it as the result. Close closes the same dialog with null instead.
 */
package compass.aurora.client.newui.is.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.is.data.impl.NewsUsersAndGroupsPrefilterFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;
import core.aurora.service.log.LoggerContainer;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class NewsUsersAndGroupsPrefilterFormCommands {

  /**
   * Action keys passed as the first BaseAction constructor argument. OK is shared by the button
   * below.
   */
  public final static String CANCEL = "CANCEL";
  public final static String OK = "OK";

  public static class Ok extends BaseAction {
    public Ok(Director director) {
      super(OK, Glossary.get("glossary.button.ok"),
          UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor("Widget.headerTextColor")),
          null, null, null, director);
      setActionCode(0);
    }

    @Override
    protected void doIt() throws Exception {
      WidgetDirector wd = (WidgetDirector) director;
      AuCriteria c = new AuCriteria();
      // The director must be a WidgetDirector whose transformer is a
      // NewsUsersAndGroupsPrefilterFormTransformer, or this cast throws ClassCastException.
      NewsUsersAndGroupsPrefilterFormTransformer t = (NewsUsersAndGroupsPrefilterFormTransformer) ((WidgetDirector) director).getTransformer();
      Object result = t.getFilterMask();
      // The mask is logged at warning level before being handed to destroyModal as the dialog's
      // result.
      LoggerContainer.warning("NEW MASK=" + result);
      ((DialogForm) formNode).destroyModal(result);
    }
  }

  /**
   * Cancels the dialog: destroyModal gets null where Ok passes the mask, so a null result marks
   * the cancel path.
   */
  public static class Close extends BaseAction {
    public Close(Director director) {
      super(CANCEL, Glossary.get("glossary.button.cancel"),
          UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")),
          null, null, null, director);
      setActionCode(0);
    }

    @Override
    protected void doIt() throws Exception {
      ((DialogForm) formNode).destroyModal(null);
    }
  }

}
