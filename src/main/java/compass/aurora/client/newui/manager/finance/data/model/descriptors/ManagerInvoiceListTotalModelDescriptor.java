/*
 * Builds a ten-column totals row: five empty dummy columns, two value columns reading
 * ManagerInvoiceListTotalModel sums with GroupReportTableCellRenderer, then three more dummies.
 * The sums therefore land at indices 5 and 6, the same positions as total amount and amount in
 * ManagerInvoiceListModelDescriptor.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceListTotalModel;
import compass.aurora.client.newui.widget.renderers.GroupReportTableCellRenderer;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ManagerInvoiceListTotalModelDescriptor extends TableModelDescriptor {


    public ManagerInvoiceListTotalModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Five empty-label placeholders fill indices 0 to 4.
        for (int i = 0; i < 5; i++) {
            addDummyColumn("");
        }

        // The labels here are literal strings rather than Glossary lookups.
        AuTableColumn resultsTotalAmountColumn =
                new AuTableColumn("Сумма", new ObjectAccessor() {

                    public Object getValue(Object obj) throws Exception {
                        return ((ManagerInvoiceListTotalModel) obj)
                                .getResultsTotalAmount();
                    }
                });
        addColumn(resultsTotalAmountColumn, new GroupReportTableCellRenderer());

        AuTableColumn resultsAmountColumn =
                new AuTableColumn("Стоимость", new ObjectAccessor() {

                    public Object getValue(Object obj) throws Exception {
                        return ((ManagerInvoiceListTotalModel) obj)
                                .getResultsAmount();
                    }
                });
        addColumn(resultsAmountColumn, new GroupReportTableCellRenderer());

        // The loop never uses i. Running from 7 to 9 gives three passes, which fill indices 7 to 9
        // and make ten columns in all.
        for (int i = 7; i < 10; i++) {
            addDummyColumn("");
        }
    }
}
