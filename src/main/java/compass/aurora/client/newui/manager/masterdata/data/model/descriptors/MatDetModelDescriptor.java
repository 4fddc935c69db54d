/*
 * Defines the columns of a MatDetModel table: code, rep item code, name, condition record number,
 * handle date, and three Boolean flags for pallets, layers and cases. Each column is an
 * AuTableColumn whose ObjectAccessor casts the row object to MatDetModel and calls its getter or
 * setter. The five text columns use a GroupTableCellRenderer. The three flag columns use a
 * checkbox renderer and editor, and their setters call setModelChanged(true) on this descriptor.
 * Column titles are literal strings rather than Glossary lookups.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetModel;
import compass.aurora.client.newui.widget.renderers.MatDetCheckBoxCellRenderer;
import compass.aurora.client.newui.widget.renderers.OperationTableCellEditor;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JCheckBox;

public class MatDetModelDescriptor extends TableModelDescriptor {


    public MatDetModelDescriptor(String descriptorName) {
        super(descriptorName);
        // The title is a literal string, so this column is not translated through Glossary like
        // the header descriptors.
        AuTableColumn sapCode = new AuTableColumn("Код", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((MatDetModel) obj).getSapCode();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetModel) obj).setSapCode((String) val);
            }
        });
        // Each column gets its own new GroupTableCellRenderer instance, so no renderer object is
        // shared between columns.
        addColumn(sapCode, new GroupTableCellRenderer());

        AuTableColumn repItemCode = new AuTableColumn("Rep Item Code", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((MatDetModel) obj).getRepItemCode();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetModel) obj).setRepItemCode((String) val);
            }
        });
        addColumn(repItemCode, new GroupTableCellRenderer());

        AuTableColumn productName = new AuTableColumn("Наименование", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((MatDetModel) obj).getProductName();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetModel) obj).setProductName((String) val);
            }
        });
        // Both the width and the preferred width are set to 300 for the name column; no other
        // column in this descriptor sets a width.
        productName.setWidth(300);
        productName.setPreferredWidth(300);
        addColumn(productName, new GroupTableCellRenderer());

        AuTableColumn crn = new AuTableColumn("\u0421RN", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((MatDetModel) obj).getConditionRecordNumber();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetModel) obj).setConditionRecordNumber((String) val);
            }
        });
        addColumn(crn, new GroupTableCellRenderer());

        AuTableColumn date = new AuTableColumn("Дата разрешения", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                // DateFormat.format rejects a null Date with a NullPointerException, so a row with
                // no handle date fails here. The result is a String in day.month.year form with
                // two-digit day and month and a four-digit year.
                return new SimpleDateFormat("dd.MM.yyyy").format(((MatDetModel) obj).getHandleDate());
            }

            // The setter casts to java.util.Date, not the String that getValue returns.
            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetModel) obj).setHandleDate((Date) val);
            }
        });
        addColumn(date, new GroupTableCellRenderer());

        AuTableColumn pallets = new AuTableColumn("Паллет", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                // The getter returns the flag unchanged, so the checkbox renderer and editor
                // receive the value from getAllowPallets directly.
                return ((MatDetModel) obj).getAllowPallets();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetModel) obj).setAllowPallets((Boolean) val);
                // setModelChanged is the enclosing descriptor's method, reached from the anonymous
                // accessor. Only the three flag setters call it, so edits to the text columns do
                // not mark the model changed. It runs after the row is updated, so a failing cast
                // on the line above leaves the flag unset.
                setModelChanged(true);
            }
        });
        // The flag columns use the four-argument addColumn with true, a MatDetCheckBoxCellRenderer
        // and an OperationTableCellEditor wrapping a new JCheckBox with argument 0. Each column
        // builds its own checkbox, renderer and editor.
        addColumn(pallets, true, new MatDetCheckBoxCellRenderer(), new OperationTableCellEditor(new JCheckBox(), 0));

        AuTableColumn layers = new AuTableColumn("Слоев", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((MatDetModel) obj).getAllowLayers();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetModel) obj).setAllowLayers((Boolean) val);
                // Same rule as for pallets: the layers flag is written first, then the descriptor
                // is marked changed.
                setModelChanged(true);
            }
        });
        addColumn(layers, true, new MatDetCheckBoxCellRenderer(), new OperationTableCellEditor(new JCheckBox(), 0));

        AuTableColumn cases = new AuTableColumn("Коробов", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((MatDetModel) obj).getAllowCases();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetModel) obj).setAllowCases((Boolean) val);
                // Same rule as for the other two flags: the cases flag is written first, then the
                // descriptor is marked changed.
                setModelChanged(true);
            }
        });
        addColumn(cases, true, new MatDetCheckBoxCellRenderer(), new OperationTableCellEditor(new JCheckBox(), 0));


    }
}
