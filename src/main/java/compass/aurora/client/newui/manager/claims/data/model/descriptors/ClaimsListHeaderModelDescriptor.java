/*
 * Lays out the header above the claims list as three label-value pairs: employee, date interval
 * and last refresh time. These are AuGridObjectPair entries, not table columns. Each pair reads
 * its value from a ClaimsListHeaderModel, gets its placement from putConstraints, and is then
 * passed to addColumn.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsListHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ClaimsListHeaderModelDescriptor extends TableModelDescriptor {
    public ClaimsListHeaderModelDescriptor(String name) {
        super(name);
        AuGridObjectPair employeePair = new AuGridObjectPair("Сотрудник", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimsListHeaderModel) holder).getEmployee();
            }
        });
        // The three pairs share 0 as the first constraint value and use 0, 1 and 2 as the second.
        // Reusing a combination would give two pairs the same placement values.
        employeePair.putConstraints(0, 0);
        addColumn(employeePair);

        AuGridObjectPair datesPair = new AuGridObjectPair("За интервал", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimsListHeaderModel) holder).getDatesInterval();
            }
        });
        datesPair.putConstraints(0, 1);
        addColumn(datesPair);

        AuGridObjectPair lastRefreshPair = new AuGridObjectPair("Время обновления", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((ClaimsListHeaderModel) holder).getLastRefreshTime();
            }
        });
        // Only this pair uses the five-argument putConstraints overload. It keeps the same 0 and 2
        // pattern for the first two values and passes 1, 40 and 0 as the rest.
        lastRefreshPair.putConstraints(0, 2, 1, 40, 0);
        addColumn(lastRefreshPair);
    }
}
