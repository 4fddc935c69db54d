/*
 * Describes the item table of a discount request: seven AuTableColumns reading SAP code, name,
 * quantity, price, cost, discount rate and discount value from a DiscountRequestItemModel. Every
 * column uses the four-argument addColumn with false, a new GroupTableCellRenderer and a null
 * editor. The editable damage list passes true and a GenericValueEditor in those positions
 * instead.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class DiscountRequestItemDescriptor extends TableModelDescriptor {

	public DiscountRequestItemDescriptor(String descriptorName) {
		super(descriptorName);

		// Columns are registered in this order, so Discount value comes seventh;
		// DiscountRequestTotalDescriptor adds six dummy columns before its own Discount value to
		// match that position.
		addColumn(new AuTableColumn("SAP Code", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestItemModel) model).getSapCode();
			}
		}), false, new GroupTableCellRenderer(), null);

		addColumn(new AuTableColumn("Name of material", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestItemModel) model).getName();
			}
		}), false, new GroupTableCellRenderer(), null);

		addColumn(new AuTableColumn("Qty, cases", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestItemModel) model).getQuantity();
			}
		}), false, new GroupTableCellRenderer(), null);

		addColumn(new AuTableColumn("Price", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestItemModel) model).getPrice();
			}
		}), false, new GroupTableCellRenderer(), null);

		final AuTableColumn costColumn = new AuTableColumn("Cost", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				// Cost, rate and discount value are read from the model as stored; none of them is
				// worked out here from price or quantity.
				return ((DiscountRequestItemModel) model).getCost();
			}
		});
		addColumn(costColumn, false, new GroupTableCellRenderer(), null);

		addColumn(new AuTableColumn("Persentage", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestItemModel) model).getRateOfDiscount();
			}
		}), false, new GroupTableCellRenderer(), null);

		addColumn(new AuTableColumn("Discount value", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestItemModel) model).getDiscountValue();
			}
		}), false, new GroupTableCellRenderer(), null);
	}
}
