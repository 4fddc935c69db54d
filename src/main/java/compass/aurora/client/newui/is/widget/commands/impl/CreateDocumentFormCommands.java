/*
 * Supplies the three toolbar actions of the document-creation form: saving it, editing its filter
 * mask through a dialog, and resetting that mask. Every action reaches the form's
 * CreateDocumentFormTransformer by casting its director to WidgetDirector. It must therefore be
 * built with a WidgetDirector whose transformer has that type, or the casts throw
 * ClassCastException. Both filter actions change the mask held by the transformer, then refresh
 * the side tree widget and the predefined-filter text pane with an EmptyFilterStub. Save calls the
 * transformer's save and then moves the director back to the form's parent node.
 */
package compass.aurora.client.newui.is.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.is.data.impl.CreateDocumentFormTransformer;
import compass.aurora.client.newui.is.data.model.FilterHelper;
import compass.aurora.client.newui.is.widget.impl.CreateDocumentForm;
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

public class CreateDocumentFormCommands {

    /**
     * Passed as the first super-constructor argument of the matching action.
     */
    public static final String SAVE = "SAVE";
    public static final String EDIT_FILTER = "EDIT_FILTER";
    public static final String RESET_FILTER = "RESET_FILTER";

    public static class Save extends BackgroundAction {

        private GenericTreeWidget2 treeWidget;

        /**
         * Label and tooltip are both the Russian word for Save. The icon is an 11-point
         * floppy-disk glyph tinted with Widget.headerTextColor from the Swing UIManager defaults.
         */
        public Save(Director director) {
            super(CreateDocumentFormCommands.SAVE, "Сохранить",
                    UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11f, UIManager.getColor("Widget.headerTextColor")), "Сохранить",
                    null, null, director);
            setActionCode(0);
        }

        /**
         * Any exception from the casts or from save leaves doIt, as its throws clause allows.
         */
        @Override
        protected void doIt() throws Exception {
            treeWidget = (GenericTreeWidget2) formNode.getChildrens().get(CreateDocumentForm.SIDE_WIDGET_NAME);
            CreateDocumentFormTransformer transformer = (CreateDocumentFormTransformer) ((WidgetDirector) director).getTransformer();
            transformer.save("");
        }

        /**
         * Ignores result and returns the director to the parent of this form's node.
         */
        @Override
        protected void onSuccess(Object result) throws Exception {
            ((WidgetDirector) director).back(formNode.getParentNode());
        }

    }

    public static class EditFilter extends BaseAction {

        private GenericTreeWidget2 treeWidget;
        /**
         * A field initializer runs right after the super(...) call, so this reads formNode as the
         * base constructor left it. The pane is looked up once per action instance, not on each
         * doIt.
         */
        private TextPaneWidget predefinedFilterWidget = (TextPaneWidget) formNode.getChildrens().get(CreateDocumentForm.PREDEFINED_FILTER_WIDGET_NAME);

        public EditFilter(Director director) {
            super(CreateDocumentFormCommands.EDIT_FILTER, Glossary.get("glossary.button.edit"),
                    UiUtils.createDefaultIcon(FontAwesome.PENCIL, 11f, UIManager.getColor("Widget.headerTextColor")), Glossary.get("glossary.button.edit"),
                    null, null, director);
            setActionCode(0);
        }

        /**
         * The dialog is seeded with the transformer's current mask. Example: the mask is 5 and the
         * dialog yields 9, so the transformer gets 9 and both widgets refresh. If the dialog
         * yields null, the mask stays 5 and nothing is refreshed. Unlike ResetFilter, the refresh
         * is done here inside doIt, so it only happens when a new mask came back.
         */
        @Override
        protected void doIt() throws Exception {
            treeWidget = (GenericTreeWidget2) formNode.getChildrens().get(CreateDocumentForm.SIDE_WIDGET_NAME);
            CreateDocumentFormTransformer transformer = (CreateDocumentFormTransformer) ((WidgetDirector) director).getTransformer();

            NewsUsersAndGroupsPrefilterForm prefilterForm = new NewsUsersAndGroupsPrefilterForm("Параметры фильтрации",
                    formNode, transformer.getFilterMask(), "");
            prefilterForm.createUi();
            prefilterForm.initialize();
            // The dialog result is cast to Integer; a value of another type would throw
            // ClassCastException.
            Integer newMask = (Integer) prefilterForm.showModal();
            if (newMask != null) {
                transformer.setFilterMask(newMask);
                treeWidget.refresh(new EmptyFilterStub());
                predefinedFilterWidget.refresh(new EmptyFilterStub());
            }
        }

    }

    public static class ResetFilter extends BaseAction {

        private GenericTreeWidget2 treeWidget;
        /**
         * Evaluated once, right after super(...) returns, using formNode as the base constructor
         * set it.
         */
        private TextPaneWidget predefinedFilterWidget = (TextPaneWidget) formNode.getChildrens().get(CreateDocumentForm.PREDEFINED_FILTER_WIDGET_NAME);

        public ResetFilter(Director director) {
            super(CreateDocumentFormCommands.RESET_FILTER, "Очистить",
                    UiUtils.createDefaultIcon(FontAwesome.FILTER, 11f, UIManager.getColor("Widget.headerTextColor")), "Очистить", null,
                    null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            treeWidget = (GenericTreeWidget2) formNode.getChildrens().get(CreateDocumentForm.SIDE_WIDGET_NAME);
            CreateDocumentFormTransformer transformer = (CreateDocumentFormTransformer) ((WidgetDirector) director).getTransformer();
            transformer.setFilterMask(FilterHelper.DEFAULT_MASK);
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            treeWidget.refresh(new EmptyFilterStub());
            predefinedFilterWidget.refresh(new EmptyFilterStub());
        }

    }

}
