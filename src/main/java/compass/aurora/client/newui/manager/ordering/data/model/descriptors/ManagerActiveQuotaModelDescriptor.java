/*
 * Builds the column set for the table of active personal quotas. Each column pairs a Russian
 * header with an accessor that casts the row object to PersonalQuotaModel and returns the value of
 * one getter. Each column is added with its own new GroupTableCellRenderer. Because columns are
 * added in a fixed sequence, their indexes run from 0 (SAP product code) to 11 (creation date).
 * The ordered quantity sits at index 9, which is where ManagerActiveQuotaTotalDescriptor places
 * its single value.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Columns of the active personal quotas; the total row (ManagerActiveQuotaTotalDescriptor) sums the
 * ordered quantity under column 9.
 */
public class ManagerActiveQuotaModelDescriptor extends TableModelDescriptor {

    /**
     * Passes the name to TableModelDescriptor before any addColumn call. Each following brace
     * block keeps its column and accessor local, which is why the variable name column can repeat
     * for all twelve columns.
     */
    public ManagerActiveQuotaModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            // Index 0 is the SAP product code. The cast is unchecked: a row that is not a
            // PersonalQuotaModel raises ClassCastException, and a null row raises
            // NullPointerException at the getter. Both leave getValue through its throws Exception
            // clause to whatever code reads the cell.
            AuTableColumn column = new AuTableColumn(
                    "SAP код продукта",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getSapCode();
                        }
                    }
            );
            // Every column gets a fresh GroupTableCellRenderer rather than a shared one, and the
            // same pattern repeats for all twelve columns.
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Index 1 is the product name from getName.
            AuTableColumn column = new AuTableColumn(
                    "Продукт",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getName();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Index 2 is the quota type, returned as the getter gives it.
            AuTableColumn column = new AuTableColumn(
                    "Тип квоты",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getQuotaType();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Indexes 3 and 4 are the region and the name of the delivery address.
            AuTableColumn column = new AuTableColumn(
                    "Регион",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getRegion();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Адрес доставки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getDeliveryAddressName();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Indexes 5 and 6 hold the start and end of validity. The accessors return the getter
            // values unchanged, so any date formatting is not done here.
            AuTableColumn column = new AuTableColumn(
                    "Начало действия",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getQuotaStartDate();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Окончание действия",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getQuotaFinishDate();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Index 7 is the initial quantity. The next column, headed Остаток (remainder), reads
            // getQuantity, so the remaining amount lives under the plain quantity getter.
            AuTableColumn column = new AuTableColumn(
                    "Начальное количество",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getInitialQuantity();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Остаток",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getQuantity();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Index 9 is the ordered amount, read from getQuantityDiff.
            // ManagerActiveQuotaTotalDescriptor adds nine empty columns before its own
            // getQuantityDiff column so that it lands on this index. Adding, removing or
            // reordering any column at indexes 0 to 8 here therefore needs the same change to that
            // padding count.
            AuTableColumn column = new AuTableColumn(
                    "Заказано",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getQuantityDiff();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Index 10, headed Активна (active), shows getQuotaStatus as returned.
            AuTableColumn column = new AuTableColumn(
                    "Активна",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getQuotaStatus();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }

        {
            // Index 11, the creation date, is the last column. Appending columns after it leaves
            // index 9 where the total row expects it.
            AuTableColumn column = new AuTableColumn(
                    "Дата создания",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            PersonalQuotaModel model = (PersonalQuotaModel) rowObj;
                            return model.getCreationDate();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }
    }
}
