/*
 * Lays out the single-record correction dialog for a ManagerCorrectionModel as six
 * AuGridObjectPair fields. Their putConstraints pairs run from (0,0) to (0,5) in the order the
 * fields are added. Every field reads and writes the model, but several convert values on the way.
 * The sum travels as text and is parsed back into AuMoney, the currency shows code and name
 * together, and the date gets an editor type and a pattern. The date, sum and description fields
 * are added with the two-argument addColumn and true; the others use the one-argument form.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class ManagerCorrectionModelDlgDescriptor extends TableModelDescriptor {

    public ManagerCorrectionModelDlgDescriptor(String descriptorName) {
        super(descriptorName);

        // The author setter needs a String value; like the other fields, a row that is not a
        // ManagerCorrectionModel throws ClassCastException.
        final AuGridObjectPair authorColumn = new AuGridObjectPair(Glossary.get("glossary.manager"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionModel) rowObject).getAuthor();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setAuthor((String) value);
            }
        });
        authorColumn.putConstraints(0, 0);
        this.addColumn(authorColumn);

        final AuGridObjectPair distributorNameColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionModel) rowObject).getDistributorName();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setDistributorName((String) value);
            }
        });
        distributorNameColumn.putConstraints(0, 1);
        this.addColumn(distributorNameColumn);
        
        final AuGridObjectPair dateColumn = new AuGridObjectPair(Glossary.get("glossary.release.date"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionModel) rowObject).getDate();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setDate((AuDate) value);
            }
        });
        dateColumn.putConstraints(0, 2);

        // calendar editor
        dateColumn.setEditableControlType(7);
        // The pattern gives a two-digit day, a two-digit month and a four-digit year, separated by
        // dots. It is set, like the editor type, before the pair is added.
        dateColumn.setMetadata("dd.MM.yyyy");
        this.addColumn(dateColumn, true);

        final AuGridObjectPair totalAmountColumn = new AuGridObjectPair(Glossary.get("glossary.sum"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                // The sum is handed out as the AuMoney's text, so a null total makes getValue
                // throw NullPointerException.
                return ((ManagerCorrectionModel) rowObject).getTotalAmount().toString();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                // Starting from zero means an emptied field stores AuMoney(0.0) instead of trying
                // to parse. For example, "" gives zero, while "12.50" is passed to the
                // AuMoney(String) constructor. The value must be a non-null String: null fails on
                // isEmpty, and another type fails the cast.
                AuMoney totalAmount = new AuMoney(0.0);
                if (!((String) value).isEmpty()) {
                    totalAmount = new AuMoney((String) value);
                }
                ((ManagerCorrectionModel) rowObject).setTotalAmount(totalAmount);
            }
        });
        totalAmountColumn.putConstraints(0, 3);

        this.addColumn(totalAmountColumn, true);

        final AuGridObjectPair currencySapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.currency"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                // Displays code and name together; for example, code EUR and name Euro give "EUR
                // (Euro)". A null part appears as the text null, as Java string concatenation
                // does.
                return (((ManagerCorrectionModel) rowObject).getCurrencySapCode() + " (" + ((ManagerCorrectionModel) rowObject).getCurrencyName() + ")");
            }

            // The setter assigns its whole string to the currency code only, leaving the currency
            // name unchanged.
            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setCurrencySapCode((String) value);
            }
        });
        
        currencySapCodeColumn.putConstraints(0, 4);
        this.addColumn(currencySapCodeColumn);

        final AuGridObjectPair remarkColumn = new AuGridObjectPair(Glossary.get("glossary.description"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionModel) rowObject).getRemark();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setRemark((String) value);
            }
        });
        remarkColumn.putConstraints(0, 5);
        // Caps the description at a maximum length of 100. It is set before addColumn, like the
        // other options on the pair.
        remarkColumn.setMaxLength(100);
        this.addColumn(remarkColumn, true);
    }
}
