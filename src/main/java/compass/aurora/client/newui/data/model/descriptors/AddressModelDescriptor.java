/*
 * Defines two table columns, the code and the delivery address name, each read by an accessor that
 * casts the row to AddressModel; a row of any other type makes the cast throw ClassCastException.
 */
package compass.aurora.client.newui.data.model.descriptors;

import compass.aurora.client.newui.data.model.AddressModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Read-only columns of a distributor's delivery addresses.
 */
public class AddressModelDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public AddressModelDescriptor(String name) {
		super(name);
		AuTableColumn sapCode = new AuTableColumn("Код", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return ((AddressModel) obj).getSapCode();
			}
		});
		// Columns appear in the order they are added.
		addColumn(sapCode);
		AuTableColumn addressName = new AuTableColumn("Адрес доставки", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return ((AddressModel) obj).getName();
			}
		});
		addColumn(addressName);
	}
}
