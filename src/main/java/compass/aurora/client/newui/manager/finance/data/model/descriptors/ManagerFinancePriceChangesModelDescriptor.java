/*
 * Describes a two-column grid layout for ManagerFinanceOperationsModel rows, showing the full
 * price change and then getTransitInvoiceRecalc. Each column pairs a Glossary label with an
 * ObjectAccessor that casts the row and returns the getter's value as is. Constraints are set on
 * each pair before it is registered through the inherited addColumn.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerFinanceOperationsModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerFinancePriceChangesModelDescriptor extends TableModelDescriptor {

    public ManagerFinancePriceChangesModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair column;

        // The accessor casts without checking, so a row of any other type makes getValue throw
        // ClassCastException, which its throws clause allows.
        column = new AuGridObjectPair(Glossary.get("glossary.descr.change_price_finace_report"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerFinanceOperationsModel) object).getFullChangePrice();
            }
        });
        column.putConstraints(0, 0);
        addColumn(column);

        column = new AuGridObjectPair(Glossary.get("glossary.descr.recalc_price_finace_report"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerFinanceOperationsModel) object).getTransitInvoiceRecalc();
            }
        });
        // Same five-argument shape as the declared-payments column of the payments descriptor, but
        // with 70 instead of 50 in the fourth position.
        column.putConstraints(0, 1, 0, 70, 0);
        addColumn(column);

    }
}
