/*
 * Shows a quiz as a scrollable form and turns the user's input into Answer events. Each refresh
 * calls init, which empties the vertical panel and rebuilds it from the data list: item 0 gives
 * the quiz title, then each question header is followed by its answer variants as radio buttons,
 * and flagged headers get text areas. questionsAndVariantsMap ties each question id to its
 * buttons, so RadioButtonListener can keep one choice per question and fire a selection event.
 * TextFieldListener writes typed text back into the header model and fires an update event.
 */
package compass.aurora.client.newui.manager.quiz.widget;

import compass.aurora.client.newui.AuScrollPane;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.quiz.data.model.ViewQuizQuestionAnswerVariantModel;
import compass.aurora.client.newui.manager.quiz.data.model.ViewQuizQuestionHeaderModel;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.EditableQuizModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.descriptors.ViewQuizQuestionHeaderModelDescriptor;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.OID;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ViewQuizWidget extends GenericWidget.GenericScrollWidget {
    /**
     * Look-and-feel values are read once, when the widget is built; LEFT_INSET is the empty border
     * width setupInsets puts on the left, and for text areas also on the right.
     */
    private final Color BACKGROUND = UIManager.getColor("GridObject.background");
    private final int LEFT_INSET = UIManager.getInt("Widget.headerWeight");
    private final Font FONT = UIManager.getFont("GridObject.font");
    private final Font FONT_TITLE = UIManager.getFont("Quiz.titleFont");
    private final Color TEXT_COLOR = UIManager.getColor("GridObject.foreground");
    private final Color TITLE_TEXT_COLOR = UIManager.getColor("Quiz.titleTextColor");
    /**
     * Column counts passed to setColumns, which set the preferred width at which title text areas
     * wrap.
     */
    private final int QUIZ_TITLE_LINE_LENGTH = UIManager.getInt("Quiz.quizTitleLineLength");
    private final int QUESTION_TITLE_LINE_LENGTH = UIManager.getInt("Quiz.questionTitleLineLength");

    private JPanel scrollingPanel;
    private ViewQuizQuestionHeaderModelDescriptor headerDescriptor;
    private EditableQuizModelDescriptor quizDescriptor;
    /**
     * Question header id to (variant id to radio button); replaced by every init and read by
     * RadioButtonListener at click time to clear the other buttons of the same question.
     */
    private Map<Integer, Map<Integer, JRadioButton>> questionsAndVariantsMap;

    public ViewQuizWidget(String title, UiNode parent, TableModelDescriptor descriptor, ViewQuizQuestionHeaderModelDescriptor headerDescriptor, EditableQuizModelDescriptor quizDescriptor, Boolean enableShadow, GenericWidget.Side... windowEdgesSides) {
        super(title, parent, descriptor, enableShadow, windowEdgesSides);
        this.headerDescriptor = headerDescriptor;
        this.quizDescriptor = quizDescriptor;

        // Both panels skip super.paintComponent, so the only background drawn is the rounded one
        // from paintRoundedCorners.
        contentPanel = new JPanel(new BorderLayout()) {
            @Override
            public void paintComponent(Graphics g) {
                UiUtils.paintRoundedCorners((Graphics2D) g,
                        getBackground(),
                        getWidth(),
                        getHeight(),
                        new Integer[]{4, 6});
            }
        };
        scrollingPanel = new JPanel() {
            @Override
            public void paintComponent(Graphics g) {
                UiUtils.paintRoundedCorners((Graphics2D) g,
                        getBackground(),
                        getWidth(),
                        getHeight(),
                        new Integer[]{4, 6});
            }
        };
        scrollingPanel.setBackground(BACKGROUND);
        scrollingPanel.setLayout(new BoxLayout(scrollingPanel, BoxLayout.PAGE_AXIS));
        contentPanel.setBackground(BACKGROUND);

        setResizeable(false);
        // scrollingPanel sits in NORTH, so BorderLayout gives it its preferred height instead of
        // stretching it to the viewport, and a short quiz stays packed at the top.
        JPanel borderLayoutPanel = new JPanel(new BorderLayout());
        borderLayoutPanel.add(scrollingPanel, BorderLayout.NORTH);
        borderLayoutPanel.setBackground(BACKGROUND);
        setScrollComponent(borderLayoutPanel, true);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }

    /**
     * init reads the inherited data field, so it runs after super.refresh; revalidate then lays
     * out the components init added to a panel that may already be shown.
     */
    @Override
    public void refresh(final Object param) throws Exception {
        super.refresh(param);
        init();
        scrollingPanel.revalidate();
    }

    private void init() throws Exception {
        // Clearing the panel and making a new map stops repeated refreshes from stacking rows of
        // earlier builds.
        scrollingPanel.removeAll();
        questionsAndVariantsMap = new HashMap<Integer, Map<Integer, JRadioButton>>();
        headerDescriptor.resetNumber();

        addMainLabel();
        // Index 0 must be the quiz model that supplies the title; each later item is either a
        // question header or an answer variant of the header before it.
        DataModelList dataModels = (DataModelList) data;
        addTitleLabel(dataModels.get(0));
        // Each pass treats item i as a header and consumes the variants after it. For [quiz, H1,
        // V1, V2, H2]: i=1 takes H1, ++i starts j at 2, the scan stops at j=4 on H2, i becomes 3
        // and the loop's i++ lands on H2. A header with no variants leaves i where it was.
        for (int i = 1; i < dataModels.size(); i++) {
            DataModel headerModel = dataModels.get(i);
            HashMap<Integer, JRadioButton> variants = new HashMap<Integer, JRadioButton>();
            addQuestionTitleLabel(headerModel);
            int j;
            for (j = ++i; j < dataModels.size() && dataModels.get(j) instanceof ViewQuizQuestionAnswerVariantModel; j++) {
                addVariant(headerModel, (ViewQuizQuestionAnswerVariantModel) dataModels.get(j), variants);
            }
            i = j - 1;

            // Both values are unboxed from Object, so a null in either column throws
            // NullPointerException. With both flags set the question gets two text areas, the
            // second one under the "another variant" label.
            boolean hasOther = (boolean) getHeaderValueByColumn(ViewQuizQuestionHeaderModelDescriptor.Columns.HAS_ANOTHER_VARIANTS_COLUMN, headerModel);
            boolean onlyText = (boolean) getHeaderValueByColumn(ViewQuizQuestionHeaderModelDescriptor.Columns.IS_ONLY_TEXT_COLUMN, headerModel);

            if (onlyText) {
                addTextArea(headerModel, false);
            }
            if (hasOther) {
                addOtherVariantTitle();
                addTextArea(headerModel, true);
            }
            // Stored only after all variants are added; a duplicate header id replaces the earlier
            // question's buttons.
            questionsAndVariantsMap.put(headerModel.getId(), variants);
        }
    }

    private void addMainLabel() {
        scrollingPanel.add(getLabel(Glossary.get("glossary.quiz_view_title"), true));
    }

    /**
     * Reads the Title column of quizDescriptor from the quiz model; a null title shows as empty,
     * and the leading newline leaves an empty line above it.
     */
    private void addTitleLabel(DataModel model) throws Exception {
        int columnIndex = quizDescriptor.getColumnIndex(EditableQuizModelDescriptor.TITLE_FIELD_NAME);
        AuTableColumn column = (AuTableColumn) quizDescriptor.getColumn(columnIndex);
        String text = (String) column.getObjectValue(model);
        if (text == null) text = "";
        scrollingPanel.add(getTitleComponent("\n" + text, FONT_TITLE, TITLE_TEXT_COLOR, QUIZ_TITLE_LINE_LENGTH));
    }

    private void addQuestionTitleLabel(DataModel headerModel) throws Exception {
        String questionName = (String) getHeaderValueByColumn(ViewQuizQuestionHeaderModelDescriptor.Columns.NAME_COLUMN, headerModel);
        scrollingPanel.add(getTitleComponent(questionName));
    }

    private JComponent getTitleComponent(String text) {
        return getTitleComponent(text, FONT, TEXT_COLOR, QUESTION_TITLE_LINE_LENGTH);
    }

    /**
     * A non-editable, non-focusable, transparent JTextArea serves as a label that wraps at word
     * boundaries; setCursor(null) makes it inherit its parent's cursor, and the result is indented
     * by LEFT_INSET.
     */
    private JComponent getTitleComponent(String text, Font font, Color textColor, int lineLength) {
        JTextArea nameTextArea = new JTextArea(text);
        nameTextArea.setEditable(false);
        nameTextArea.setCursor(null);
        nameTextArea.setOpaque(false);
        nameTextArea.setFocusable(false);
        nameTextArea.setLineWrap(true);
        nameTextArea.setWrapStyleWord(true);
        nameTextArea.setFont(font);
        nameTextArea.setForeground(textColor);
        nameTextArea.setBackground(BACKGROUND);
        nameTextArea.setColumns(lineLength);

        return setupInsets(nameTextArea, true);
    }

    /**
     * The variant text comes from the last column of the widget's own table descriptor; the button
     * goes to WEST and the label fills CENTER with no inset of its own, since the button's wrapper
     * already carries LEFT_INSET.
     */
    private void addVariant(DataModel headerModel, ViewQuizQuestionAnswerVariantModel variantModel, HashMap<Integer, JRadioButton> variants) throws Exception {
        AuTableColumn variantNameColumn = descriptor.getLastColumn();

        JPanel variantPanel = new JPanel(new BorderLayout());
        variantPanel.setBackground(BACKGROUND);

        variantPanel.add(getRadioButton(headerModel, variantModel, variants), BorderLayout.WEST);
        variantPanel.add(getLabel((String) variantNameColumn.getObjectValue(variantModel), false));

        scrollingPanel.add(variantPanel);
    }

    /**
     * The buttons are not put in a ButtonGroup; one choice per question is kept by
     * RadioButtonListener through the variants map, filled here by variant id.
     */
    private JComponent getRadioButton(DataModel headerModel, ViewQuizQuestionAnswerVariantModel model, HashMap<Integer, JRadioButton> variants) {
        JRadioButton radioButton = new JRadioButton();
        radioButton.setSelectedIcon(UIManager.getIcon("RadioButton.iconSelected"));
        radioButton.setIcon(UIManager.getIcon("RadioButton.iconNotSelected"));
        radioButton.setBackground(BACKGROUND);
        RadioButtonListener listener = new RadioButtonListener(headerModel, model, this);
        radioButton.addActionListener(listener);
        variants.put(model.getId(), radioButton);
        return setupInsets(radioButton, true);
    }

    private JComponent getLabel(String text, boolean addInsets) {
        return getLabel(text, addInsets, FONT, TEXT_COLOR);
    }

    private JComponent getLabel(String text, boolean addInsets, Font font, Color textColor) {
        JLabel label = new JLabel(text);
        label.setFont(font);
        label.setForeground(textColor);
        label.setBackground(BACKGROUND);
        return setupInsets(label, addInsets);
    }

    private JComponent setupInsets(JComponent component, boolean addLeft) {
        return setupInsets(component, addLeft, false);
    }

    /**
     * Returns the component itself when neither side is padded; otherwise wraps it at WEST of a
     * BorderLayout panel, which keeps its preferred width, with an empty border of LEFT_INSET on
     * each chosen side, e.g. an inset of 20 on both sides gives (0, 20, 0, 20).
     */
    private JComponent setupInsets(JComponent component, boolean addLeft, boolean addRight) {
        if (!addLeft && !addRight) return component;
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(component, BorderLayout.WEST);
        panel.setBackground(BACKGROUND);
        panel.setBorder(BorderFactory.createEmptyBorder(0, addLeft ? LEFT_INSET : 0, 0, addRight ? LEFT_INSET : 0));
        return panel;
    }

    /**
     * Adds an indented label with the glossary "another variant" text above that choice's
     * free-text area.
     */
    private void addOtherVariantTitle() {
        ViewQuizQuestionAnswerVariantModel otherVariantModel = new ViewQuizQuestionAnswerVariantModel(OID.NEGATIVE.toInt());
        otherVariantModel.setTitle(Glossary.get("glossary.quiz_another_variant"));

        JPanel variantPanel = new JPanel(new BorderLayout());
        variantPanel.setBackground(BACKGROUND);
        variantPanel.add(getLabel(Glossary.get("glossary.quiz_another_variant"), true));
        scrollingPanel.add(variantPanel);
    }

    /**
     * Both kinds of text area start from, and write back to, the header's
     * OTHER_VARIANT_TEXT_COLUMN; otherVariant only decides which AnswerType is fired.
     */
    private void addTextArea(DataModel headerModel, boolean otherVariant) throws Exception {
        String textValue = (String) getHeaderValueByColumn(ViewQuizQuestionHeaderModelDescriptor.Columns.OTHER_VARIANT_TEXT_COLUMN, headerModel);
        // The text is set in the constructor, before the document listener is attached, so the
        // initial value fires no update; four rows give the preferred height.
        JTextArea textArea = new JTextArea(textValue, 4, 0);
        textArea.getDocument().addDocumentListener(new TextFieldListener((ViewQuizQuestionHeaderModel) headerModel, this, textArea, otherVariant));
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setFont(FONT);
        textArea.setForeground(TEXT_COLOR);
        textArea.setOpaque(false);
        // Width is the panel width less both insets, e.g. 400 - 2 * 20 = 360; height is that of
        // the four-row text area.
        AuScrollPane textAreaScrollPane = new AuScrollPane(
                textArea,
                new Dimension(scrollingPanel.getWidth() - LEFT_INSET * 2, textArea.getPreferredSize().height));
        textAreaScrollPane.setRoundedTop(true);
        textAreaScrollPane.setRoundedBottom(true);
        textAreaScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        scrollingPanel.add(setupInsets(textAreaScrollPane, true, true));
    }

    /**
     * Maps a header column enum to its index, then to its column, and reads that column's value
     * from the model; callers cast the Object to the type they expect.
     */
    private Object getHeaderValueByColumn(ViewQuizQuestionHeaderModelDescriptor.Columns columnHeaderValue, DataModel model) throws Exception {
        int columnIndex = headerDescriptor.getColumnIndex(columnHeaderValue);
        AuTableColumn column = (AuTableColumn) headerDescriptor.getColumn(columnIndex);
        return column.getObjectValue(model);
    }

    private static class RadioButtonListener implements ActionListener {
        private DataModel headerModel;
        private ViewQuizQuestionAnswerVariantModel variantModel;
        private ViewQuizWidget widget;

        private RadioButtonListener(DataModel headerModel, ViewQuizQuestionAnswerVariantModel variantModel, ViewQuizWidget widget) {
            this.headerModel = headerModel;
            this.variantModel = variantModel;
            this.widget = widget;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Without a ButtonGroup, a click on an already selected button clears it; re-selecting
            // and returning keeps the choice made and fires no event for the repeated click.
            JRadioButton rb = (JRadioButton) e.getSource();
            if (!rb.isSelected()) {
                rb.setSelected(true);
                return;
            }
            setOtherVariantsUnselected();
            try {
                // The header id becomes the question OID and the answer carries the chosen variant
                // id; any failure is printed rather than passed back to Swing.
                Answer answer = new Answer(new OID(Integer.valueOf(headerModel.getId())), AnswerType.VARIANT_SELECTION);
                answer.setSelectedVariantId(variantModel.getId());
                widget.fireOnSelection(new WidgetEvent(widget, answer));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        private void setOtherVariantsUnselected() {
            // Uses the map built by the latest init; the clicked variant's own button is skipped
            // and every other button of the question is cleared.
            for (Map.Entry<Integer, JRadioButton> e : widget.questionsAndVariantsMap.get(headerModel.getId()).entrySet()) {
                if (e.getKey() != variantModel.getId()) {
                    e.getValue().setSelected(false);
                }
            }
        }
    }

    /**
     * Registered on each text area's document; every insert, removal or attribute change runs
     * onTextUpdate, so one update event fires per edit.
     */
    private static class TextFieldListener implements DocumentListener {
        private ViewQuizQuestionHeaderModel headerModel;
        private ViewQuizWidget widget;
        private JTextArea textArea;
        private boolean otherVariant;

        private TextFieldListener(ViewQuizQuestionHeaderModel headerModel, ViewQuizWidget widget, JTextArea textArea, boolean otherVariant) {
            this.headerModel = headerModel;
            this.widget = widget;
            this.textArea = textArea;
            this.otherVariant = otherVariant;
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            onTextUpdate();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            onTextUpdate();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            onTextUpdate();
        }

        private void onTextUpdate() {
            try {
                // The whole current text is written into the header model before the event fires,
                // so model and event carry the same value; OTHER_VARIANT_TEXT marks the "another
                // variant" area and SIMPLE_TEXT the text-only one.
                int columnIndex = widget.headerDescriptor.getColumnIndex(ViewQuizQuestionHeaderModelDescriptor.Columns.OTHER_VARIANT_TEXT_COLUMN);
                AuTableColumn column = (AuTableColumn) widget.headerDescriptor.getColumn(columnIndex);
                column.setObjectValue(headerModel, textArea.getText());

                Answer answer = new Answer(new OID(Integer.valueOf(headerModel.getId())), otherVariant ? AnswerType.OTHER_VARIANT_TEXT : AnswerType.SIMPLE_TEXT);
                answer.setStrValue(textArea.getText());
                widget.fireOnUpdate(new WidgetEvent(widget, answer));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * SIMPLE_TEXT comes from a text-only question's area, OTHER_VARIANT_TEXT from the area under
     * the "another variant" label, and VARIANT_SELECTION from a radio button.
     */
    public enum AnswerType {
        SIMPLE_TEXT, OTHER_VARIANT_TEXT, VARIANT_SELECTION
    }

    /**
     * Payload of the WidgetEvents this widget fires; strValue is set only for the two text types
     * and selectedVariantId only for VARIANT_SELECTION, so the unused one stays null or 0.
     */
    public static class Answer {
        private OID questionId;
        private AnswerType type;
        private String strValue;
        private int selectedVariantId;

        public Answer(OID questionId, AnswerType type) {
            this.questionId = questionId;
            this.type = type;
        }

        public OID getQuestionId() {
            return questionId;
        }

        public AnswerType getType() {
            return type;
        }

        public String getStrValue() {
            return strValue;
        }

        public void setStrValue(String strValue) {
            this.strValue = strValue;
        }

        public int getSelectedVariantId() {
            return selectedVariantId;
        }

        public void setSelectedVariantId(int selectedVariantId) {
            this.selectedVariantId = selectedVariantId;
        }
    }
}
