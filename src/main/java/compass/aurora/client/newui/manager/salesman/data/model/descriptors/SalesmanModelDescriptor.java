/*
 * Adds four AuTableColumns in the order name, code, e-mail, distributor count. Each accessor casts
 * the row to SalesmanModel and only reads, so no column can write back to the model.
 */
package compass.aurora.client.newui.manager.salesman.data.model.descriptors;

import compass.aurora.client.newui.manager.salesman.data.model.SalesmanModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Read-only columns of the list of sales representatives.
 */
public class SalesmanModelDescriptor extends TableModelDescriptor {

    private static final long serialVersionUID = 1L;

    public SalesmanModelDescriptor(String name) {
        super(name);
        addColumn(new AuTableColumn("ФИО", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((SalesmanModel) obj).getName();
            }
        }));
        addColumn(new AuTableColumn("Код", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((SalesmanModel) obj).getSapCode();
            }
        }));
        addColumn(new AuTableColumn("E-mail", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((SalesmanModel) obj).getEmail();
            }
        }));
        // The int count is returned boxed as an Integer, so a row whose count was never set shows
        // 0.
        addColumn(new AuTableColumn("Дистрибьюторов", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((SalesmanModel) obj).getDistributorsCount();
            }
        }));
    }
}
