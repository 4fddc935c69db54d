/*
 * Describes a five-column table of LegalAddressModel rows with widths 90, 200, 300, 120 and 70. A
 * single DistributorLegalAddressListRenderer is created up front and handed to every column, so
 * all cells share one instance. The first four columns only read. The activity column boxes
 * isActive into a Boolean, and its setter stores false for anything but Boolean.TRUE.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.manager.masterdata.data.model.LegalAddressModel;
import compass.aurora.client.newui.widget.renderers.DistributorLegalAddressListRenderer;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Addresses of a distributor as the legal address grids show them: SAP code, name, address, plant and
 * activity (column 4). Inactive addresses are greyed by DistributorLegalAddressListRenderer. Nothing is
 * edited here.
 */
public class LegalAddressModelDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public LegalAddressModelDescriptor(String pName) {
		super(pName);
		DistributorLegalAddressListRenderer renderer = new DistributorLegalAddressListRenderer();
		addColumn(new AuTableColumn("SAP код", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((LegalAddressModel) pObject).getSapCode();
			}
		}, 90), renderer);
		addColumn(new AuTableColumn("Наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((LegalAddressModel) pObject).getName();
			}
		}, 200), renderer);
		addColumn(new AuTableColumn("Адрес", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((LegalAddressModel) pObject).getAddressName();
			}
		}, 300), renderer);
		addColumn(new AuTableColumn("Завод", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((LegalAddressModel) pObject).getPlant();
			}
		}, 120), renderer);
		// This column is added through the four-argument addColumn with false and a null last
		// argument, unlike the two-argument form used for the other four columns.
		addColumn(new AuTableColumn("Активен", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				// Boolean.valueOf boxes the primitive, so getValue hands the table a Boolean
				// rather than relying on autoboxing.
				return Boolean.valueOf(((LegalAddressModel) pObject).isActive());
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((LegalAddressModel) pObject).setActive(Boolean.TRUE.equals(pValue));
			}
		}, 70), false, renderer, null);
	}
}
