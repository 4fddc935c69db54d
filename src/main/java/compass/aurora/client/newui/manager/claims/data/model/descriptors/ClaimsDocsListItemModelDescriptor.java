/*
 * Shows claim documents in a three-column table of name, state and date. Each cell is read from a
 * ClaimDocsListItemModel by an anonymous accessor, and columns appear in the order they are added.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.manager.claims.data.model.ClaimDocsListItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ClaimsDocsListItemModelDescriptor extends TableModelDescriptor {
    public ClaimsDocsListItemModelDescriptor(String name) {
        super(name);

        // The one column variable is reassigned for each column, and each one is registered by its
        // own addColumn call. No GroupTableCellRenderer is passed here, unlike the claims list and
        // claim item tables, so these cells are not drawn with it.
        AuTableColumn column = new AuTableColumn("Название", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimDocsListItemModel) arg).getName();
            }
        });
        addColumn(column);

        column = new AuTableColumn("Состояние", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimDocsListItemModel) arg).getState();
            }
        });
        addColumn(column);

        column = new AuTableColumn("Дата", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimDocsListItemModel) arg).getDate();
            }
        });
        addColumn(column);

    }
}
