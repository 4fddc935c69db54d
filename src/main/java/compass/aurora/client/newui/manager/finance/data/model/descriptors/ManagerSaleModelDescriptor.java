/*
 * Defines the four columns of a table whose rows are ManagerSaleModel objects: distribution
 * channel short name, distributor SAP code, amount and currency SAP code, added in that order.
 * Each column pairs a header string fetched from Glossary by key with an ObjectAccessor that casts
 * the row to ManagerSaleModel and passes reads and writes to the matching getter and setter.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerSaleModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuMoney;

public class ManagerSaleModelDescriptor extends TableModelDescriptor {

	public ManagerSaleModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuTableColumn distributionChannelShortNameColumn = new AuTableColumn(
				Glossary.get("glossary.distribution.channel"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				// Any row that is not a ManagerSaleModel makes this cast throw ClassCastException,
				// which getValue may pass on since it declares throws Exception.
				return ((ManagerSaleModel) obj).getDistributionChannelShortName();
			}

			@Override
			public void setValue(Object obj, Object value) throws Exception {
				((ManagerSaleModel) obj).setDistributionChannelShortName((String) value);
			}
		});
		addColumn(distributionChannelShortNameColumn);

		AuTableColumn distributorSapCodeColumn = new AuTableColumn(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return ((ManagerSaleModel) obj).getDistributorSapCode();
			}

			@Override
			public void setValue(Object obj, Object value) throws Exception {
				((ManagerSaleModel) obj).setDistributorSapCode((String) value);
			}
		});
		addColumn(distributorSapCodeColumn);

		AuTableColumn amountColumn = new AuTableColumn(Glossary.get("glossary.sum"),
				new ObjectAccessor() {
					@Override
					public Object getValue(Object obj) throws Exception {
						return ((ManagerSaleModel) obj).getAmount();
					}

					@Override
					public void setValue(Object obj, Object value) throws Exception {
						((ManagerSaleModel) obj).setAmount((AuMoney) value);
					}
				}
		);
		addColumn(amountColumn);

		AuTableColumn currencySapCodeColumn = new AuTableColumn(Glossary.get("glossary.currency"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return ((ManagerSaleModel) obj).getCurrencySapCode();
			}

			@Override
			public void setValue(Object obj, Object value) throws Exception {
				((ManagerSaleModel) obj).setCurrencySapCode((String) value);
			}
		});
		// Currency is added last, after the amount, so it sits at index 3 if columns are counted
		// from zero in addColumn order.
		addColumn(currencySapCodeColumn);
	}
}
