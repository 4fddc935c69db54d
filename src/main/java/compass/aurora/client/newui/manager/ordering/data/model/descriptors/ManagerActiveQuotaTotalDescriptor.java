/*
 * Builds the total row of the active quota table. It adds nine placeholder columns with no header
 * or accessor, then one column headed Заказано that casts the row to PersonalQuotaTotal and
 * returns getQuantityDiff.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaTotal;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Total row of the active quotas: the ordered quantity under column 9.
 */
public class ManagerActiveQuotaTotalDescriptor extends TableModelDescriptor {

    public ManagerActiveQuotaTotalDescriptor(String descriptorName) {
        super(descriptorName);

        // The nine placeholders take indexes 0 to 8. Their count must equal the number of columns
        // before the ordered column in ManagerActiveQuotaModelDescriptor.
        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        addColumn(new AuTableColumn(true));

        {
            AuTableColumn column = new AuTableColumn(
                    "Заказано",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            // A row of any type other than PersonalQuotaTotal, including a
                            // PersonalQuotaModel, raises ClassCastException here.
                            PersonalQuotaTotal model = (PersonalQuotaTotal) rowObj;
                            return model.getQuantityDiff();
                        }
                    }
            );
            addColumn(column, new GroupTableCellRenderer());
        }
    }
}
