/*
 * Shows a list of rows in a Swing combo box and reports each row the user picks as an update event
 * of the owning widget. refresh replaces the settings and then loads the rows from the settings'
 * datasource, either at once or in a SwingWorker. fill then swaps in a new model and selects the
 * row whose text matches the given value. The refreshing flag keeps the item events raised during
 * fill from reaching onUserSelection. The refreshes counter drops the results of background loads
 * that a later refresh has superseded. The renderer and getStringValue both read row text through
 * the current ResultSettings, so the text always follows the latest settings.
 */
package compass.aurora.client.newui.widget;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.impl.GenericWidget;

import core.aurora.service.log.LoggerContainer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.SwingWorker;

/**
 * A field whose value is chosen from a drop-down list. The list rows come from the datasource of
 * the field's settings (AuItemSelection.ResultListActionData), each row shown by the value column
 * of the list descriptor. When the user picks a row, the owning widget fires an update event
 * with the row.
 */
public class AuComboBoxField {

    private final GenericWidget widget;
    private final JComboBox<Object> comboBox;
    private final JComponent component;
    /**
     * Starts with no data, so before the first refresh a row shows its toString and an empty
     * selection shows "".
     */
    private ResultSettings settings = new ResultSettings(null);
    private boolean useBackgroundAction = true;
    /**
     * True while the list is filled by refresh, so that those selections fire no event.
     */
    private boolean refreshing;
    /**
     * Counts the refreshes, so that a list loaded for an earlier one is not shown over a later one.
     */
    private int refreshes;

    /**
     * A combo box field of the widget. With rounded, the box sits in a rounded field over the
     * background colour; otherwise the box is the component itself.
     */
    public static AuComboBoxField create(GenericWidget widget, Color background, boolean rounded) {
        return new AuComboBoxField(widget, background, rounded);
    }

