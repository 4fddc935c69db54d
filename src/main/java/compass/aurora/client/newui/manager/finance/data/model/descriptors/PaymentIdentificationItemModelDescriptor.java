/*
 * Defines nine columns for a list of PaymentIdentificationItemModel rows: distributor SAP code and
 * name, declared payment number and date, received payment date, amount, correction amount, days
 * between and identified date. Headers come from Glossary constants for this form. Each
 * ObjectAccessor overrides only getValue, casting the row to PaymentIdentificationItemModel and
 * calling one getter. Two columns, the distributor SAP code and the declared payment number, get
 * an AlphanumComparator by index right after they are added.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.manager.finance.data.model.PaymentIdentificationItemModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class PaymentIdentificationItemModelDescriptor extends TableModelDescriptor {
	public PaymentIdentificationItemModelDescriptor(String descriptorString) {
		super(descriptorString);
		
		AuTableColumn distributorSapCodeColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_DISTRIBUTORSAPCODE), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				// A row of any other class makes this cast throw ClassCastException. The same cast
				// appears in every accessor below.
				return ((PaymentIdentificationItemModel)object).getDistributorSapCode();
			}
		});
		addColumn(distributorSapCodeColumn);
		// Index 0 is the distributor SAP code, the only column added so far.
		setComparator(0, new AlphanumComparator());
		
		AuTableColumn distributorNameColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_DISTRIBUTORNAME), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getDistributorName();
			}
		});
		addColumn(distributorNameColumn);
		
		AuTableColumn declaredPaymentNumberColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_DECLAREDPAYMENTNUMBER), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getDeclaredPaymentNumber();
			}
		});
		addColumn(declaredPaymentNumberColumn);
		// Counting from zero, distributor SAP code is 0, distributor name is 1 and declared
		// payment number is 2. Inserting or removing a column above this line would move this
		// comparator onto a different column.
		setComparator(2, new AlphanumComparator());
		
		AuTableColumn declaredPaymentDateColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_DECLAREDPAYMENTDATE), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getDeclaredPaymentDate();
			}
		});
		addColumn(declaredPaymentDateColumn);
		
		// This list has no declared amount column and no received payment number or amount
		// columns. The received date follows the declared date directly at index 4.
		AuTableColumn receivedPaymentDateColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_RECEIVEDPAYMENTDATE), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getReceivedPaymentDate();
			}
		});
		addColumn(receivedPaymentDateColumn);
		
		// Amount and correction amount take indices 5 and 6.
		AuTableColumn amountColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_AMOUNT), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getAmount();
			}
		});
		addColumn(amountColumn);
		
		AuTableColumn correctionAmountColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_CORRECTIONAMOUNT), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getCorrectionAmount();
			}
		});
		addColumn(correctionAmountColumn);
		
		// Days between takes index 7, and identified date, added last, takes index 8, with no
		// comparator set for either.
		AuTableColumn daysBetweenColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_DAYSBETWEEN), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getDaysBetween();
			}
		});
		addColumn(daysBetweenColumn);
		
		AuTableColumn identifiedDateColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONFORM_PAYMENTIDENTIFICATIONITEMMODEL_IDENTIFIEDDATE), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getIdentifiedDate();
			}
		});
		addColumn(identifiedDateColumn);
	}
}
