/*
 * Holds the settings of a list-chosen field and turns a list row into the text shown in the field.
 * Everything given to the constructor is fixed; only the datasource and the background flag can be
 * set afterwards. valueText reads the value column through the list descriptor and falls back to
 * the empty-value text whenever the row, the column or the value cannot give one.
 */
package compass.aurora.client.newui.widget;

import compass.aurora.client.newui.data.Datasource;

import core.aurora.client.newui.TableModelDescriptor;

/**
 * Selection of a field value from a list. The settings of such a field travel as the metadata
 * of its column (see ResultListActionData); the list itself comes from the datasource that the
 * form's transformer makes for the list descriptor.
 */
public final class AuItemSelection {

    /**
     * Never instantiated; the class only holds ResultListActionData.
     */
    private AuItemSelection() {
    }

    /**
     * Settings of a field whose value is chosen from a list: which action opens the list, the
     * list dialog's title and descriptor, the text of an empty value, the button's tooltip and
     * which list column gives the value shown in the field.
     */
    public static class ResultListActionData {
        private final String actionName;
        private final String title;
        private final String emptyValueText;
        private final TableModelDescriptor listDescriptor;
        private final String description;
        private final int valueColumnIndex;
        /**
         * Whether the list is loaded by a background action (true by default).
         */
        private boolean backgroundSelection = true;
        /**
         * Mutable and null until setDatasource is called. AuComboBoxField then loads an empty
         * list.
         */
        private Datasource datasource;

        /**
         * @param actionName       name of the director action that opens the list; may be empty
         * @param title            title of the list dialog
         * @param emptyValueText   text shown when no value is chosen
         * @param listDescriptor   descriptor of the list rows
         * @param description      tooltip of the button that opens the list
         * @param valueColumnIndex index of the list column whose value is shown in the field
         */
        public ResultListActionData(String actionName, String title, String emptyValueText,
                                    TableModelDescriptor listDescriptor, String description, int valueColumnIndex) {
            this.actionName = actionName;
            this.title = title;
            this.emptyValueText = emptyValueText;
            this.listDescriptor = listDescriptor;
            this.description = description;
            this.valueColumnIndex = valueColumnIndex;
        }

        public String getActionName() {
            return actionName;
        }

        public String getTitle() {
            return title;
        }

        public String getEmptyValueText() {
            return emptyValueText;
        }

        public TableModelDescriptor getListDescriptor() {
            return listDescriptor;
        }

        public String getDescription() {
            return description;
        }

        public int getValueColumnIndex() {
            return valueColumnIndex;
        }

        public boolean isBackgroundSelection() {
            return backgroundSelection;
        }

        public void setBackgroundSelection(boolean backgroundSelection) {
            this.backgroundSelection = backgroundSelection;
        }

        /**
         * The datasource of the list, set by the director once the transformer has made it;
         * null before.
         */
        public Datasource getDatasource() {
            return datasource;
        }

        public void setDatasource(Datasource datasource) {
            this.datasource = datasource;
        }

        /**
         * The text shown in the field for a list row: the value of the value column, or the
         * empty-value text for a null row or value.
         */
        public String valueText(Object row) {
            // An index at or past the column count, a null row or a missing descriptor gives the
            // empty-value text at once. A negative index is not caught by this test and is left to
            // getColumn.
            if (row == null || listDescriptor == null || valueColumnIndex >= listDescriptor.getColumnCount()) {
                return emptyValueText == null ? "" : emptyValueText;
            }
            try {
                // The column is cast to AuTableColumn. A column of another type throws here and is
                // handled by the catch below.
                Object value = ((core.aurora.client.ui.AuTableColumn) listDescriptor.getColumn(valueColumnIndex))
                        .getObjectValue(row);
                // For example, with valueColumnIndex 1 and the row's column-1 value 42, the field
                // shows "42". A null value shows the empty-value text, or "" when there is none.
                return value == null ? (emptyValueText == null ? "" : emptyValueText) : value.toString();
            } catch (Exception e) {
                // Any exception from reading the column yields the empty-value text, so rendering
                // a row never fails here.
                return emptyValueText == null ? "" : emptyValueText;
            }
        }
    }
}
