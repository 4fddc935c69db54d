/*
 * Builds the header block of a damage-sorting list from seven label-value pairs read from a
 * DamageSortingListHeaderModel. The pairs cover claim number, creation date, order info,
 * distributor code, distributor name, the company representative and the distributor warehouse
 * address. Each pair is placed by putConstraints before addColumn. Only the first two get a fixed
 * field width.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.claims.data.model.DamageSortingListHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class DamageSortingListHeaderDescriptor extends TableModelDescriptor {
    public DamageSortingListHeaderDescriptor(String name) {
        super(name);
        AuGridObjectPair claimNumberPair = new AuGridObjectPair("Номер претензии",
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object arg) throws Exception {
                        return ((DamageSortingListHeaderModel) arg).getClaimNumber();
                    }
                });
        // The claim number and date pairs share 0 as the first constraint value and use 0 and 1 as
        // the second. Both get setFieldWidth(80), so their value fields have equal width.
        claimNumberPair.putConstraints(0, 0, 1, 100, 0);
        claimNumberPair.setFieldWidth(80);
        addColumn(claimNumberPair);

        AuGridObjectPair datePair = new AuGridObjectPair("Дата",
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object arg) throws Exception {
                        return ((DamageSortingListHeaderModel) arg).getCreationDate();
                    }
                });
        datePair.putConstraints(0, 1);
        datePair.setFieldWidth(80);
        addColumn(datePair);

        AuGridObjectPair orderInfoPair = new AuGridObjectPair("Номер и дата заказа",
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object arg) throws Exception {
                        return ((DamageSortingListHeaderModel) arg).getOrderInfo();
                    }
                });
        // Order info and distributor code continue the pattern with 1 as the first value and 0 and
        // 1 as the second. Distributor name and the representative then use 2 with 0 and 1.
        orderInfoPair.putConstraints(1, 0);
        addColumn(orderInfoPair);

        final AuGridObjectPair managerCodePair = new AuGridObjectPair("Код дистрибьютора",
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object arg) throws Exception {
                        // The accessor returns getDistributorCode, whatever the variable name
                        // managerCodePair might suggest.
                        DamageSortingListHeaderModel value = (DamageSortingListHeaderModel) arg;
                        return value.getDistributorCode();
                    }
                });
        managerCodePair.putConstraints(1, 1);
        addColumn(managerCodePair);

        AuGridObjectPair manegeNamePair = new AuGridObjectPair("Название дистрибьютора",
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object arg) throws Exception {
                        return ((DamageSortingListHeaderModel) arg).getDistributorName();
                    }
                });
        manegeNamePair.putConstraints(2, 0);
        addColumn(manegeNamePair);

        AuGridObjectPair areaSalesMgrPair = new AuGridObjectPair("Представитель компании \"Альтаир\"",
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object arg) throws Exception {
                        return ((DamageSortingListHeaderModel) arg).getAreaSalesManager();
                    }
                });
        // This pair uses the five-argument overload with 1, 10 and 0 as the extra values. The
        // claim number pair passes 1, 100 and 0.
        areaSalesMgrPair.putConstraints(2, 1, 1, 10, 0);
        addColumn(areaSalesMgrPair);

        AuGridObjectPair managerAddressPair = new AuGridObjectPair("Адрес склада дистрибьютора",
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object arg) throws Exception {
                        return ((DamageSortingListHeaderModel) arg).getDistributorWHAddress();
                    }
                });
        // Only the address pair passes 3 as the third constraint value, where the other
        // five-argument calls pass 1. It pairs 0 as the first value with 2 as the second.
        managerAddressPair.putConstraints(0, 2, 3, 0, 0);
        addColumn(managerAddressPair);
    }
}
