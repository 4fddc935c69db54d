/*
 * Describes a header area for one ManagerSalesListHeaderModel as five AuGridObjectPair entries:
 * bill-to SAP code, distributor code, distributor name, bill-to distribution channel and period.
 * Each pair takes a header from Glossary and an ObjectAccessor that casts the model and calls one
 * getter, and for the first four pairs also a setter. Every pair gets its putConstraints call
 * before addColumn registers it.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerSalesListHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerSalesListHeaderModelDescriptor extends TableModelDescriptor {

	public ManagerSalesListHeaderModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair billToSapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.button.billtoinfo"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((ManagerSalesListHeaderModel) object).getBillToSapCode();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((ManagerSalesListHeaderModel) object).setBillToSapCode((String) value);
			}
		});
		// The two-argument calls follow a pattern. The first three pairs use first argument 0 with
		// second argument 0, 1 and 2, and the last two use 1 with 0 and 1.
		billToSapCodeColumn.putConstraints(0, 0);

		addColumn(billToSapCodeColumn);

		AuGridObjectPair distributorCodeColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((ManagerSalesListHeaderModel) object).getDistributorCode();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((ManagerSalesListHeaderModel) object).setDistributorCode((String) value);
			}
		});
		distributorCodeColumn.putConstraints(0, 1);
		addColumn(distributorCodeColumn);

		AuGridObjectPair nameColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((ManagerSalesListHeaderModel) object).getName();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((ManagerSalesListHeaderModel) object).setName((String) value);
			}
		});
		// Only this pair uses the five-argument overload. Its first two arguments, 0 and 2,
		// continue the sequence of the two-argument calls around it.
		nameColumn.putConstraints(0, 2, 2, 0, 0);
		addColumn(nameColumn);

		AuGridObjectPair billToDistrChannelShortColumn = new AuGridObjectPair(Glossary.get("glossary.title.matdet.reconc.dc"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((ManagerSalesListHeaderModel) object).getBillToDistrChannelShort();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((ManagerSalesListHeaderModel) object).setBillToDistrChannelShort((String) value);
			}
		});
		// This pair starts the second group, with first argument 1.
		billToDistrChannelShortColumn.putConstraints(1,0);
		addColumn(billToDistrChannelShortColumn);

		AuGridObjectPair periodColumn = new AuGridObjectPair(Glossary.get("glossary.period"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				// The period pair reads getPeriodName and overrides only getValue, while the other
				// four pairs also override setValue with a String cast.
				return ((ManagerSalesListHeaderModel) object).getPeriodName();
			}
		});
		periodColumn.putConstraints(1,1);
		addColumn(periodColumn);
	}
}
