/*
 * Shows a single object as a form of title/value pairs, one per enabled descriptor column, and
 * writes user edits back into the object. refresh either rebuilds the form with buildFields or
 * keeps the components and runs per-column updaters that read each value from data again.
 * buildFields fills updaters, builtFields, selectionFields and textCommits together, and refresh
 * relies on them matching the descriptor. Edits go through writeValue, which sets the value on the
 * object and calls fireOnUpdate with data. A choice in an item selection field instead reaches
 * fireOnUpdate with a list row; that row is remembered in chosenRow and reloaded without a
 * rebuild.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.AuCalendarField;
import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.widget.AuComboBoxField;
import compass.aurora.client.newui.widget.AuItemSelection;
import compass.aurora.client.newui.widget.GenericTableCheckBox;
import compass.aurora.client.newui.widget.events.WidgetEvent;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.datatypes.AuDate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

/**
 * Shows one object (the data of the datasource) as a form: each column of the descriptor is a
 * field, a title and the value, laid out on a grid as its AuGridObjectPair says (a plain column
 * takes the next row of the first grid column). Editable fields write what the user enters into
 * the object through the column and fire onUpdate with the object; a value chosen from a list
 * (control type 3) reloads the widget with the chosen list row (the transformer applies it) and
 * fires onUpdate with that row.
 * <p>
 * A refresh that loads an object of the class shown with the fields built for it (the refresh
 * that follows an edit, also where the transformer gives a new model), or one that follows
 * noRebuild, keeps the fields' components (and the focus) and only shows the new values; any
 * other refresh builds the fields anew for the loaded object. A refresh first writes the text
 * being typed into the shown object, as leaving the field does.
 */
public class GridObjectWidget extends GenericWidget {

    private static final Font FONT = UIManager.getFont("GridObject.font");
    private static final Color TEXT_COLOR = UIManager.getColor("GridObject.foreground");
    private static final String DEFAULT_DATE_FORMAT = "dd.MM.yyyy";

    private final JPanel fieldsPanel;
    private boolean titleWidthAuto = false;
    /**
     * noRebuild clears this for a single refresh, and refresh sets it back to true every time.
     */
    private boolean rebuild = true;
    /**
     * The fields built by the last rebuild, by column, with what shows a new value in each; a
     * field without such an updater (a subclass's own view) makes every refresh a rebuild.
     */
    private final Map<TableColumn, Runnable> updaters = new LinkedHashMap<TableColumn, Runnable>();
    /**
     * The enabled columns, each with its editability, as the last rebuild built them.
     */
    private List<Object> builtFields = Collections.emptyList();
    /**
     * Item selection fields of the current build, in layout order; getSelectedObject asks them in
     * this order, and fireOnUpdate treats a non-empty list as the sign that a param other than
     * data is a chosen row.
     */
    private final List<AuComboBoxField> selectionFields = new ArrayList<AuComboBoxField>();
    /**
     * What writes the text typed in each editable text field into the object.
     */
    private final List<Runnable> textCommits = new ArrayList<Runnable>();
    /**
     * The list row chosen last in an item selection field; null until the user chooses one.
     */
    private Object chosenRow;

    public GridObjectWidget(String uiName, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow,
                            Side... windowEdgesSides) {
        super(uiName, parent, descriptor, enableShadow, windowEdgesSides);
        // When the UIManager colour is missing, the content panel keeps its own background.
        Color background = UIManager.getColor("GridObject.background");
        if (background != null) {
            contentPanel.setBackground(background);
        }
        fieldsPanel = new JPanel(new GridBagLayout());
        fieldsPanel.setOpaque(false);
        contentPanel.setLayout(new BorderLayout());
        // NORTH keeps the grid at its preferred height at the top instead of stretching it over
        // the panel.
        contentPanel.add(fieldsPanel, BorderLayout.NORTH);
        // A form is as high as its fields.
        setResizeable(false);
    }

    /**
     * Titles take the width their text needs instead of the width set for each field.
     */
    public void enableFieldsTitleWidthAuto() {
        titleWidthAuto = true;
    }

    /**
     * The next refresh keeps the fields and only shows the new values (e.g. the refresh that
     * follows an edit, so the field being edited keeps the focus).
     */
    public void noRebuild() {
        rebuild = false;
    }

