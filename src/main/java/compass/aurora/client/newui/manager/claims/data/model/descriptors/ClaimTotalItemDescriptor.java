/*
 * Describes a one-row totals table. It shows the compensation case count and cost taken from a
 * ClaimTotalItem, placed so that both values fall under the matching columns of the claim items
 * table.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.claims.data.model.ClaimTotalItem;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ClaimTotalItemDescriptor extends TableModelDescriptor {
    public ClaimTotalItemDescriptor(String name) {
        super(name);
        // blank columns so the totals line up under the last two item columns
        for (int i = 0; i < 10; ++i) {
            addColumn(new AuTableColumn(true));
        }
        addColumn(new AuTableColumn("Коробов (к возмещению)",
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object arg) throws Exception {
                        return ((ClaimTotalItem) arg).getCompensationTotalCases();
                    }
                }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn("Сумма (к возмещению)", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimTotalItem) arg).getCompensationTotalCost();
            }
        }), new GroupTableCellRenderer());
    }
}
