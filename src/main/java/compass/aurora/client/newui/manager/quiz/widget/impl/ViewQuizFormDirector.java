/*
 * Drives the quiz-viewing dialog. The constructor builds a ViewQuizFormTransformer and looks up
 * the header and quiz widgets by the names that ViewQuizForm.createUi stored. setupActions
 * registers the close command and binds it to the dialog's cancel button, and afterLoading
 * refreshes both widgets. destroy and stopWidgetsEdition do nothing.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.quiz.data.impl.ViewQuizFormTransformer;
import compass.aurora.client.newui.manager.quiz.widget.ViewQuizWidget;
import compass.aurora.client.newui.manager.quiz.widget.commands.impl.ViewQuizFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;

/**
 * Диспетчер для {@link ViewQuizForm}
 */
public class ViewQuizFormDirector extends WidgetDirector {

    /** ссылка на заголовок формы */
    private GridObjectWidget headerWidget;

    /** ссылка на сам опрос */
    private ViewQuizWidget centerWidget;

    /**
     * Конструктор
     * @param formNode - форма
     * @param paramToTransformer - параметры для трансформера
     */
    protected ViewQuizFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);

        // The application node must be a MainApplet, or the cast throws. The transformer gets the
        // same parameter that was passed to the superclass.
        transformer = new ViewQuizFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);

        // The lookups use ViewQuizForm's static names, so they find the widgets only if the form's
        // createUi has already run.
        headerWidget = (GridObjectWidget) formNode.getChildrens().get(ViewQuizForm.HEADER_WIDGET_NAME);
        centerWidget = (ViewQuizWidget) formNode.getChildrens().get(ViewQuizForm.CENTER_WIDGET_NAME);
    }

    /**
     * The Close command is added before the binding because getAction("CLOSE") looks it up among
     * the registered actions.
     */
    @Override
	public void setupActions() {

        // Создаём и добавляем действия
        addAction(new ViewQuizFormCommands.Close(this));

        // Привязываем действия к кнопкам
        ((AbstractForm) formNode).bindActionToButton(DialogForm.CANCEL_BUTTON_NAME, getAction("CLOSE"));
    }

    @Override
    public void destroy() { }

    @Override
    public void stopWidgetsEdition() { }

    @Override
    public void afterLoading() throws Exception {
        // EmptyFilterStub refreshes each widget without a filter, with the header first and then
        // the quiz.
        headerWidget.refresh(new EmptyFilterStub());
        centerWidget.refresh(new EmptyFilterStub());
    }
}
