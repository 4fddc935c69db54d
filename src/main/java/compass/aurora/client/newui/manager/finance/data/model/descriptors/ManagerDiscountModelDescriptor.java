/*
 * Describes a ten-column table over ManagerDiscountModel rows. The constructor builds each
 * AuTableColumn from two parts: a header text fetched from Glossary by key, and an anonymous
 * ObjectAccessor that reads and writes one model property. It then registers the column with
 * addColumn. Columns are registered in this order: distribution channel, distributor code, invoice
 * number, invoice date, discount type code, discount type name, remark, value, amount, currency.
 * That call order is the only ordering information given here. Rows reach the accessors as plain
 * Object, and the column list is kept by the TableModelDescriptor base class.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerDiscountModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class ManagerDiscountModelDescriptor extends TableModelDescriptor {
	
	public ManagerDiscountModelDescriptor(String descriptorName) {
		// The base constructor must run before addColumn can be called, as Java requires, and it
		// receives descriptorName unchanged.
		super(descriptorName);
		
		// Every accessor here casts entityObject to ManagerDiscountModel, so handing this
		// descriptor any other row type makes getValue or setValue throw ClassCastException. A
		// null value in setValue passes the String cast and reaches the setter as null.
		AuTableColumn distrChannelShortColumn = new AuTableColumn(Glossary.get("glossary.distribution.channel"), new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getDistrChannelShort();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setDistrChannelShort((String) value);
			}
		});
		addColumn(distrChannelShortColumn);
		
		
		// Both accessors of this column work on the distributor SAP code string of the model.
		AuTableColumn distributorSapCodeColumn = new AuTableColumn(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getDistributorSapCode();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setDistributorSapCode((String) value);
			}
		});
		addColumn(distributorSapCodeColumn);
		
		
		AuTableColumn invoiceNumberColumn = new AuTableColumn(Glossary.get("glossary.invoice.number"), new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getInvoiceNumber();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setInvoiceNumber((String) value);
			}
		});
		addColumn(invoiceNumberColumn);
		
		
		// getValue wraps the model's invoice date in a fresh AuDate on every read. setValue
		// instead casts the incoming value to String and passes that to setInvoiceDate, so the
		// type read from this column differs from the type it takes in.
		AuTableColumn invoiceDateColumn = new AuTableColumn(Glossary.get("glossary.invoice.date"), new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return new AuDate(((ManagerDiscountModel) entityObject).getInvoiceDate());
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setInvoiceDate((String) value);
			}
		});
		addColumn(invoiceDateColumn);
		
		
		AuTableColumn discountTypeSapCodeColumn = new AuTableColumn(Glossary.get("glossary.discount.type.sapcode"), new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getDiscountTypeSapCode();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setDiscountTypeSapCode((String) value);
			}
		});
		addColumn(discountTypeSapCodeColumn);
		
		
		AuTableColumn discountTypeNameColumn = new AuTableColumn(Glossary.get("glossary.discount.type.name"), new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getDiscountTypeName();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setDiscountTypeName((String) value);
			}
		});
		addColumn(discountTypeNameColumn);
		
		
		AuTableColumn remarkColumn = new AuTableColumn(Glossary.get("glossary.remark"), new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getRemark();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setRemark((String) value);
			}
		});
		addColumn(remarkColumn);
		
		
		// Value and amount are the two money columns. Their setValue casts to AuMoney, so a caller
		// writing to them must supply an AuMoney or null.
		AuTableColumn valueColumn = new AuTableColumn(Glossary.get("glossary.discount.value"), new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getValue();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setValue((AuMoney) value);
			}
		});
		addColumn(valueColumn);
		
		
		AuTableColumn amountColumn = new AuTableColumn(Glossary.get("glossary.discount.amount"), new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getAmount();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setAmount((AuMoney) value);
			}
		});
		addColumn(amountColumn);
		
		
		// Currency is added last and carries the SAP code string. The numeric currency id appears
		// only in the dialog descriptor.
		AuTableColumn currencySapCodeColumn = new AuTableColumn(Glossary.get("glossary.currency"), new ObjectAccessor() {
			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerDiscountModel) entityObject).getCurrencySapCode();
			}
			
			@Override
			public void setValue(Object entityObject, Object value) throws Exception {
				((ManagerDiscountModel) entityObject).setCurrencySapCode((String) value);
			}
		});
		addColumn(currencySapCodeColumn);
	}

}
