/*
 * Shows a single OrderListHeaderModel as a grid of four captioned fields: client code, a date
 * interval, client name and delivery address. The constructor builds one AuGridObjectPair per
 * field, each with an ObjectAccessor that casts the row object to OrderListHeaderModel and reads
 * one getter, then sets the pair's constraints and registers it with addColumn. None of the
 * accessors defines setValue. A row object of any other type makes the accessors throw
 * ClassCastException.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.data.model.OrderListHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class OrderListHeaderModelDescriptor extends TableModelDescriptor {

    public OrderListHeaderModelDescriptor (String descriptorName) {
	super(descriptorName);

	{
	    AuGridObjectPair column = new AuGridObjectPair(
		"Код клиента",
		new ObjectAccessor() {
		    @Override
		    public Object getValue(Object rowObj) throws Exception {
			OrderListHeaderModel model = (OrderListHeaderModel) rowObj;
			return model.getClientCode();
		    }
		}
	    );

	    column.putConstraints(0, 0);
	    addColumn(column);
	}

	{
	    AuGridObjectPair column = new AuGridObjectPair(
		"За интервал",
		new ObjectAccessor() {
		    @Override
		    public Object getValue(Object rowObj) throws Exception {
			OrderListHeaderModel model = (OrderListHeaderModel) rowObj;
			// Joins the two dates with " - " by string concatenation, so dates A and B give "A -
			// B", and a null end date shows as the text "null".
			return model.getDateFrom() + " - " + model.getDateTo();
		    }
		}
	    );
	    
	    column.putConstraints(2, 0);
	    addColumn(column);
	}

	{
	    AuGridObjectPair column = new AuGridObjectPair(
		"Клиент",
		new ObjectAccessor() {
		    @Override
		    public Object getValue(Object rowObj) throws Exception {
			OrderListHeaderModel model = (OrderListHeaderModel) rowObj;
			return model.getClientName();
		    }
		}
	    );
	    
	    column.putConstraints(0, 1, 3, 0, 0);
	    addColumn(column);
	}

	{
	    AuGridObjectPair column = new AuGridObjectPair(
		"Адрес доставки",
		new ObjectAccessor() {
		    @Override
		    public Object getValue(Object rowObj) throws Exception {
			OrderListHeaderModel model = (OrderListHeaderModel) rowObj;
			return model.getAddress();
		    }
		}
	    );
	    
	    column.putConstraints(0, 2, 3, 0, 0);
	    // Only the address field sets a title width and an editable control type; the other three
	    // fields keep whatever the pair uses by default.
	    column.setTitleWidth(85);
	    column.setEditableControlType(3);
	    addColumn(column);
	}
    }
}
