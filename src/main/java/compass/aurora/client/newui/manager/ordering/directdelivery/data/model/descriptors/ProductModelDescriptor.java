/*
 * Describes the product table: a checkbox selection column, followed by code, name and status. The
 * checkbox reads and writes through SelectionElement, while the other columns cast rows to
 * ProductModel and share GroupTableCheckedCellRenderer. The status is turned into Russian text for
 * "active" or "inactive" rather than shown as a boolean.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors;

import compass.aurora.client.newui.data.model.SelectionElement;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.ProductModel;
import compass.aurora.client.newui.widget.GenericTableCheckBox;
import compass.aurora.client.newui.widget.renderers.GroupTableCheckedCellRenderer;
import compass.aurora.client.newui.widget.renderers.OperationGroupTableCellRenderer;
import compass.aurora.client.newui.widget.renderers.RowIdTableCellEditor;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ProductModelDescriptor extends TableModelDescriptor {

    public ProductModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Casts to SelectionElement rather than ProductModel, so any row type that implements that
        // interface works in this column.
        AuTableColumn operationSelectedColumn = new AuTableColumn("", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((SelectionElement) obj).isSelection();
            }
            // The value is cast to Boolean and unboxed, so a null value throws
            // NullPointerException and a non-Boolean throws ClassCastException.
            public void setValue(Object obj, Object value) throws Exception {
                ((SelectionElement) obj).setSelection(((Boolean) value).booleanValue());
            }
        });
        operationSelectedColumn.setPreferredWidth(10);
        // This is the only column given both a custom renderer and an editor. The editor wraps a
        // GenericTableCheckBox, so a click toggles the selection through the accessor above.
        addColumn(operationSelectedColumn, true, new OperationGroupTableCellRenderer(), new RowIdTableCellEditor(new GenericTableCheckBox(), 0));

        AuTableColumn sapCodeColumn = new AuTableColumn("Код", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ProductModel) obj).getSapCode();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((ProductModel) obj).setSapCode((String) value);
            }
        });
        sapCodeColumn.setPreferredWidth(20);
        // A fresh GroupTableCheckedCellRenderer is created for each data column, so no renderer
        // instance is shared between columns.
        addColumn(sapCodeColumn, new GroupTableCheckedCellRenderer());

        AuTableColumn nameColumn = new AuTableColumn("Наименование продукта", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((ProductModel) obj).getName();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((ProductModel) obj).setName((String) value);
            }
        });
        nameColumn.setPreferredWidth(200);
        addColumn(nameColumn, new GroupTableCheckedCellRenderer());

        AuTableColumn isActiveColumn = new AuTableColumn("Статус", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                // Maps true to "активный" and false to "не активный", so the cell holds text
                // rather than a boolean.
                return ((ProductModel) obj).getIsActive() ? "активный" : "не активный";
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((ProductModel) obj).setIsActive((Boolean) value);
            }
        });
        isActiveColumn.setPreferredWidth(50);
        addColumn(isActiveColumn, new GroupTableCheckedCellRenderer());

    }

}
