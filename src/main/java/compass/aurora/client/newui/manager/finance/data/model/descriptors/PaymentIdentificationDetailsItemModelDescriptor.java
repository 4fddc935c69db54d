/*
 * Lays out ten columns for a detail table of PaymentIdentificationItemModel rows. It puts a
 * declared payment's number, date and amount next to a received payment's number, date and amount,
 * then adds amount, correction amount, days between and identified date. Each header comes from a
 * Glossary constant for this details form. Each ObjectAccessor overrides only getValue, casting
 * the row and calling one getter. The first column also gets an AlphanumComparator by index.
 * PaymentIdentificationItemModelDescriptor builds a different set of columns over the same row
 * model.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.manager.finance.data.model.PaymentIdentificationItemModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class PaymentIdentificationDetailsItemModelDescriptor extends TableModelDescriptor {
	public PaymentIdentificationDetailsItemModelDescriptor(String descriptorString) {
		super(descriptorString);
		
		AuTableColumn declaredPaymentNumberColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_DECLAREDPAYMENTNUMBER), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				// A row of any other class makes this cast throw ClassCastException. The same cast
				// appears in every accessor below.
				return ((PaymentIdentificationItemModel)object).getDeclaredPaymentNumber();
			}
		});
		addColumn(declaredPaymentNumberColumn);
		// Index 0 is the declared payment number, the only column added at this point. Adding a
		// column before it would put this comparator on that new column instead.
		setComparator(0, new AlphanumComparator());
		
		AuTableColumn declaredPaymentDateColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_DECLAREDPAYMENTDATE), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getDeclaredPaymentDate();
			}
		});
		// No comparator is set for this or any later column, so the AlphanumComparator stays on
		// the first column only.
		addColumn(declaredPaymentDateColumn);
		
		AuTableColumn declaredPaymentAmountColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_DECLAREDPAYMENTAMOUNT), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getDeclaredPaymentAmount();
			}
		});
		addColumn(declaredPaymentAmountColumn);
		
		// The received payment columns follow the declared ones in the same number, date and
		// amount order. The declared columns take indices 0 to 2 and these take 3 to 5.
		AuTableColumn receivedPaymentNumberColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_RECEIVEDPAYMENTNUMBER), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getReceivedPaymentNumber();
			}
		});
		addColumn(receivedPaymentNumberColumn);
		
		AuTableColumn receivedPaymentDateColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_RECEIVEDPAYMENTDATE), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getReceivedPaymentDate();
			}
		});
		addColumn(receivedPaymentDateColumn);
		
		AuTableColumn receivedPaymentAmountColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_RECEIVEDPAYMENTAMOUNT), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getReceivedPaymentAmount();
			}
		});
		addColumn(receivedPaymentAmountColumn);
		
		// Amount and correction amount follow the two payment groups at indices 6 and 7.
		AuTableColumn amountColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_AMOUNT), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getAmount();
			}
		});
		addColumn(amountColumn);
		
		AuTableColumn correctionAmountColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_CORRECTIONAMOUNT), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getCorrectionAmount();
			}
		});
		addColumn(correctionAmountColumn);
		
		// Days between takes index 8, and identified date, added last, takes index 9.
		AuTableColumn daysBetweenColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_DAYSBETWEEN), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getDaysBetween();
			}
		});
		addColumn(daysBetweenColumn);
		
		AuTableColumn identifiedDateColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_PAYMENTIDENTIFICATIONDETAILSFORM_PAYMENTIDENTIFICATIONDETAILSITEMMODEL_IDENTIFIEDDATE), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((PaymentIdentificationItemModel)object).getIdentifiedDate();
			}
		});
		addColumn(identifiedDateColumn);
	}
}
