/*
 * Builds the layout of the quiz assignment form: a distributor grid on the left, with two stacked
 * grids to its right for the quizzes already assigned and the quizzes that can be added. Each grid
 * is registered as a child node, and its generated node name is published in a static field.
 * AssignQuizFormDirector uses those names to fetch the same widgets back from the children map. So
 * createUi must run before makeDirector builds the director.
 */
package compass.aurora.client.newui.manager.quiz.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.quiz.data.model.QuizModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class AssignQuizForm extends GenericForm {

    private GridWidget sideWidget;
    /**
     * These name fields are static, so every instance writes to the same ones and the most
     * recently built form's names are the ones the director will see.
     */
    public static String SIDE_WIDGET_NAME;
    private GridWidget northWidget;
    public static String NORTH_WIDGET_NAME;
    private GridWidget southWidget;
    public static String SOUTH_WIDGET_NAME;

    public AssignQuizForm(String formName, UiNode parent, Object param, String rootLevelName) {
        super(formName, parent, param, rootLevelName);
    }

    @Override
    public void createUi() throws Exception {

        // The Side arrays choose which edges of each grid get a border. The left grid opens three
        // edges and the two right-hand grids each open two, so the panels meet without doubled
        // edges.
        sideWidget = new GridWidget("Список дистрибьюторов", this, QuizModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORTOASSIGNQUIZMODEL_MODEL_DS"), true, true, new GenericWidget.Side[] {GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.BOTTOM});
        sideWidget.enableHeader(true);

        addChildNode(sideWidget);
        SIDE_WIDGET_NAME = sideWidget.getNodeName();

        northWidget = new GridWidget("Список опросов дистрибьютора", this, QuizModelDescriptorsFactory.createTableDescriptor("ASSIGNEDQUIZLISTMODEL_MODEL_DS"), true, true, new GenericWidget.Side[] {GenericWidget.Side.TOP, GenericWidget.Side.RIGHT});
        northWidget.enableHeader(true);
        addChildNode(northWidget);
        NORTH_WIDGET_NAME = northWidget.getNodeName();

        southWidget = new GridWidget("Список опросов для добавления", this, QuizModelDescriptorsFactory.createTableDescriptor("QUIZTOASSIGNMODEL_MODEL_DS"), true, true, new GenericWidget.Side[] {GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT});
        southWidget.enableHeader(true);
        addChildNode(southWidget);
        SOUTH_WIDGET_NAME = southWidget.getNodeName();

        // The content panel is switched to BorderLayout before anything is added. Otherwise the
        // WEST, NORTH and SOUTH constraints would depend on whatever layout the base form had set.
        getContentPanel().setLayout(new BorderLayout());

        getContentPanel().add(sideWidget.getComponent(), BorderLayout.WEST);

        // The nested panel copies the content background, so the gap between the north and south
        // grids blends in.
        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.setBackground(getContentPanel().getBackground());
        centerPanel.add(northWidget.getComponent(), BorderLayout.NORTH);
        centerPanel.add(southWidget.getComponent(), BorderLayout.SOUTH);

        getContentPanel().add(centerPanel, BorderLayout.CENTER);

        // Setting this marks the widgets as built, which the base form presumably checks before
        // using them.
        isUiCreated = true;
    }

    @Override
    protected WidgetDirector makeDirector() {
        return new AssignQuizFormDirector(this, paramToDirector);
    }
}
