/*
 * Builds a totals table whose only data column shows the discount value of a
 * DiscountRequestTotalItemModel, with blank placeholder columns before it.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestTotalItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class DiscountRequestTotalDescriptor extends TableModelDescriptor {

	public DiscountRequestTotalDescriptor(String descriptorName) {
		super(descriptorName);
		// empty columns so the total lines up under the item table's last column
		for (int i = 0; i < 6; ++i) {
			addDummyColumn("");
		}
		addColumn(new AuTableColumn("Discount value", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestTotalItemModel) model).getDiscountValue();
			}
		}));
	}
}
