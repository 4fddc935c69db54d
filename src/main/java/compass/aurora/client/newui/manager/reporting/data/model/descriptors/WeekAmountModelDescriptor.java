/*
 * Declares a table descriptor that only passes its name to the base class and adds no columns of
 * its own.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import core.aurora.client.newui.TableModelDescriptor;

public class WeekAmountModelDescriptor extends TableModelDescriptor{


    public WeekAmountModelDescriptor(final String name){
        super(name);

    }

}
