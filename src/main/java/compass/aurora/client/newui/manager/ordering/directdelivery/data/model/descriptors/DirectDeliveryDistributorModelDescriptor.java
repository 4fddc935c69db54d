/*
 * Describes the distributor table with five string columns: sap code, distribution channel, name,
 * address code and address name. Each accessor casts the row to DirectDeliveryDistributorModel and
 * each value to String, so any other row or value type throws ClassCastException. Setters write
 * back without marking the model changed. Preferred widths run 10, 5, 50, 10 and 500, so the
 * address name takes most of the row.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors;

import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryDistributorModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class DirectDeliveryDistributorModelDescriptor extends TableModelDescriptor {

    public DirectDeliveryDistributorModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuTableColumn sapCodeColumn = new AuTableColumn("Код дистрибьютора", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryDistributorModel) obj).getSapCode();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryDistributorModel) obj).setSapCode((String) value);
            }
        });
        // Narrow width, the same as the address code column, since both hold short codes.
        sapCodeColumn.setPreferredWidth(10);
        addColumn(sapCodeColumn);

        AuTableColumn distrChannelShortColumn = new AuTableColumn("Сбыт. канал", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryDistributorModel) obj).getDistrChannelShort();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryDistributorModel) obj).setDistrChannelShort((String) value);
            }
        });
        // Narrowest column, at width 5 against the 10 used for codes.
        distrChannelShortColumn.setPreferredWidth(5);
        addColumn(distrChannelShortColumn);

        AuTableColumn nameColumn = new AuTableColumn("Дистрибьютор", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryDistributorModel) obj).getName();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryDistributorModel) obj).setName((String) value);
            }
        });
        // Width 50, ten times the channel column, for the distributor name.
        nameColumn.setPreferredWidth(50);
        addColumn(nameColumn);

        AuTableColumn addressCodeColumn = new AuTableColumn("Код адреса", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryDistributorModel) obj).getAddressCode();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryDistributorModel) obj).setAddressCode((String) value);
            }
        });
        addressCodeColumn.setPreferredWidth(10);
        addColumn(addressCodeColumn);

        AuTableColumn addressNameColumn = new AuTableColumn("Адрес", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryDistributorModel) obj).getAddressName();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryDistributorModel) obj).setAddressName((String) value);
            }
        });
        // Width 500, ten times the name column, so the address name column gets most of the spare
        // space.
        addressNameColumn.setPreferredWidth(500);
        addColumn(addressNameColumn);

    }

}
