/*
 * Describes a seven-column table over DiscountRequestItemModel rows. Each column pairs a header
 * label with an ObjectAccessor that casts the row object and reads one model property. Only
 * quantity and rate of discount also override setValue, and only they are registered with true and
 * a GenericValueEditor. The other columns pass false and a null editor, and every column gets its
 * own GroupTableCellRenderer instance.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.widget.impl.GenericValueEditor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDouble;

public class EditDiscountRequestItemDescriptor extends TableModelDescriptor{

	public EditDiscountRequestItemDescriptor(String descriptionName) {
		super(descriptionName);

		addColumn(new AuTableColumn("SAP Code", new ObjectAccessor() {

			@Override
			public Object getValue(Object obj) throws Exception {					
				return ((DiscountRequestItemModel)obj).getSapCode();
			}

		}),false, 
		new GroupTableCellRenderer(), null);

		addColumn(new AuTableColumn("Name of material", new ObjectAccessor() {

			@Override
			public Object getValue(Object obj) throws Exception {					
				return ((DiscountRequestItemModel)obj).getName();
			}

		}),false, 
		new GroupTableCellRenderer(), null);

		// The quantity column is kept in a local so it can be passed to addColumn together with an
		// editor. Its setter expects the editor to deliver a String, which is parsed into an
		// AuDouble, so a value of any other type fails the cast with a ClassCastException.
		AuTableColumn tc_qty = new AuTableColumn("Qty, cases", new ObjectAccessor() {

			@Override
			public Object getValue(Object obj) throws Exception {					
				return ((DiscountRequestItemModel)obj).getQuantity();
			}

			@Override
			public void setValue(Object obj, Object newValue) throws Exception {
				((DiscountRequestItemModel)obj).setQuantity(new AuDouble((String) newValue));				
			}		   

		});

		addColumn(tc_qty, true, 
				new GroupTableCellRenderer(), new GenericValueEditor());

		addColumn(new AuTableColumn("Price", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {					
				return ((DiscountRequestItemModel)obj).getPrice();
			}

		}),false, 
		new GroupTableCellRenderer(), null);	

		addColumn(new AuTableColumn("Cost", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {					
				return ((DiscountRequestItemModel)obj).getCost();
			}

		}),false, 
		new GroupTableCellRenderer(), null);

		// Same editable pattern as quantity: the edited String becomes an AuDouble rate, written
		// back through setRateOfDiscount.
		AuTableColumn tc_roud = new AuTableColumn("Persentage", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {					
				return ((DiscountRequestItemModel)obj).getRateOfDiscount();
			}

			@Override
			public void setValue(Object obj, Object newValue) throws Exception {
				((DiscountRequestItemModel)obj).setRateOfDiscount(new AuDouble((String)newValue));				
			}	
		});
		addColumn(tc_roud, true, 
				new GroupTableCellRenderer(), new GenericValueEditor());
		// Discount value has only a getter, so no write back to the model is defined for this
		// column.
		addColumn(new AuTableColumn("Discount value", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {					
				return ((DiscountRequestItemModel)obj).getDiscountValue();
			}		

		}),false, 
		new GroupTableCellRenderer(), null);
	}

}
