/*
 * Defines the six columns of an in-transit item table: product SAP code, rep item code, name,
 * cases, pallets and document numbers. Each is an AuTableColumn with a Glossary title and an
 * ObjectAccessor that casts the row object to IntransitItemModel. Every column is added with its
 * own new GroupTableCellRenderer. The order fixed here gives indexes 0 to 5, and
 * IntransitItemModelTotalDescriptor places its totals at the matching positions.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.reporting.data.model.IntransitItemModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuInteger;

public class IntransitItemModelDescriptor extends TableModelDescriptor{

    public IntransitItemModelDescriptor(final String name) {
        super(name);

        // The text columns cast the incoming value to String in setValue. Passing any other type
        // throws ClassCastException, as does a row object of another class.
        AuTableColumn sapCode = new AuTableColumn(Glossary.get("glossary.product.sapcode"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((IntransitItemModel)obj).getSapCode();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((IntransitItemModel)obj).setSapCode((String)value);
            }
        });
        // A new renderer instance is created for each column, not shared between columns.
        addColumn(sapCode, new GroupTableCellRenderer());

        AuTableColumn repItemCode = new AuTableColumn(Glossary.get("glossary.product.repitemcode"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((IntransitItemModel)obj).getRepItemCode();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((IntransitItemModel)obj).setRepItemCode((String)value);
            }
        });
        addColumn(repItemCode, new GroupTableCellRenderer());

        AuTableColumn nationalName = new AuTableColumn(Glossary.get("glossary.product.name"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((IntransitItemModel)obj).getNationalName();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((IntransitItemModel)obj).setNationalName((String)value);
            }
        });
        addColumn(nationalName, new GroupTableCellRenderer());

        // Cases and pallets are read and written as AuInteger. Handing setValue a plain Integer or
        // a String fails the cast.
        AuTableColumn totalCases = new AuTableColumn(Glossary.get("glossary.cases"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((IntransitItemModel)obj).getTotalCases();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((IntransitItemModel)obj).setTotalCases((AuInteger)value);
            }
        });
        addColumn(totalCases, new GroupTableCellRenderer());

        // This is column index 4, the same position as the pallet total in the totals descriptor.
        // It uses the same AuInteger typing as the case column.
        AuTableColumn totalPallets = new AuTableColumn(Glossary.get("glossary.pallets"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((IntransitItemModel)obj).getTotalPallets();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((IntransitItemModel)obj).setTotalPallets((AuInteger)value);
            }
        });
        addColumn(totalPallets, new GroupTableCellRenderer());

        // This is the last column, at index 5, and the totals descriptor ends with a filler column
        // at that same index.
        AuTableColumn documentNumbers = new AuTableColumn(Glossary.get("glossary.document_number"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((IntransitItemModel)obj).getDocumentNumbers();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((IntransitItemModel)obj).setDocumentNumbers((String)value);
            }
        });
        addColumn(documentNumbers, new GroupTableCellRenderer());
    }
}
