/*
 * Builds twelve label and value pairs for a header grid in its constructor, each reading one
 * property of a ClaimHeaderModel through an ObjectAccessor. putConstraints takes the column, then
 * the row, so the pairs fill columns 0 to 2 of rows 0 to 3. Claim data sits on row 0, the order,
 * currency and plant on row 1, the distributor on row 2 and the shipment on row 3. Only getValue
 * is overridden, so nothing here writes back into the model. A datasource holding any other model
 * type fails with ClassCastException on the first read.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.claims.data.model.ClaimHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of a claim shown as a form: the claim, its order, the distributor and the shipment, three
 * pairs to a row.
 */
public class ClaimHeaderModelDescriptor extends TableModelDescriptor {

    public ClaimHeaderModelDescriptor(String name) {
        super(name);
        AuGridObjectPair pair0 = new AuGridObjectPair("Номер претензии", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimHeaderModel) holder).getClaimNumber();
            }
        });
        // Column 0, row 0 is the top left cell; each later pair moves one column right and wraps
        // to the next row after column 2.
        pair0.putConstraints(0, 0);
        // Pairs are added in reading order, matching their cells.
        addColumn(pair0);

        AuGridObjectPair pair1 = new AuGridObjectPair("Статус", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                // Shows the state as text from the model, not as its number.
                return ((ClaimHeaderModel) holder).getStateAsString();
            }
        });
        pair1.putConstraints(1, 0);
        addColumn(pair1);

        AuGridObjectPair pair2 = new AuGridObjectPair("Дата", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimHeaderModel) holder).getDate();
            }
        });
        pair2.putConstraints(2, 0);
        addColumn(pair2);

        AuGridObjectPair pair3 = new AuGridObjectPair("Номер заказа", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimHeaderModel) holder).getOrderNumber();
            }
        });
        // Row 1 starts the order part: order number, currency and plant.
        pair3.putConstraints(0, 1);
        addColumn(pair3);

        AuGridObjectPair pair4 = new AuGridObjectPair("Валюта", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimHeaderModel) holder).getCurrency();
            }
        });
        pair4.putConstraints(1, 1);
        addColumn(pair4);

        AuGridObjectPair pair5 = new AuGridObjectPair("Завод", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimHeaderModel) holder).getPlantCode();
            }
        });
        pair5.putConstraints(2, 1);
        addColumn(pair5);

        AuGridObjectPair pair6 = new AuGridObjectPair("Код дистрибьютора", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimHeaderModel) holder).getDistributorCode();
            }
        });
        // Row 2 holds the distributor's code, name and region.
        pair6.putConstraints(0, 2);
        addColumn(pair6);

        AuGridObjectPair pair7 = new AuGridObjectPair("Дистрибьютор", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimHeaderModel) holder).getDistributorName();
            }
        });
        pair7.putConstraints(1, 2);
        addColumn(pair7);

        AuGridObjectPair pair8 = new AuGridObjectPair("Регион", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimHeaderModel) holder).getDistributorRegion();
            }
        });
        pair8.putConstraints(2, 2);
        addColumn(pair8);

        AuGridObjectPair pair9 = new AuGridObjectPair("Адрес доставки", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimHeaderModel) holder).getOrderDeliveryAddress();
            }
        });
        // Row 3 holds the delivery address, branding and driver.
        pair9.putConstraints(0, 3);
        addColumn(pair9);

        AuGridObjectPair pair10 = new AuGridObjectPair("Брендирование", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimHeaderModel) holder).getBranding();
            }
        });
        pair10.putConstraints(1, 3);
        addColumn(pair10);

        AuGridObjectPair pair11 = new AuGridObjectPair("Водитель", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimHeaderModel) holder).getDriverName();
            }
        });
        pair11.putConstraints(2, 3);
        // A new pair needs a free cell, because nothing here checks that two pairs share a cell.
        addColumn(pair11);
    }
}
