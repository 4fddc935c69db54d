/*
 * Provides three toolbar actions for the user-group creation form. Each action gets an icon and a
 * label, and is bound to a director whose transformer holds the form's state. Save asks the
 * transformer to save, then returns the director to the form's parent node. EditFilter opens a
 * modal prefilter dialog seeded with the current filter mask; when the dialog returns a mask, it
 * stores the mask and refreshes the side tree and the predefined-filter pane. ResetFilter restores
 * the default mask and refreshes the same two widgets. All the actions find their child widgets by
 * name in formNode, so the form must register them under CreateUserGroupForm's widget names.
 */
package compass.aurora.client.newui.is.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.is.data.impl.CreateUserGroupFormTransformer;
import compass.aurora.client.newui.is.data.model.FilterHelper;
import compass.aurora.client.newui.is.widget.impl.CreateUserGroupForm;
import compass.aurora.client.newui.is.widget.impl.NewsUsersAndGroupsPrefilterForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.GenericTreeWidget2;
import compass.aurora.client.newui.widget.impl.TextPaneWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class CreateUserGroupFormCommands {
  public final static String SAVE = "SAVE";
  public final static String EDIT_FILTER = "EDIT_FILTER";
  public final static String RESET_FILTER = "RESET_FILTER";

  public static class Save extends BackgroundAction {
    private GenericTreeWidget2 treeWidget;

    public Save(Director director) {
      super(SAVE, "Сохранить",
          UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11, UIManager.getColor("Widget.headerTextColor")), "Сохранить",
          null, null, director);
      setActionCode(0);
    }

    protected void doIt() throws Exception {
      // The tree is looked up by name from formNode's children each time the action runs; the cast
      // throws ClassCastException if a different widget type is registered under that name.
      treeWidget = (GenericTreeWidget2) formNode.getChildrens().get(CreateUserGroupForm.SIDE_WIDGET_NAME);
      CreateUserGroupFormTransformer transformer = (CreateUserGroupFormTransformer) ((WidgetDirector) director
          ).getTransformer();
      transformer.save("");
    }

    /**
     * Passing the form's parent node makes the director navigate back there after the save.
     */
    protected void onSuccess(Object result) throws Exception {
      ((WidgetDirector) director).back(formNode.getParentNode());
    }
  }

  public static class EditFilter extends BaseAction {
    private GenericTreeWidget2 treeWidget;
    /**
     * This initializer runs while the action is being constructed, so formNode must already be
     * usable at that point, unlike treeWidget, which is resolved later in doIt.
     */
    private TextPaneWidget predefinedFilterWidget = (TextPaneWidget) formNode.getChildrens().get(CreateUserGroupForm.PREDEFINED_FILTER_WIDGET_NAME);

    public EditFilter(Director director) {
      super(EDIT_FILTER, Glossary.get("glossary.button.edit"),
          UiUtils.createDefaultIcon(FontAwesome.PENCIL, 11, UIManager.getColor("Widget.headerTextColor")), Glossary.get("glossary.button.edit"),
          null, null, director);
      setActionCode(0);
    }

    protected void doIt() throws Exception {
      treeWidget = (GenericTreeWidget2) formNode.getChildrens().get(CreateUserGroupForm.SIDE_WIDGET_NAME);
      CreateUserGroupFormTransformer transformer = (CreateUserGroupFormTransformer) ((WidgetDirector) director)
          .getTransformer();
      // The dialog starts from the transformer's current mask, so an edit builds on the active
      // filter instead of the default.
      NewsUsersAndGroupsPrefilterForm prefilterForm = new NewsUsersAndGroupsPrefilterForm("Параметры фильтрации", formNode,
          transformer.getFilterMask(), "");
      prefilterForm.createUi();
      prefilterForm.initialize();
      // A null result leaves the mask and both widgets unchanged.
      Integer newMask = (Integer) prefilterForm.showModal();
      if (newMask != null) {
        transformer.setFilterMask(newMask);
        // Both the tree and the filter text pane are refreshed so the two views stay consistent
        // with the new mask.
        treeWidget.refresh(new EmptyFilterStub());
        predefinedFilterWidget.refresh(new EmptyFilterStub());
      }
    }

  }

  public static class ResetFilter extends BaseAction {
    private GenericTreeWidget2 treeWidget;
    private TextPaneWidget predefinedFilterWidget = (TextPaneWidget) formNode.getChildrens().get(CreateUserGroupForm.PREDEFINED_FILTER_WIDGET_NAME);

    public ResetFilter(Director director) {
      super(RESET_FILTER, "Очистить", UiUtils.createDefaultIcon(FontAwesome.FILTER, 11, UIManager.getColor("Widget.headerTextColor")),
          "Очистить", null, null, director);
      setActionCode(0);
    }

    protected void doIt() throws Exception {
      treeWidget = (GenericTreeWidget2) formNode.getChildrens().get(CreateUserGroupForm.SIDE_WIDGET_NAME);
      CreateUserGroupFormTransformer transformer = (CreateUserGroupFormTransformer) ((WidgetDirector) director)
          .getTransformer();
      // Only the mask changes here; the widget refreshes are deferred to onSuccess, which follows
      // doIt.
      transformer.setFilterMask(FilterHelper.DEFAULT_MASK);
    }

    protected void onSuccess(Object result) throws Exception {
      treeWidget.refresh(new EmptyFilterStub());
      predefinedFilterWidget.refresh(new EmptyFilterStub());
    }

  }
}
