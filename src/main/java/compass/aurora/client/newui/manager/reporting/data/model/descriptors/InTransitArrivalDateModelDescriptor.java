/*
 * Describes an in-transit arrival date table with a single column that both reads and writes the
 * possible arrival date of an InTransitArrivalDateModel as a string; its header is the literal
 * PossibleArrivalDate rather than a Glossary label.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import compass.aurora.client.newui.manager.reporting.data.model.InTransitArrivalDateModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class InTransitArrivalDateModelDescriptor extends TableModelDescriptor {

    public InTransitArrivalDateModelDescriptor(String descriptorName) {
        super(descriptorName);
        AuTableColumn possibleArrivalDateColumn = new AuTableColumn("PossibleArrivalDate", new ObjectAccessor() {
            @Override
            public Object getValue(Object containerObject) throws Exception {
                return ((InTransitArrivalDateModel)containerObject).getPossibleArrivalDateAsString();
            }

            // Writes an edited value back through the model's string setter; the value is cast to
            // String, so anything else raises ClassCastException.
            @Override
            public void setValue(Object containerObject, Object value) throws Exception {
                ((InTransitArrivalDateModel)containerObject).setPossibleArrivalDateAsString((String) value);
            }
        });

        addColumn(possibleArrivalDateColumn);
    }

}
