/*
 * Describes a two-column grid layout for ManagerFinanceOperationsModel rows, showing received
 * payments and then declared payments. Each column pairs a label looked up in the Glossary with an
 * ObjectAccessor that casts the row object and returns one getter's value unchanged. The
 * constructor sets each pair's constraints before passing it to the inherited addColumn.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerFinanceOperationsModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerFinancePaymentsModelDescriptor extends TableModelDescriptor {

    public ManagerFinancePaymentsModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair column;

        column = new AuGridObjectPair(Glossary.get("glossary.descr.reseived_payments_finace_report"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerFinanceOperationsModel) object).getReceivedPayments();
            }
        });
        column.putConstraints(0, 0);
        addColumn(column);

        // Reusing the same local is safe only because the previous pair was already handed to
        // addColumn before this reassignment.
        column = new AuGridObjectPair(Glossary.get("glossary.descr.declared_payments_finace_report"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerFinanceOperationsModel) object).getDeclaredPayments();
            }
        });
        // This is the five-argument putConstraints form, while the first column uses two
        // arguments; the leading pair (0, 1) differs from the first column's (0, 0) only in the
        // second value.
        column.putConstraints(0, 1, 0, 50, 0);
        addColumn(column);

    }
}