    private AuComboBoxField(GenericWidget widget, Color background, boolean rounded) {
        this.widget = widget;
        // This model is replaced by a new one on every fill.
        this.comboBox = new JComboBox<>(new DefaultComboBoxModel<>());
        comboBox.setRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
                                                          boolean cellHasFocus) {
                // The renderer is given the row's text in place of the row. A null value, meaning
                // no selection, shows the empty-value text.
                return super.getListCellRendererComponent(list, settings.text(value), index, isSelected, cellHasFocus);
            }
        });
        comboBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // Only SELECTED events count; the DESELECTED event for the previous item is
                // ignored.
                if (e.getStateChange() == ItemEvent.SELECTED && !refreshing) {
                    onUserSelection(e.getItem());
                }
            }
        });
        if (rounded) {
            component = UiUtils.getFlexibleRoundedField(comboBox, Color.WHITE, background);
            // Enabling or disabling the field enables or disables the box in it.
            component.addPropertyChangeListener("enabled", new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    // The box's enabled state is copied from the outer field each time the field's
                    // "enabled" property changes.
                    comboBox.setEnabled(component.isEnabled());
                }
            });
        } else {
            // With a null background the box keeps its look-and-feel colour.
            if (background != null) {
                comboBox.setBackground(background);
            }
            component = comboBox;
        }
    }

    /**
     * Whether refresh loads the list rows in the background (true by default) or at once.
     */
    public void setUseBackgroundAction(boolean useBackgroundAction) {
        this.useBackgroundAction = useBackgroundAction;
    }

    /**
     * Loads the list rows from the settings' datasource and selects the row whose text equals
     * value (nothing when none does).
     */
    public void refresh(final String value, AuItemSelection.ResultListActionData settings) throws Exception {
        // The settings are replaced before loading, so rows still shown from the previous model
        // already render with the new settings while a background load runs.
        this.settings = new ResultSettings(settings);
        final Datasource datasource = settings == null ? null : settings.getDatasource();
        // A background load needs both this field's flag and the settings' flag. Null settings
        // always load at once, giving an empty list.
        boolean background = useBackgroundAction && settings != null && settings.isBackgroundSelection();
        // Each refresh takes its own number. For example, refresh 1 starts a background load, then
        // refresh 2 sets refreshes to 2. When load 1 finishes, its check sees 1 != 2 and discards
        // its rows.
        final int refresh = ++refreshes;
        if (!background) {
            // On this path a failing load throws to the caller. Because the counter was still
            // increased, any pending background load is discarded.
            fill(load(datasource), value);
            return;
        }
        new SwingWorker<List<Object>, Void>() {
            @Override
            protected List<Object> doInBackground() throws Exception {
                // Runs off the event thread, so the datasource's getData is called there.
                return load(datasource);
            }

            @Override
            protected void done() {
                // done runs on the event thread, where the counter is also increased, so the
                // comparison sees the latest refresh.
                if (refresh != refreshes) {
                    return;
                }
                try {
                    // get rethrows a load failure wrapped in an exception. The failure is logged
                    // and the old list stays on screen.
                    fill(get(), value);
                } catch (Exception e) {
                    LoggerContainer.error("AuComboBoxField: cannot load the list: " + e.getMessage());
                }
            }
        }.execute();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> load(Datasource datasource) throws Exception {
        if (datasource == null) {
            return Collections.emptyList();
        }
        Object rows = datasource.getData();
        if (rows instanceof Collection) {
            // The rows are copied into a new list, so the model does not hold the datasource's own
            // collection.
            return new ArrayList<>((Collection<Object>) rows);
        }
        // A single object that is not a collection becomes a one-row list; null becomes an empty
        // list.
        return rows == null ? Collections.emptyList() : Collections.singletonList(rows);
    }

    private void fill(List<Object> rows, String value) {
        // Set before the model changes, because selecting an item and installing the model can
        // fire item events. The finally clears it even if filling fails.
        refreshing = true;
        try {
            DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<>();
            Object selected = null;
            for (Object row : rows) {
                model.addElement(row);
                // The first row whose text equals value is chosen, so among duplicate texts the
                // earliest row wins. A null value selects nothing.
                if (selected == null && value != null && value.equals(settings.text(row))) {
                    selected = row;
                }
            }
            // With no match the model has no selection, and getStringValue then gives the
            // empty-value text.
            model.setSelectedItem(selected);
            comboBox.setModel(model);
        } finally {
            refreshing = false;
        }
    }

    private void onUserSelection(Object row) {
        try {
            // The event carries the chosen row object. Listener failures are only logged, since an
            // ItemListener cannot throw checked exceptions.
            widget.fireOnUpdate(new WidgetEvent(widget, row));
        } catch (Exception e) {
            LoggerContainer.error("AuComboBoxField: update event failed: " + e.getMessage());
        }
    }

    /**
     * The selected list row, or null.
     */
    public Object getSelectedValue() {
        return comboBox.getSelectedItem();
    }

    /**
     * The text of the selected row ("" when none is selected).
     */
    public String getStringValue() {
        return settings.text(comboBox.getSelectedItem());
    }

    /**
     * The component to lay out: the rounded field or the combo box.
     */
    public JComponent getComponent() {
        return component;
    }

    public void setFont(Font font) {
        comboBox.setFont(font);
    }

    public void setForeground(Color color) {
        comboBox.setForeground(color);
    }

    public void setToolTipText(String text) {
        // In the non-rounded case the box and the component are the same object. In the rounded
        // case both get the tooltip, because the field wraps the box.
        comboBox.setToolTipText(text);
        component.setToolTipText(text);
    }

    public Dimension getPreferredSize() {
        // Sizes refer to the outer component, which is the rounded field when there is one.
        return component.getPreferredSize();
    }

    public void setPreferredSize(Dimension size) {
        component.setPreferredSize(size);
    }

    /**
     * Row texts by the current settings; without settings a row shows its toString.
     */
    private static class ResultSettings {
        private final AuItemSelection.ResultListActionData data;

        ResultSettings(AuItemSelection.ResultListActionData data) {
            this.data = data;
        }

        String text(Object row) {
            if (row == null) {
                // A null row means no selection and shows the empty-value text, or "" when there
                // is none.
                return data == null || data.getEmptyValueText() == null ? "" : data.getEmptyValueText();
            }
            return data == null ? row.toString() : data.valueText(row);
        }
    }
}
