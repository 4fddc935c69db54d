/*
 * Builds the column set for a table whose rows are ManagerCorrectionReportModel objects. The
 * constructor hands the name to TableModelDescriptor. It then creates seven AuTableColumn objects,
 * each with a caption from Glossary.get and an anonymous ObjectAccessor that reads and writes one
 * property of the row. Each column is registered with addColumn right after it is created. Every
 * accessor casts its row to ManagerCorrectionReportModel, so a row of any other class makes
 * getValue or setValue throw ClassCastException.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionReportModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

/**
 * Дескриптор модели таблицы "Проведенные корректировки"
 */
public class ManagerCorrectionReportModelDescriptor extends TableModelDescriptor {
    /**
     * Создает объект дискриптора по наименованию используемой модели
     *
     * @param descriptorName наименование модели описателя
     */
    public ManagerCorrectionReportModelDescriptor(String descriptorName) {
        // Java requires super to run first, so the descriptor name reaches the parent before any
        // addColumn call.
        super(descriptorName);

        // Captions here come from literal glossary keys, not from the Glossary constants used by
        // the credit descriptors in this package.
        AuTableColumn distrChannelShortColumn = new AuTableColumn(Glossary.get("glossary.distribution.channel"), new ObjectAccessor() {

            // Returns the short distribution channel exactly as the row holds it; no formatting
            // happens in the accessor.
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCorrectionReportModel) pObject).getDistrChannelShort();
            }

            // The incoming value is cast to String before it reaches the setter; null passes the
            // cast unchanged, and any non-String value throws ClassCastException.
            public void setValue(Object pObject, Object pValue) throws Exception {
                ((ManagerCorrectionReportModel) pObject).setDistrChannelShort((String) pValue);
            }

        });
        addColumn(distrChannelShortColumn);

        // The accessor reads and writes the distributor SAP code field of the row, shown under the
        // caption key glossary.distributor.name.
        AuTableColumn distributorSapCodeColumn = new AuTableColumn(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {

            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCorrectionReportModel) pObject).getDistributorSapCode();
            }

            public void setValue(Object pObject, Object pValue) throws Exception {
                ((ManagerCorrectionReportModel) pObject).setDistributorSapCode((String) pValue);
            }

        });

        addColumn(distributorSapCodeColumn);

        // Unlike the String columns, setValue casts to AuDate, so whatever edits this column must
        // supply an AuDate object; a text value would throw ClassCastException.
        AuTableColumn dateColumn = new AuTableColumn(Glossary.get("glossary.release.date"), new ObjectAccessor() {

            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCorrectionReportModel) pObject).getDate();
            }

            public void setValue(Object pObject, Object pValue) throws Exception {
                ((ManagerCorrectionReportModel) pObject).setDate((AuDate) pValue);
            }

        });
        addColumn(dateColumn);

        // The amount travels as AuMoney in both directions, and setValue casts the incoming value
        // to AuMoney.
        AuTableColumn totalAmountColumn = new AuTableColumn(Glossary.get("glossary.sum"), new ObjectAccessor() {

            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCorrectionReportModel) pObject).getTotalAmount();
            }

            public void setValue(Object pObject, Object pValue) throws Exception {
                ((ManagerCorrectionReportModel) pObject).setTotalAmount((AuMoney) pValue);
            }

        });
        addColumn(totalAmountColumn);

        // The currency is kept as its own SAP code string, separate from the amount in the column
        // before it.
        AuTableColumn currencySapCodeColumn = new AuTableColumn(Glossary.get("glossary.currency"), new ObjectAccessor() {

            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCorrectionReportModel) pObject).getCurrencySapCode();
            }

            public void setValue(Object pObject, Object pValue) throws Exception {
                ((ManagerCorrectionReportModel) pObject).setCurrencySapCode((String) pValue);
            }

        });
        addColumn(currencySapCodeColumn);

        AuTableColumn authorColumn = new AuTableColumn(Glossary.get("glossary.manager"), new ObjectAccessor() {

            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCorrectionReportModel) pObject).getAuthor();
            }

            public void setValue(Object pObject, Object pValue) throws Exception {
                ((ManagerCorrectionReportModel) pObject).setAuthor((String) pValue);
            }

        });
        addColumn(authorColumn);

        // This is the last column, so the parent receives the columns in this sequence:
        // distribution channel, distributor, date, sum, currency, manager, description.
        AuTableColumn remarkColumn = new AuTableColumn(Glossary.get("glossary.description"), new ObjectAccessor() {

            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCorrectionReportModel) pObject).getRemark();
            }

            public void setValue(Object pObject, Object pValue) throws Exception {
                ((ManagerCorrectionReportModel) pObject).setRemark((String) pValue);
            }

        });
        addColumn(remarkColumn);

    }

}
