/*
 * Describes the DSE report header as three grid cells, labelled from Glossary: distributor sap
 * code, distributor name and storage address, each read from a DSEReportHeaderModel. Its accessors
 * declare no checked exceptions, but still cast the row object unchecked, so any other model type
 * fails with ClassCastException.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.reporting.data.model.DSEReportHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class DSEReportHeaderModelDescriptor extends TableModelDescriptor {
	public DSEReportHeaderModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair distributorSapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) {
				return ((DSEReportHeaderModel) containerObject).getDistributorSapCode();
			}
		});
		distributorSapCodeColumn.putConstraints(0, 0);
		addColumn(distributorSapCodeColumn);

		AuGridObjectPair distributorNameColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) {
				return ((DSEReportHeaderModel) containerObject).getDistributorName();
			}
		});
		// Name and storage cells use the same five-argument layout, 3, 0, 0 after their position,
		// differing only in the second argument.
		distributorNameColumn.putConstraints(0, 1, 3, 0, 0);
		addColumn(distributorNameColumn);

		AuGridObjectPair stockAddressColumn = new AuGridObjectPair(Glossary.get("glossary.storage"), new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) {
				return ((DSEReportHeaderModel) containerObject).getStockAddress();
			}
		});
		stockAddressColumn.putConstraints(0, 2, 3, 0, 0);
		addColumn(stockAddressColumn);
	}
}
