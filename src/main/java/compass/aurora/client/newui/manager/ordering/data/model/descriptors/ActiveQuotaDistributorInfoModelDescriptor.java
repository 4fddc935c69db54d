/*
 * Builds a two-column, read-only table description for active quota distributor rows. Each
 * column's ObjectAccessor casts the row to ActiveQuotaDistributorInfoModel, and each column gets a
 * distinct constraint pair before it is added.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.data.model.ActiveQuotaDistributorInfoModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

@Deprecated
public class ActiveQuotaDistributorInfoModelDescriptor extends TableModelDescriptor {

	public ActiveQuotaDistributorInfoModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair sapCodeColumn = new AuGridObjectPair("Код", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				// Joins the code and the short channel with " - ", so code 1000 and channel RT
				// show as "1000 - RT". A null part prints as the text null, and a row of another
				// type throws ClassCastException.
				return ((ActiveQuotaDistributorInfoModel) object).getSapCode() + " - " + ((ActiveQuotaDistributorInfoModel) object).getDistrChannelShort();
			}
		});
		sapCodeColumn.putConstraints(0, 0);
		addColumn(sapCodeColumn);

		AuGridObjectPair nationalNameColumn = new AuGridObjectPair("Клиент", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((ActiveQuotaDistributorInfoModel) object).getNationalName();
			}
		});
		nationalNameColumn.putConstraints(1, 0);
		addColumn(nationalNameColumn);
	}
}