    @Override
    public void refresh(Object param) throws Exception {
        // The text typed in a field counts before the object is shown again.
        stopEditing();
        // The object shown before loading, compared by class with the newly loaded one below.
        Object shown = data;
        super.refresh(param);
        // Fields are kept either after noRebuild, or when the new object has the old one's class
        // and the enabled columns and their editability are unchanged. In both cases every built
        // field must also have a real updater. For example, a subclass view that leaves the null
        // placeholder in updaters forces a rebuild, and so does a first refresh with no fields
        // yet.
        final boolean keepFields = (!rebuild || data != null && shown != null && data.getClass() == shown.getClass()
                && fields().equals(builtFields))
                && !updaters.isEmpty() && !updaters.containsValue(null);
        // The remembered row is dropped only when a normal refresh actually rebuilds; after
        // noRebuild it is kept, even when the form has to be rebuilt.
        if (rebuild && !keepFields) {
            chosenRow = null;
        }
        rebuild = true;
        // The component work is handed to runInEDT, and keepFields is final so the task sees the
        // decision taken here.
        runInEDT(new SwingTask() {
            @Override
            public void run() throws Exception {
                if (keepFields) {
                    for (Runnable updater : updaters.values()) {
                        updater.run();
                    }
                    return;
                }
                buildFields();
            }
        });
    }

    /**
     * The list row chosen in an item selection field (the one the field shows when the user has
     * not chosen yet); the shown object for a form without such a field.
     */
    @Override
    public Object getSelectedObject() {
        // A row the user chose wins; otherwise the first selection field showing a value is used,
        // in layout order.
        if (chosenRow != null) {
            return chosenRow;
        }
        for (AuComboBoxField field : selectionFields) {
            if (field.getSelectedValue() != null) {
                return field.getSelectedValue();
            }
        }
        return data;
    }

    /**
     * A choice in an item selection field (its param is the list row, not the shown object)
     * reloads the widget with the row before the listeners hear of it.
     */
    @Override
    public void fireOnUpdate(WidgetEvent event) throws Exception {
        Object param = event.getParam();
        // writeValue passes data itself as the param, so ordinary edits never enter here; only
        // another object, on a form with at least one selection field, counts as a chosen row.
        if (param != null && param != data && !selectionFields.isEmpty()) {
            chosenRow = param;
            // The fields stay; the list field shows the chosen row once the transformer applied it.
            rebuild = false;
            // This refresh first runs stopEditing, which commits any typed text into the object
            // shown before the row.
            refresh(param);
        }
        super.fireOnUpdate(event);
    }

    /**
     * Writes the text being typed in the fields into the object before saving.
     */
    @Override
    public void save() throws Exception {
        stopEditing();
        super.save();
    }

    /**
     * Writes the text or date being typed in the fields into the object, as leaving the field does.
     */
    public void stopEditing() {
        // Iterates over a copy because a commit writes and fires onUpdate, and a refresh reached
        // from there may rebuild the fields and clear textCommits during the loop.
        for (Runnable commit : new ArrayList<Runnable>(textCommits)) {
            commit.run();
        }
    }

    /**
     * The enabled columns of the descriptor, each followed by its editability.
     */
    private List<Object> fields() {
        List<Object> fields = new ArrayList<Object>();
        // The order follows the descriptor, e.g. [colA, true, colB, false]; comparing two such
        // lists with equals checks columns and flags pairwise, so enabling, disabling, reordering
        // or toggling editability makes refresh rebuild.
        for (TableColumn c : Collections.list(descriptor.getColumns())) {
            if (((AuTableColumn) c).isEnabled()) {
                fields.add(c);
                fields.add(((AuTableColumn) c).getEditable());
            }
        }
        return fields;
    }

    private void buildFields() throws Exception {
        fieldsPanel.removeAll();
        // Recorded before building so the next refresh can compare the descriptor against what is
        // on screen.
        builtFields = fields();
        // buildField and the init*View methods below refill all four collections; clearing them
        // first keeps stale components from being updated or committed.
        updaters.clear();
        selectionFields.clear();
        textCommits.clear();
        int nextRow = 0;
        for (TableColumn c : Collections.list(descriptor.getColumns())) {
            AuTableColumn column = (AuTableColumn) c;
            if (!column.isEnabled()) {
                continue;
            }
            GridBagConstraints constraints;
            if (column instanceof AuGridObjectPair) {
                // A pair supplies its own cell, and its row may be any number, not just the next
                // free one.
                constraints = ((AuGridObjectPair) column).getConstraints();
            } else {
                constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = nextRow;
                constraints.anchor = GridBagConstraints.NORTHWEST;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                constraints.insets = new Insets(2, 5, 2, 5);
                constraints.weightx = 1.0;
            }
            // Plain columns go below the lowest row used so far: after a pair at gridy 3, the next
            // plain column lands on row 4.
            nextRow = Math.max(nextRow, constraints.gridy + 1);
            fieldsPanel.add(buildField(column), constraints);
        }
        fieldsPanel.revalidate();
        fieldsPanel.repaint();
        // The content panel is revalidated too, because the form's height follows its number of
        // rows.
        contentPanel.revalidate();
        contentPanel.repaint();
    }

