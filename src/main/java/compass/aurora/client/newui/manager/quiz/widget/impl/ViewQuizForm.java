/*
 * Builds a dialog that shows distributor data above a quiz view. createUi creates the two child
 * widgets, registers them as child nodes and lays them out on the main panel. It also stores their
 * node names in the static fields, which ViewQuizFormDirector uses to find the widgets, so
 * createUi has to run before a director is built through makeDirector. The static names are shared
 * by every instance, and each createUi call overwrites them.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.quiz.data.model.QuizModelDescriptorsFactory;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.EditableQuizModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.ViewQuizQuestionHeaderModelDescriptor;
import compass.aurora.client.newui.manager.quiz.widget.ViewQuizWidget;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.service.Glossary;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Форма для 'Просмотра опроса'
 */
public class ViewQuizForm extends DialogForm {

    /** the 'header' node name */
    public static String HEADER_WIDGET_NAME;

    /** the 'center' node name */
    public static String CENTER_WIDGET_NAME;

    /**
     * Конструктор
     * @param parent - родительский узел
     * @param param - параметры
     * @param rootLevelName - уровень, на котором расположена ветка дерева, которая
     * 	будет использоваться формой для обновления данных
     * @throws Exception - ошибки, возникшие при инициализации виджета
     */
    public ViewQuizForm(UiNode parent, Object param, String rootLevelName) throws Exception {
        // The title is passed as a literal string here, while the close button's caption comes
        // from Glossary.
        super("Опрос мнения дистрибьютора", parent, param, rootLevelName, true, true);
    }

    @Override
    public void createUi() throws Exception {

        // создаём дочерние узлы
        JPanel contentPanel = new JPanel(new BorderLayout());
        // The header grid gets its model from a descriptor that the factory builds for the
        // distributor-info key, and it takes the LEFT, TOP and RIGHT sides.
        GridObjectWidget headerWidget = new GridObjectWidget("Данные дистрибьютора", this,
            		QuizModelDescriptorsFactory.createTableDescriptor("VIEW_QUIZ_DISTRIBUTOR_INFO_MODEL_DS"),
            		false, GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
        headerWidget.enableHeader(true);
        addChildNode(headerWidget);
        // The name is read after addChildNode, and the director later looks this widget up under
        // it.
        HEADER_WIDGET_NAME = headerWidget.getNodeName();
        
        // The two casts require the factory to return these exact descriptor types for their keys,
        // or a ClassCastException is thrown. The widget takes the LEFT, BOTTOM and RIGHT sides,
        // the counterpart of the header's.
        ViewQuizWidget centerWidget = new ViewQuizWidget("Опрос", this,
                QuizModelDescriptorsFactory.createTableDescriptor("VIEW_QUIZ_QUESTION_ANSWER_VARIANT_MODEL_DS"),
                (ViewQuizQuestionHeaderModelDescriptor) QuizModelDescriptorsFactory.createTableDescriptor("VIEW_QUIZ_QUESTION_HEADER_MODEL_DS"),
                (EditableQuizModelDescriptor) QuizModelDescriptorsFactory.createTableDescriptor("EDITABLEQUIZMODEL_MODEL_DS"),
                	false, GenericWidget.Side.LEFT, GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT);
        centerWidget.enableHeader(true);
        addChildNode(centerWidget);
        // The name is stored in the static field for the same lookup by the director.
        CENTER_WIDGET_NAME = centerWidget.getNodeName();

        // инициализируем панельку кнопок
        initButtonCancel(Glossary.get("glossary.button.close"),
            UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14.0F,
                UIManager.getColor("Widget.headerTextColor")));
        
        // добавляем всё на форму
        contentPanel.add(headerWidget.getComponent(), BorderLayout.NORTH);
        // In the BorderLayout, the header sits NORTH at its preferred height and the quiz takes
        // CENTER, so the quiz gets any extra space when the dialog is resized.
        contentPanel.add(centerWidget.getComponent(), BorderLayout.CENTER);
        mainPanel.add(contentPanel, BorderLayout.CENTER);

        // The preferred size of 700 by 700 applies to the main panel, and the panels nested in it.
        mainPanel.setPreferredSize(new Dimension(700, 700));
        // The flag is set only after every component has been added, so it stays false if any
        // earlier step throws.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector() {
        // The director gets the form's own paramToDirector, which it hands on to its transformer.
        return new ViewQuizFormDirector(this, paramToDirector);
    }
}
