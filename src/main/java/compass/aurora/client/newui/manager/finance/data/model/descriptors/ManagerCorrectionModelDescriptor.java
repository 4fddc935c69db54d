/*
 * Sets up seven table columns over ManagerCorrectionModel rows. Each column has a header read from
 * a literal Glossary key and an accessor that both reads and writes one model property. Unlike the
 * header descriptors, it uses plain AuTableColumn objects with no putConstraints call. Unlike the
 * dialog descriptor, every value passes through unconverted: dates as AuDate, the sum as AuMoney,
 * and the rest as String. The column order follows the addColumn calls: channel, distributor code,
 * date, sum, currency, manager, description.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class ManagerCorrectionModelDescriptor extends TableModelDescriptor {

    public ManagerCorrectionModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Every accessor in this constructor casts rowObject to ManagerCorrectionModel without a
        // check, so rows of another type throw ClassCastException in both getValue and setValue.
        AuTableColumn distrChannelShortColumn = new AuTableColumn(Glossary.get("glossary.distribution.channel"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionModel) rowObject).getDistrChannelShort();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setDistrChannelShort((String) value);
            }
        });
        this.addColumn(distrChannelShortColumn);

        // The header comes from the distributor-name key, while the cell reads and writes
        // getDistributorSapCode, so the column actually holds the SAP code.
        AuTableColumn distributorSapCodeColumn = new AuTableColumn(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionModel) rowObject).getDistributorSapCode();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setDistributorSapCode((String) value);
            }
        });
        this.addColumn(distributorSapCodeColumn);

        AuTableColumn dateColumn = new AuTableColumn(Glossary.get("glossary.release.date"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionModel) rowObject).getDate();
            }

            // Setters cast without checks. This one needs an AuDate, the sum setter needs an
            // AuMoney, and the others need a String; a wrong type throws ClassCastException and
            // the model keeps its old value.
            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setDate((AuDate) value);
            }
        });
        this.addColumn(dateColumn);

        AuTableColumn totalAmountColumn = new AuTableColumn(Glossary.get("glossary.sum"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionModel) rowObject).getTotalAmount();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setTotalAmount((AuMoney) value);
            }
        });
        this.addColumn(totalAmountColumn);

         // Shows the currency SAP code on its own, whereas the dialog descriptor combines it with
         // the currency name.
         AuTableColumn currencySapCodeColumn = new AuTableColumn(Glossary.get("glossary.currency"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionModel) rowObject).getCurrencySapCode();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setCurrencySapCode((String) value);
            }
        });
        this.addColumn(currencySapCodeColumn);

        // The author property appears under the manager label and can be edited here as a plain
        // string.
        AuTableColumn authorColumn = new AuTableColumn(Glossary.get("glossary.manager"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionModel) rowObject).getAuthor();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setAuthor((String) value);
            }
        });
        this.addColumn(authorColumn);

        // The remark column has no length limit set here, unlike the dialog's description field,
        // which is capped at 100.
        AuTableColumn remarkColumn = new AuTableColumn(Glossary.get("glossary.description"), new ObjectAccessor() {
            @Override
            public Object getValue(Object rowObject) throws Exception {
                return ((ManagerCorrectionModel) rowObject).getRemark();
            }

            @Override
            public void setValue(Object rowObject, Object value) throws Exception {
                ((ManagerCorrectionModel) rowObject).setRemark((String) value);
            }
        });
        this.addColumn(remarkColumn);
    }
}
