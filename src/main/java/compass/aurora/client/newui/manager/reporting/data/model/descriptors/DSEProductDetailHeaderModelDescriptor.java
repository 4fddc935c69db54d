/*
 * Describes a product detail header as grid cells, each pairing a Glossary-localized label with an
 * accessor that reads one field of a DSEProductDetailHeaderModel. The constructor creates each
 * cell, positions it with putConstraints and adds it immediately, so cells are registered in the
 * order written: sap code, distributor name, storage, rep code, product. Accessors cast the row
 * object without checking, so the table must be fed DSEProductDetailHeaderModel instances or
 * reading a cell throws ClassCastException.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.reporting.data.model.DSEProductDetailHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class DSEProductDetailHeaderModelDescriptor extends TableModelDescriptor{
	public DSEProductDetailHeaderModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair DistributorSapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) throws Exception {
				return ((DSEProductDetailHeaderModel) containerObject).getDistributorSapCode();
			}
		});
		// The two-argument putConstraints form is used here and for the rep code cell, while the
		// other three cells use the five-argument form.
		DistributorSapCodeColumn.putConstraints(0, 0);
		addColumn(DistributorSapCodeColumn);

		AuGridObjectPair DistributorNameColumn = new AuGridObjectPair(Glossary.get("glossary.distributor"), new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) throws Exception {
				return ((DSEProductDetailHeaderModel) containerObject).getDistributorName();
			}
		});
		// Name and storage cells share the trailing arguments 3, 0, 0 and differ only in their
		// second argument, 1 versus 2.
		DistributorNameColumn.putConstraints(0, 1, 3, 0, 0);
		addColumn(DistributorNameColumn);

		AuGridObjectPair AddressColumn = new AuGridObjectPair(Glossary.get("glossary.storage"), new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) throws Exception {
				return ((DSEProductDetailHeaderModel) containerObject).getAddress();
			}
		});
		AddressColumn.putConstraints(0, 2, 3, 0, 0);
		addColumn(AddressColumn);

		AuGridObjectPair RepCodeColumn = new AuGridObjectPair(Glossary.get("glossary.product.repcode"), new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) throws Exception {
				return ((DSEProductDetailHeaderModel) containerObject).getRepCode();
			}
		});
		// Rep code starts a new first-argument value (1), after the three cells that all use 0.
		RepCodeColumn.putConstraints(1, 0);
		addColumn(RepCodeColumn);

		AuGridObjectPair ProductColumn = new AuGridObjectPair(Glossary.get("glossary.product"), new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) throws Exception {
				return ((DSEProductDetailHeaderModel) containerObject).getProduct();
			}
		});
		// The product cell is the only one here whose last argument is nonzero (50).
		ProductColumn.putConstraints(2, 0, 1, 0, 50);
		addColumn(ProductColumn);
	}
}