    /**
     * The title and, unless the pair has none, the value view of one field.
     */
    private JComponent buildField(AuTableColumn column) throws Exception {
        AuGridObjectPair pair = column instanceof AuGridObjectPair ? (AuGridObjectPair) column : null;
        JPanel field = new JPanel(new BorderLayout(5, 0));
        field.setOpaque(false);

        Object header = column.getHeaderValue();
        JLabel title = new JLabel(header == null ? "" : header.toString());
        title.setFont(FONT);
        if (TEXT_COLOR != null) {
            title.setForeground(TEXT_COLOR);
        }
        // Without a column tooltip, the title's own text becomes the tooltip, so a clipped title
        // can still be read.
        title.setToolTipText(column.getTooltip() != null ? column.getTooltip() : title.getText());
        if (!titleWidthAuto) {
            // A fixed title width lines up the value views, and making the minimum equal to the
            // preferred size stops GridBagLayout from shrinking the title.
            int width = pair != null ? pair.getTitleWidth() : AuGridObjectPair.DEFAULT_TITLE_WIDTH;
            title.setPreferredSize(new Dimension(width, AuGridObjectPair.HEIGHT));
            title.setMinimumSize(title.getPreferredSize());
        }
        field.add(title, BorderLayout.WEST);

        // A title-only pair gets a no-op updater, so it does not block keeping the fields on
        // refresh.
        if (pair != null && !pair.isHasValueField()) {
            updaters.put(column, new Runnable() {
                @Override
                public void run() {
                }
            });
            return field;
        }

        boolean editable = column.getEditable();
        // This null placeholder reserves the column's place in the LinkedHashMap's order, since a
        // later put keeps that place. It stays null, and so forces rebuilds, unless initValueView
        // registers a real updater.
        updaters.put(column, null);
        JComponent valueView = initValueView(column, editable);
        int fieldWidth = pair != null ? pair.getFieldWidth() : AuGridObjectPair.DEFAULT_FIELD_WIDTH;
        Dimension size = valueView.getPreferredSize();
        // The height is at least AuGridObjectPair.HEIGHT but may be more, as for the three-row
        // text area.
        valueView.setPreferredSize(new Dimension(fieldWidth, Math.max(size.height, AuGridObjectPair.HEIGHT)));
        // A narrow form keeps its fields at their width rather than squeezing them.
        valueView.setMinimumSize(valueView.getPreferredSize());
        if (column.getTooltip() != null) {
            valueView.setToolTipText(column.getTooltip());
        }
        field.add(valueView, BorderLayout.CENTER);
        return field;
    }

