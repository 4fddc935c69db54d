/*
 * Defines the ten columns of the claims list table. Each column reads one field of a
 * ClaimsListItemModel through an anonymous accessor and draws it with GroupTableCellRenderer. The
 * order-number and claim-number columns get an AlphanumComparator by column index. The transport
 * company column is the only one given an explicit width. Because the comparators are attached by
 * position, the order of the addColumn calls must stay in step with those indices.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsListItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ClaimsListItemModelDescriptor extends TableModelDescriptor {
    public ClaimsListItemModelDescriptor(String name) {
        super(name);
        // A single column variable is reassigned for each column. Each new AuTableColumn is added
        // before the next one replaces it, so the sequence of these blocks is the column sequence.
        AuTableColumn column = new AuTableColumn("Код", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimsListItemModel) arg).getDistributorSapCode();
            }
        });
        addColumn(column, new GroupTableCellRenderer());

        column = new AuTableColumn("Сбыт. канал", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimsListItemModel) arg).getDistributionChannel();
            }
        });
        addColumn(column, new GroupTableCellRenderer());

        column = new AuTableColumn("Дивизион", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimsListItemModel) arg).getDivision();
            }
        });
        addColumn(column, new GroupTableCellRenderer());

        column = new AuTableColumn("Дистрибьютор", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimsListItemModel) arg).getDistributorName();
            }
        });
        addColumn(column, new GroupTableCellRenderer());

        column = new AuTableColumn("№ заказа", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimsListItemModel) arg).getOrderNumber();
            }
        });
        addColumn(column, new GroupTableCellRenderer());
        // Index 4 is the order-number column because it is the fifth one added (code 0, channel 1,
        // division 2, distributor 3, order 4). Inserting or removing a column above it would
        // attach this comparator to a different column.
        setComparator(4, new AlphanumComparator());

        column = new AuTableColumn("№ претензии", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimsListItemModel) arg).getClaimNumber();
            }
        });
        addColumn(column, new GroupTableCellRenderer());
        // Index 5 is the claim-number column, the sixth one added. It must be shifted together
        // with the index above whenever earlier columns change.
        setComparator(5, new AlphanumComparator());

        column = new AuTableColumn("Дата выставления", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimsListItemModel) arg).getDate();
            }
        });
        addColumn(column, new GroupTableCellRenderer());

        column = new AuTableColumn("Дата изм. статуса", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimsListItemModel) arg).getLastStatusDate();
            }
        });
        addColumn(column, new GroupTableCellRenderer());

        column = new AuTableColumn("Транспортная компания", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimsListItemModel) arg).getVendorName();
            }
        });
        // The width is set on the column object before it is registered. No other column here
        // calls setWidth, so this is the only fixed width in the table.
        column.setWidth(200);
        addColumn(column, new GroupTableCellRenderer());

        column = new AuTableColumn("Состояние", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimsListItemModel) arg).getState();
            }
        });
        // State is the tenth and last column, at index 9. No comparator is set for it or for the
        // date columns.
        addColumn(column, new GroupTableCellRenderer());

    }
}
