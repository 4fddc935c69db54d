/*
 * Controls the quiz assignment form. It takes the three grids back from the form by their
 * published node names and builds an AssignQuizFormTransformer for the form parameter. Each grid
 * gets its own menu action: save on the distributor grid, delete on the assigned-quiz grid and add
 * on the available-quiz grid. Selection in either quiz grid re-checks action rights. Loading fills
 * the distributor grid once, and refresh reloads only the two quiz grids.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.quiz.data.impl.AssignQuizFormTransformer;
import compass.aurora.client.newui.manager.quiz.widget.commands.impl.AssignQuizFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.events.WidgetListener;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class AssignQuizFormDirector extends WidgetDirector {

    private GridWidget sideWidget;
    private GridWidget northWidget;
    private GridWidget southWidget;

    protected AssignQuizFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        // appNode is assumed to be the MainApplet, since its application is what the transformer
        // needs.
        transformer = new AssignQuizFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

        // The lookups return the widgets registered in AssignQuizForm.createUi. If that has not
        // run yet, the static names are stale or null and these fields will not point at this
        // form's grids.
        sideWidget = (GridWidget) formNode.getChildrens().get(AssignQuizForm.SIDE_WIDGET_NAME);
        northWidget = (GridWidget) formNode.getChildrens().get(AssignQuizForm.NORTH_WIDGET_NAME);
        southWidget = (GridWidget) formNode.getChildrens().get(AssignQuizForm.SOUTH_WIDGET_NAME);
    }

    @Override
    public void setupActions() {

        addAction(new AssignQuizFormCommands.Save(this));
        // getAction looks up the action just added, by the command name it declares ("SAVE" here),
        // so these strings must match the names in AssignQuizFormCommands.
        sideWidget.addMenuButton(UiUtils.createWidgetMenuButton("Сохранить", FontAwesome.FLOPPY_O, getAction("SAVE")));

        addAction(new AssignQuizFormCommands.DeleteQuiz(this, northWidget));
        northWidget.addMenuButton(UiUtils.createWidgetMenuButton("Удалить", FontAwesome.TRASH, getAction("DELETEQUIZ")));

        addAction(new AssignQuizFormCommands.AddQuiz(this, southWidget));
        southWidget.addMenuButton(UiUtils.createWidgetMenuButton("Добавить опрос", FontAwesome.PLUS, getAction("ADDQUIZ")));
    }

    @Override
    public void setupEvents() {

        // Each quiz grid gets its own listener object of the same class. Only a selection change
        // matters, because it can enable or disable the delete and add actions.
        northWidget.addWidgetListener(new QuizListsWidgetsListener());
        southWidget.addWidgetListener(new QuizListsWidgetsListener());
    }

    private class QuizListsWidgetsListener implements WidgetListener {

        @Override
        public void onUpdate(WidgetEvent event) throws Exception {
        }

        @Override
        public void onSelection(WidgetEvent event) throws Exception {
            checkActionRights();
        }

        @Override
        public void onMultipleSelection(WidgetEvent event) throws Exception {
        }

        @Override
        public void onDoubleClick(WidgetEvent event) throws Exception {

        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void stopWidgetsEdition() {
    }

    /**
     * The distributor grid loads once here, with an empty filter. Later refresh calls leave it
     * untouched and reload only the quiz lists.
     */
    @Override
    public void afterLoading() throws Exception {

        sideWidget.refresh(new EmptyFilterStub());
        refresh();
    }

    @Override
    public void refresh() throws Exception {

        northWidget.refresh(new EmptyFilterStub());
        southWidget.refresh(new EmptyFilterStub());
    }
}