    /**
     * The value of the column for the shown object; null when it cannot be read.
     */
    private Object readValue(AuTableColumn column) {
        try {
            return column.getObjectValue(data);
        } catch (Exception e) {
            // A form shown before its object is loaded reads from null.
            if (!(e instanceof NullPointerException)) {
                // Other failures are printed and the field shows an empty value.
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Null shows as an empty string, a Date in DEFAULT_DATE_FORMAT, and anything else as its
     * toString.
     */
    private static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Date) {
            return new AuDate((Date) value).format(DEFAULT_DATE_FORMAT);
        }
        return value.toString();
    }

    /**
     * The component that shows and edits the value of the column, by its control type (see
     * AuGridObjectPair). Subclasses may show some fields their own way.
     */
    JComponent initValueView(final AuTableColumn tableColumn, boolean isEditable) throws Exception {
        // Plain columns always get a text field.
        int controlType = tableColumn instanceof AuGridObjectPair
                ? ((AuGridObjectPair) tableColumn).getEditableControlType()
                : AuGridObjectPair.CONTROL_TEXT_FIELD;
        // The field colour depends on editability, and the content panel's background is passed on
        // to the view builders.
        Color fieldColor = UIManager.getColor(isEditable ? "GridObject.editableFieldColor" : "GridObject.notEditableFieldColor");
        Color background = contentPanel.getBackground();
        switch (controlType) {
            case AuGridObjectPair.CONTROL_TEXT_AREA:
                return initTextView(tableColumn, isEditable, new JTextArea(), fieldColor, background);
            case AuGridObjectPair.CONTROL_ITEM_SELECTION:
                if (tableColumn.getMetadata() instanceof AuItemSelection.ResultListActionData) {
                    return initSelectionView(tableColumn, isEditable, background);
                }
                // With no pick list there is nothing to choose: the value is shown as text.
                return initTextView(tableColumn, isEditable, UiUtils.getSimpleTextField(), fieldColor, background);
            case AuGridObjectPair.CONTROL_CHECK_BOX:
                return initCheckBoxView(tableColumn, isEditable, background);
            case AuGridObjectPair.CONTROL_DATE:
                return initDateView(tableColumn, isEditable, fieldColor);
            default:
                return initTextView(tableColumn, isEditable, UiUtils.getSimpleTextField(), fieldColor, background);
        }
    }

    /**
     * Writes the value into the shown object and tells the listeners; a value the column refuses
     * is reported and the field shows the object's value again.
     */
    private void writeValue(AuTableColumn column, Object value) {
        try {
            // The object is changed before the listeners are told, and the event carries data
            // itself, which fireOnUpdate does not treat as a chosen row.
            column.setObjectValue(data, value);
            fireOnUpdate(new WidgetEvent(this, data));
        } catch (Exception e) {
            e.printStackTrace();
            // The updater reads the column back from the object, undoing the refused input; a
            // column whose updater is still the null placeholder keeps what the user entered.
            Runnable updater = updaters.get(column);
            if (updater != null) {
                updater.run();
            }
        }
    }

    private JComponent initTextView(final AuTableColumn column, boolean editable, final JTextComponent textField,
                                    Color fieldColor, Color background) {
        // A one-element array lets the anonymous commit and updater share the last text shown or
        // written.
        final String[] shown = {text(readValue(column))};
        textField.setText(shown[0]);
        textField.setToolTipText(shown[0].isEmpty() ? null : shown[0]);
        textField.setFont(FONT);
        if (TEXT_COLOR != null) {
            textField.setForeground(TEXT_COLOR);
        }
        textField.setEditable(editable);
        if (fieldColor != null) {
            textField.setBackground(fieldColor);
        }
        // The caret is put at the start so a long value shows its beginning.
        textField.setCaretPosition(0);

        final Runnable commit = new Runnable() {
            @Override
            public void run() {
                String entered = textField.getText();
                // Unchanged text writes nothing, so just leaving the field fires no onUpdate.
                if (!entered.equals(shown[0])) {
                    // Updated before writing: the write fires onUpdate, and a refresh reached from
                    // there runs stopEditing again, which then finds nothing new to write.
                    shown[0] = entered;
                    writeValue(column, entered);
                }
            }
        };
        if (editable) {
            textField.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    commit.run();
                }
            });
            // Enter commits in a single-line field; a text area commits only on focus loss or
            // through stopEditing.
            if (textField instanceof JTextField) {
                ((JTextField) textField).addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        commit.run();
                    }
                });
            }
            // stopEditing commits only editable fields.
            textCommits.add(commit);
        }
        updaters.put(column, new Runnable() {
            @Override
            public void run() {
                shown[0] = text(readValue(column));
                // The text is replaced only when it differs, so an unchanged value leaves the
                // caret and the document alone.
                if (!textField.getText().equals(shown[0])) {
                    textField.setText(shown[0]);
                }
                textField.setToolTipText(shown[0].isEmpty() ? null : shown[0]);
            }
        });

        JComponent view = textField;
        if (textField instanceof JTextArea) {
            ((JTextArea) textField).setLineWrap(true);
            ((JTextArea) textField).setWrapStyleWord(true);
            ((JTextArea) textField).setRows(3);
            // The wrapped three-row area goes into a borderless scroll pane, so longer text
            // scrolls inside the field.
            JScrollPane pane = new JScrollPane(textField);
            pane.setBorder(javax.swing.BorderFactory.createEmptyBorder());
            view = pane;
        }
        return UiUtils.getFlexibleRoundedField(view, fieldColor, background);
    }

    private JComponent initSelectionView(final AuTableColumn column, boolean editable, Color background) throws Exception {
        final AuComboBoxField field = AuComboBoxField.create(this, background, true);
        field.setFont(FONT);
        if (TEXT_COLOR != null) {
            field.setForeground(TEXT_COLOR);
        }
        final AuItemSelection.ResultListActionData settings = column.getMetadata() instanceof AuItemSelection.ResultListActionData
                ? (AuItemSelection.ResultListActionData) column.getMetadata() : null;
        if (settings != null && settings.getDescription() != null) {
            field.setToolTipText(settings.getDescription());
        }
        // The list must have its datasource before the field's first refresh below.
        prepareList(settings);
        // A read-only field disables the component instead of dropping the choice list.
        field.getComponent().setEnabled(editable);
        field.refresh(text(readValue(column)), settings);
        selectionFields.add(field);
        updaters.put(column, new Runnable() {
            @Override
            public void run() {
                try {
                    // Refresh failures are only printed, so one bad list does not stop the
                    // remaining updaters.
                    field.refresh(text(readValue(column)), settings);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return field.getComponent();
    }

    /**
     * Gives the list settings the datasource of their rows, made and loaded by the transformer of
     * this widget's datasource, when the director has not given one.
     */
    private void prepareList(AuItemSelection.ResultListActionData settings) throws Exception {
        // Nothing is done without settings, when a datasource is already set, without a list
        // descriptor, or without a transformer to get one from.
        if (settings == null || settings.getDatasource() != null || settings.getListDescriptor() == null
                || datasource == null || datasource.getTransformer() == null) {
            return;
        }
        String name = settings.getListDescriptor().getDescriptorName();
        // A datasource already registered under the descriptor's name is reused before a new one
        // is made.
        Datasource list = datasource.getTransformer().getDatasource(name);
        if (list == null) {
            list = datasource.getTransformer().makeDatasource(settings.getListDescriptor());
        }
        if (list != null) {
            list.refresh(new EmptyFilterStub());
            settings.setDatasource(list);
        }
    }

    private JComponent initCheckBoxView(final AuTableColumn column, boolean editable, Color background) {
        final GenericTableCheckBox checkBox = new GenericTableCheckBox();
        checkBox.setHorizontalAlignment(SwingConstants.LEFT);
        checkBox.setOpaque(false);
        // Only Boolean.TRUE checks the box; null or any other value shows it unchecked.
        checkBox.setSelected(Boolean.TRUE.equals(readValue(column)));
        checkBox.setEnabled(editable);
        checkBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                writeValue(column, Boolean.valueOf(checkBox.isSelected()));
                // A check box whose column was given an identifier of its own (a switch or a group
                // of switches) reports it too, so the director applies just that switch (for the
                // distributor settings).
                Object id = column.getIdentifier();
                // TableColumn.getIdentifier returns the header value when no identifier was set,
                // so this identity test skips columns without an identifier of their own.
                if (id instanceof String && id != column.getHeaderValue()) {
                    try {
                        // Calls the superclass directly, because this class's fireOnUpdate would
                        // take a String other than data for a chosen list row whenever the form
                        // has a selection field.
                        GridObjectWidget.super.fireOnUpdate(new WidgetEvent(GridObjectWidget.this, id));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        updaters.put(column, new Runnable() {
            @Override
            public void run() {
                checkBox.setSelected(Boolean.TRUE.equals(readValue(column)));
            }
        });
        return checkBox;
    }

    private JComponent initDateView(final AuTableColumn column, boolean editable, Color fieldColor) {
        // A String in the column metadata is taken as the date format; otherwise
        // DEFAULT_DATE_FORMAT is used.
        String format = column.getMetadata() instanceof String ? (String) column.getMetadata() : DEFAULT_DATE_FORMAT;
        final AuCalendarField calendar = new AuCalendarField(format);
        calendar.setFont(FONT);
        if (fieldColor != null) {
            calendar.setBackground(fieldColor);
        }
        calendar.setValue(toDate(readValue(column), format));
        calendar.setEnabled(editable);
        if (editable) {
            // stopEditing, which refresh and save both call, applies date text that was typed but
            // not yet committed.
            textCommits.add(new Runnable() {
                @Override
                public void run() {
                    calendar.commitText();
                }
            });
        }
        // Every value change of the calendar is written to the object at once.
        calendar.addPropertyChangeListener(AuCalendarField.CALENDAR_VALUE_PROPERTY, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                writeValue(column, calendar.getValue());
            }
        });
        updaters.put(column, new Runnable() {
            @Override
            public void run() {
                // Uses the calendar's own format, so a format from the metadata also applies when
                // a string value is parsed.
                calendar.setValue(toDate(readValue(column), calendar.getDateFormat()));
            }
        });
        return calendar;
    }

    /**
     * A value as a date: an AuDate as it is, a Date wrapped, a text parsed in the format; null
     * for anything else or a text that is not a date.
     */
    private static AuDate toDate(Object value, String format) {
        if (value instanceof AuDate) {
            return (AuDate) value;
        }
        if (value instanceof Date) {
            return new AuDate((Date) value, format);
        }
        // Blank text gives null; other text is trimmed and parsed, and a parse failure gives null
        // instead of an exception.
        if (value instanceof String && !((String) value).trim().isEmpty()) {
            try {
                return new AuDate(((String) value).trim(), format);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
