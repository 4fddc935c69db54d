/*
 * Defines the twelve columns of the imported quota table. Each is an AuTableColumn whose
 * ObjectAccessor casts the row to ImportedQuotaItemModel and returns one getter's value unchanged.
 * Columns are registered in constructor order: the first eight show the row as read from the file,
 * the next three the existing quota it matches, and the last the row's error. Nothing is computed
 * or formatted here, so whatever type and value the getter returns, null included, is what the
 * table receives.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.manager.ordering.data.model.ImportedQuotaItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Columns of the imported quota rows: what the file gives, the existing quota the row would
 * replace (empty when there is none) and the row's error.
 */
public class ImportedQuotaItemModelDescriptor extends TableModelDescriptor {

    /**
     * The name is handed to TableModelDescriptor unchanged, and every column is added before the
     * constructor returns, so the descriptor is complete as soon as it exists.
     */
    public ImportedQuotaItemModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            // Each column sits in its own brace block so the local name column can be reused for
            // the next one without a clash.
            AuTableColumn column = new AuTableColumn(
                    "№",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            // The cast assumes every row given to this descriptor is an
                            // ImportedQuotaItemModel; any other row type throws
                            // ClassCastException, which the throws clause of getValue lets pass to
                            // the caller.
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            return model.getPositionNumber();
                        }
                    }
            );
            // Add order is column order: position number is column 0, region 1, sold-to 2, ship-to
            // 3, product 4, start 5, finish 6 and quantity 7, then 8 to 10 for the existing quota
            // and 11 for the error.
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Регион",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            // The region, sold-to, ship-to and product columns all return SAP
                            // codes as the model holds them, not names; sold-to reads the
                            // distributor's code.
                            return model.getRegionSapCode();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Sold-to",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            return model.getSoldToDistributorSapCode();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Ship-to",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            return model.getShipToSapCode();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Продукт",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            return model.getProductSapCode();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Начало действия",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            // Start and finish dates are returned as the getter gives them, so how
                            // they look depends on the model's type and the table's rendering, not
                            // on this descriptor.
                            return model.getQuotaStartDate();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Окончание действия",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            return model.getQuotaFinishDate();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Количество",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            return model.getQuantity();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Начало действующей квоты",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            // The three existing-quota columns read the getSameQuota values and
                            // sit right after the file's own dates and quantity in columns 5 to 7,
                            // so both sets appear side by side on one row.
                            return model.getSameQuotaStartDate();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Окончание действующей квоты",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            return model.getSameQuotaFinishDate();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Количество действующей квоты",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            return model.getSameQuotaQuantity();
                        }
                    }
            );
            addColumn(column);
        }

        {
            AuTableColumn column = new AuTableColumn(
                    "Ошибка",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            ImportedQuotaItemModel model = (ImportedQuotaItemModel) rowObj;
                            // This is the last column, 11. A column added after it keeps the other
                            // indices, while one inserted earlier shifts every later index by one.
                            return model.getError();
                        }
                    }
            );
            addColumn(column);
        }
    }
}
