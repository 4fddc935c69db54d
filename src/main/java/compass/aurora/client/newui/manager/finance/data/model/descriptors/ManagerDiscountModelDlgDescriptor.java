/*
 * Describes the same ManagerDiscountModel rows for a dialog, as thirteen AuGridObjectPair entries.
 * Each pairs a fixed English name with an anonymous ObjectAccessor that reads and writes one model
 * property. Compared with the table descriptor, it adds CurrencyId, CurrencyName and
 * DiscountTypeId, and it names entries with literal strings instead of Glossary lookups. Each
 * entry is created, given putConstraints(0, n), and added with addColumn(..., true). Here n counts
 * up from 0 in the same order as the addColumn calls, so entries run alphabetically by name.
 * Inserting or reordering an entry means renumbering every following n to keep positions and add
 * order matched.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerDiscountModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class ManagerDiscountModelDlgDescriptor extends TableModelDescriptor {

	public ManagerDiscountModelDlgDescriptor(String descriptorName) {
		// The superclass is set up first so the addColumn calls below have a descriptor to add to.
		super(descriptorName);
		
		// Amount is entry 0. As with every accessor here, a row that is not a ManagerDiscountModel
		// makes the cast throw ClassCastException, and setValue expects an AuMoney or null.
		AuGridObjectPair amountColumn = new AuGridObjectPair("Amount", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getAmount();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setAmount((AuMoney) value);
			}
		});
		// The first argument stays 0 for all thirteen entries. Only the second one advances, from
		// 0 here to 12 on Value.
		amountColumn.putConstraints(0, 0);
		// Every entry goes through the two-argument addColumn with true, whereas the finance
		// descriptors use the one-argument form.
		addColumn(amountColumn, true);
		
		// Id entries cast incoming values to Integer, so a Long or String throws
		// ClassCastException, while null passes the cast itself.
		AuGridObjectPair currencyIdColumn = new AuGridObjectPair("CurrencyId", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getCurrencyId();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setCurrencyId((Integer) value);
			}
		});
		currencyIdColumn.putConstraints(0, 1);
		addColumn(currencyIdColumn, true);	
		
		// CurrencyName, like the other String entries, is written through a (String) cast, so a
		// non-String value such as an AuMoney throws ClassCastException.
		AuGridObjectPair currencyNameColumn = new AuGridObjectPair("CurrencyName", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getCurrencyName();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setCurrencyName((String) value);
			}
		});
		currencyNameColumn.putConstraints(0, 2);
		addColumn(currencyNameColumn, true);		
		
		AuGridObjectPair currencySapCodeColumn = new AuGridObjectPair("CurrencySapCode", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getCurrencySapCode();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setCurrencySapCode((String) value);
			}
		});
		currencySapCodeColumn.putConstraints(0, 3);
		addColumn(currencySapCodeColumn, true);
		
		// DiscountTypeId is the second Integer-cast entry, at position 4. It sits between the
		// currency entries and the discount type name because the list is alphabetical.
		AuGridObjectPair discountTypeIdColumn = new AuGridObjectPair("DiscountTypeId", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getDiscountTypeId();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setDiscountTypeId((Integer) value);
			}
		});
		discountTypeIdColumn.putConstraints(0, 4);
		addColumn(discountTypeIdColumn, true);
		
		AuGridObjectPair discountTypeNameColumn = new AuGridObjectPair("DiscountTypeName", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getDiscountTypeName();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setDiscountTypeName((String) value);
			}
		});
		discountTypeNameColumn.putConstraints(0, 5);
		addColumn(discountTypeNameColumn, true);
		
		AuGridObjectPair discountTypeSapCodeColumn = new AuGridObjectPair("DiscountTypeSapCode", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getDiscountTypeSapCode();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setDiscountTypeSapCode((String) value);
			}
		});
		discountTypeSapCodeColumn.putConstraints(0, 6);
		addColumn(discountTypeSapCodeColumn, true);
		
		// DistrChannelShort and DistributorSapCode hold positions 7 and 8 here, while the table
		// descriptor puts these two properties first.
		AuGridObjectPair distrChannelShortColumn = new AuGridObjectPair("DistrChannelShort", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getDistrChannelShort();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setDistrChannelShort((String) value);
			}
		});
		distrChannelShortColumn.putConstraints(0, 7);
		addColumn(distrChannelShortColumn, true);
		
		AuGridObjectPair distributorSapCodeColumn = new AuGridObjectPair("DistributorSapCode", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getDistributorSapCode();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setDistributorSapCode((String) value);
			}
		});
		distributorSapCodeColumn.putConstraints(0, 8);
		addColumn(distributorSapCodeColumn, true);
		
		// As in the table descriptor, each read of InvoiceDate builds a new AuDate from the
		// model's date. Writing casts the value to String before calling setInvoiceDate.
		AuGridObjectPair invoiceDateColumn = new AuGridObjectPair("InvoiceDate", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {	
				return new AuDate(((ManagerDiscountModel) entityObject).getInvoiceDate());
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setInvoiceDate((String) value);
			}
		});
		invoiceDateColumn.putConstraints(0, 9);
		addColumn(invoiceDateColumn, true);
		
		AuGridObjectPair invoiceNumberColumn = new AuGridObjectPair("InvoiceNumber", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getInvoiceNumber();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setInvoiceNumber((String) value);
			}
		});
		invoiceNumberColumn.putConstraints(0, 10);
		addColumn(invoiceNumberColumn, true);
		
		// Remark at position 11 is a plain String property with no conversion in either direction.
		AuGridObjectPair remarkColumn = new AuGridObjectPair("Remark", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getRemark();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setRemark((String) value);
			}
		});
		remarkColumn.putConstraints(0, 11);
		addColumn(remarkColumn, true);
		
		// Value is the last entry, at position 12, so an entry appended after it would take
		// position 13.
		AuGridObjectPair valueColumn = new AuGridObjectPair("Value", new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getValue();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setValue((AuMoney) value);
			}
		});
		valueColumn.putConstraints(0, 12);
		addColumn(valueColumn, true);
	}

}
