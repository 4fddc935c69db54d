/*
 * Builds the same two columns as the active quota descriptor, but over
 * ArchiveQuotaDistributorInfoModel rows. Both accessors are read-only, and the constraint pairs
 * (0,0) and (1,0) match those of the active descriptor.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.data.model.ArchiveQuotaDistributorInfoModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

@Deprecated
public class ArchiveQuotaDistributorInfoModelDescriptor extends TableModelDescriptor {

	public ArchiveQuotaDistributorInfoModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair sapCodeColumn = new AuGridObjectPair("Код", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				// Concatenates the code, " - " and the short channel, so code 2000 with channel OP
				// yields "2000 - OP". Null parts render as null, and a row of another type fails
				// the cast.
				return ((ArchiveQuotaDistributorInfoModel) object).getSapCode() + " - " + ((ArchiveQuotaDistributorInfoModel) object).getDistrChannelShort();
			}
		});
		sapCodeColumn.putConstraints(0, 0);
		addColumn(sapCodeColumn);

		AuGridObjectPair nationalNameColumn = new AuGridObjectPair("Клиент", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((ArchiveQuotaDistributorInfoModel) object).getNationalName();
			}
		});
		nationalNameColumn.putConstraints(1, 0);
		addColumn(nationalNameColumn);
	}
}
