/*
 * Lays out a totals row for the in-transit item table: three filler columns, total cases, total
 * pallets, then one more filler, six columns in all. With this order the totals land at indexes 3
 * and 4, the same positions as the case and pallet columns in IntransitItemModelDescriptor.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.reporting.data.model.IntransitItemTotalModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class IntransitItemModelTotalDescriptor extends TableModelDescriptor {

    public IntransitItemModelTotalDescriptor(final String name) {
        super(name);

        // The three fillers take indexes 0 to 2, the positions of the code, rep code and name
        // columns.
        for(int i=0; i<3; i++){
            addColumn(new AuTableColumn(true));
        }

        // Only getValue is overridden, and it casts the row object to IntransitItemTotalModel.
        AuTableColumn totalCases = new AuTableColumn(Glossary.get("glossary.total_cases"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((IntransitItemTotalModel)obj).getTotalCases();
            }
        });
        addColumn(totalCases, new GroupTableCellRenderer());

        AuTableColumn totalPallets = new AuTableColumn(Glossary.get("glossary.total_pallets"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((IntransitItemTotalModel)obj).getTotalPallets();
            }
        });
        addColumn(totalPallets, new GroupTableCellRenderer());

        // This trailing filler sits at index 5, bringing the column count to six.
        addColumn(new AuTableColumn(true));
    }
}
