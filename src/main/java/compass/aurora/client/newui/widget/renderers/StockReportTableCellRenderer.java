/*
 * Renders every cell of a grouped stock-report table, styling it by the kind of row object behind
 * it: group title rows, totals rows and ordinary data rows. The view row is mapped to a model
 * index, and the row object is fetched from the GroupTableModel. The matching render method then
 * asks DefaultTableCellRenderer for its shared label and sets text, colours, font and border on
 * it. Each branch ends by wrapping a matte grid line in an empty left margin read from UIManager
 * "Grid.cellTextMarginLeft". The table model must be a GroupTableModel and every column a
 * FixedTableColumn, or the casts throw ClassCastException.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.manager.stock.data.model.StockDayModel;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModelList;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.FixedTableColumn;
import compass.aurora.client.newui.widget.GroupedTableModelDescriptor;

import core.aurora.client.newui.AuColor;
import core.aurora.client.newui.GroupTableModel;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.client.newui.data.model.TotalElement;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class StockReportTableCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value,
            boolean isSelected, boolean hasFocus,
            int row, int column) {


        Component cellComponent = null;

        // Получаем реальную строку
        final int rowIndex = table.convertRowIndexToModel(row);
        // Витаскиваем элемент
        Object object = ((GroupTableModel)table.getModel()).getRowObject(rowIndex);

        // Passed to renderGroupElement as its default text; a non-data column in a group row that
        // matches no grouped column keeps it, so that title cell shows blank.
        String cellValue = "";

        // GroupElement is tested first, then TotalElement; any other row object, including null,
        // is drawn as an ordinary data cell.
        if (object instanceof GroupElement) {
            cellComponent = renderGroupElement(table, isSelected, hasFocus, row, column, (GroupElement)object, cellValue);
        } else if (object instanceof TotalElement) {
            cellComponent = renderTotalsElement(table, value, isSelected, hasFocus, row, column, cellComponent, (TotalElement)object);
        } else {
            cellComponent = renderElement(table, value, isSelected, hasFocus, row, column, object);
        }

        return cellComponent;
    }

    /**
     * Draws a data row: the super call sets the value text, then the background is chosen from
     * selection state or the day-cell type, and the grid border is applied.
     */
    protected Component renderElement(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column, Object object) {
        Component cellComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // The column must be a FixedTableColumn; its flags decide both the selection colour and
        // whether day-type colouring applies.
        FixedTableColumn col = (FixedTableColumn) table.getColumnModel().getColumn(column);
        // The tooltip is only set here when the value has non-empty text.
        if (value != null && !value.toString().isEmpty()) {
            ((JLabel) cellComponent).setToolTipText(value.toString());
        }
        // The selected-cell colour needs all three: a selectable column, a selected row and a
        // selected cell, so a selected row in a non-selectable column keeps its normal colour.
        if (col.isSelectable() && table.isRowSelected(row) && table.isCellSelected(row, column)) {
            cellComponent.setBackground(UIManager.getColor("StockReportSelectionGrid.selectedCellColor"));
        } else {
            // Day-type colouring only runs for StockDayModelList rows in data columns; everything
            // else gets the plain grid colour.
            if (object instanceof StockDayModelList && ((FixedTableColumn) col).isDataColumn()) {
                final StockDayModelList stockDayModelList = (StockDayModelList) object;
                // The list is indexed by the column number passed in, so its entries must line up
                // with the table's column positions.
                final StockDayModel stockDayModel = (StockDayModel) stockDayModelList.get(column);

                //Отчет
                if (stockDayModel.getType() == StockDayModel.CELL_TYPE_REPORT_STOCK) {
                    if (stockDayModel.isEditable()) {
                        cellComponent.setBackground(UIManager.getColor("StockReportEditable.background"));
                    } else {
                        cellComponent.setBackground(UIManager.getColor("StockReport.background"));
                    }
                } else if (stockDayModel.getType() == StockDayModel.CELL_TYPE_REPORT_SOCRAT && !stockDayModel.isDummy()) {
                    if (stockDayModel.isEditable()) {
                        cellComponent.setBackground(UIManager.getColor("SocratReportEditable.background"));
                    } else {
                        cellComponent.setBackground(UIManager.getColor("SocratReport.background"));
                    }
                } else {
                    // Reached for any other cell type and for a Socrat cell flagged as dummy; for
                    // example, a dummy Socrat cell is painted "Grid.cellColor", not a Socrat
                    // colour.
                    cellComponent.setBackground(UIManager.getColor("Grid.cellColor"));
                }

            } else {
                cellComponent.setBackground(UIManager.getColor("Grid.cellColor"));
            }
        }
        // The renderer hands back the same label for every cell, so the text colour is set on each
        // call.
        cellComponent.setForeground(UIManager.getColor("Grid.textColor"));

        ((JLabel) cellComponent).setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, UIManager.getColor("Grid.borderColor")));
        // The matte border draws only the bottom and right lines; wrapping it in a CompoundBorder
        // adds the left text margin inside it.
        Border border = ((JLabel) cellComponent).getBorder();
        Border marg = new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0);
        ((JLabel) cellComponent).setBorder(new CompoundBorder(border, marg));

        return cellComponent;
    }

    /**
     * Draws a totals row using the totals descriptor, not the main descriptor; labels go in the
     * columns where grouped columns start, values elsewhere.
     */
    protected Component renderTotalsElement(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column, Component cellComponent, TotalElement object) {
        GroupedTableModelDescriptor groupedTableModelDescriptor =
                (GroupedTableModelDescriptor) ((GroupTableModel) table.getModel()).getTotalsDescriptor();

        TotalElement totalElement = (TotalElement) object;
        // For a group subtotal, a column at which a grouped column starts shows that grouped
        // column's name; the first match wins because of the break.
        if (!totalElement.isDocumentTotal()) {
            boolean columnExist = false;
            for (GroupedTableModelDescriptor.GroupedColumn groupedColumn : groupedTableModelDescriptor.getGroupedColumns()) {
                // Column 0 is never relabelled here, so a subtotal row keeps its own value in the
                // first column.
                if (column == groupedColumn.getStartPosition() && column != 0) {
                    String cellValue = groupedColumn.getName();
                    cellComponent = super.getTableCellRendererComponent(table, cellValue, isSelected, hasFocus, row, column);
                    columnExist = true;
                    break;
                }
            }
            // A column with no matching start position shows the model value.
            if (!columnExist) {
                cellComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        } else {
            if (column == 0) {
                // A document total puts the first grouped column's name in column 0, which
                // requires the descriptor to have at least one grouped column.
                String cellValue = groupedTableModelDescriptor.getGroupedColumns().get(0).getName();
                cellComponent = super.getTableCellRendererComponent(table, cellValue, isSelected, hasFocus, row, column);
            } else {
                cellComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                if (value != null && !value.toString().isEmpty()) {
                    ((JLabel) cellComponent).setToolTipText(value.toString());
                }
            }
        }
        ((JLabel) cellComponent).setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, UIManager.getColor("Grid.borderColor")));
        Border border = ((JLabel) cellComponent).getBorder();
        Border marg = new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0);
        ((JLabel) cellComponent).setBorder(new CompoundBorder(border, marg));

        // Colours and font are applied last and unconditionally, so a totals cell looks the same
        // whether or not it is selected.
        cellComponent.setBackground(Color.WHITE);
        cellComponent.setFont(UIManager.getFont("Grid.groupTotalFont"));
        cellComponent.setForeground(Color.DARK_GRAY);
        return cellComponent;
    }

    /**
     * Draws a group title row with the main descriptor: non-data columns show a title, data
     * columns are blanked.
     */
    protected Component renderGroupElement(JTable table, boolean isSelected, boolean hasFocus, int row, int column, GroupElement object, String cellValue) {
        GroupedTableModelDescriptor groupedTableModelDescriptor =
                (GroupedTableModelDescriptor) ((GroupTableModel) table.getModel()).getDescriptor();
        FixedTableColumn col = (FixedTableColumn) table.getColumnModel().getColumn(column);

        if (!col.isDataColumn()) {
            for (GroupedTableModelDescriptor.GroupedColumn groupedColumn : groupedTableModelDescriptor.getGroupedColumns()) {
                // The loop has no break, so if several grouped columns start at this column the
                // last one's name is used; a null name falls back to the group's own name.
                if (column == groupedColumn.getStartPosition()) {
                    cellValue = groupedColumn.getName() == null ? object.getGroupName() : groupedColumn.getName();
                }
            }
        } else {
            // Data columns in a title row carry no text.
            cellValue = "";
        }

        Component cellComponent = super.getTableCellRendererComponent(table, cellValue, isSelected, hasFocus, row, column);
        cellComponent.setBackground(AuColor.COLOR_CELL_GROUP_TITLE_BACK);
        cellComponent.setForeground(AuColor.COLOR_CELL_GROUP_TITLE_FORE);
        cellComponent.setFont(UIManager.getFont("Grid.groupTitleFont"));

        ((JLabel) cellComponent).setBorder(BorderFactory.createMatteBorder(0, 1, 0, 1, AuColor.COLOR_CELL_GROUP_TITLE_BACK));
        // Left and right edges use the title background colour, and there is no bottom line, so
        // the border adds no visible grid lines inside the title band.
        Border border = ((JLabel) cellComponent).getBorder();
        Border marg = new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0);
        ((JLabel) cellComponent).setBorder(new CompoundBorder(border, marg));
        return cellComponent;
    }

    private boolean tryToCheckString(String cellStringValue) {
        try {
            return !cellStringValue.isEmpty() && !Integer.valueOf(cellStringValue).equals(0);
        } catch (Exception e) {
            return false;
        }
    }
}
