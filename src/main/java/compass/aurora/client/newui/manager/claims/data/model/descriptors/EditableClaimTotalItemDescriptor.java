/*
 * Describes a row holding only the two compensation totals of a ClaimTotalItem. Ten columns built
 * with AuTableColumn(true) and no accessor fill positions 0 to 9, so the totals land at 10 and 11,
 * where EditableClaimItemModelDescriptor also puts its compensation columns.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.claims.data.model.ClaimTotalItem;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class EditableClaimTotalItemDescriptor extends TableModelDescriptor {

    public EditableClaimTotalItemDescriptor(String descriptorName) {
        super(descriptorName);
        // This count must equal the number of columns that come before the compensation pair in
        // EditableClaimItemModelDescriptor for the positions to keep matching.
        for (int i = 0; i < 10; i++) {
            addColumn(new AuTableColumn(true));
        }
        addColumn(new AuTableColumn("Коробов (к возмещению)", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ClaimTotalItem) object).getCompensationTotalCases();
            }
        }), new GroupTableCellRenderer());

        addColumn(new AuTableColumn("Сумма (к возмещению)", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ClaimTotalItem) object).getCompensationTotalCost();
            }
        }), new GroupTableCellRenderer());

    }
}
