/*
 * Builds five read-only columns over MDItemModel: level, SAP code, name, start and finish, in that
 * order. Each accessor casts the row and calls one getter. No width or renderer is passed, unlike
 * LegalAddressModelDescriptor.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.manager.masterdata.data.model.MDItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Read-only rows of material determination records (active or imported ones, by the name the
 * descriptor is made with): level, SAP code, name and validity.
 */
public class MDItemModelDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public MDItemModelDescriptor(String pName) {
		super(pName);
		addColumn(new AuTableColumn("Уровень", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				// A row that is not an MDItemModel makes this cast throw ClassCastException from
				// getValue.
				return ((MDItemModel) pObject).getLevel();
			}
		}));
		addColumn(new AuTableColumn("SAP код", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((MDItemModel) pObject).getSapCode();
			}
		}));
		addColumn(new AuTableColumn("Наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((MDItemModel) pObject).getName();
			}
		}));
		// Start and finish dates are returned exactly as the model holds them, because no
		// formatting happens in this descriptor.
		addColumn(new AuTableColumn("Начало", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((MDItemModel) pObject).getStartDate();
			}
		}));
		addColumn(new AuTableColumn("Окончание", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((MDItemModel) pObject).getFinishDate();
			}
		}));
	}
}
