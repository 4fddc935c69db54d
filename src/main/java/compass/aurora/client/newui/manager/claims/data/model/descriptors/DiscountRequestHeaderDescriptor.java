/*
 * Lays out the header of a discount request as seven labelled AuGridObjectPair fields. Each field
 * reads one getter of a DiscountRequestHeaderModel through an anonymous ObjectAccessor. Each pair
 * gets its position values through putConstraints before addColumn registers it.
 * EditDiscountRequestHeaderDescriptor repeats these seven pairs with identical labels, getters and
 * constraint values, so a change made here is not carried over there.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class DiscountRequestHeaderDescriptor extends TableModelDescriptor {

	public DiscountRequestHeaderDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair claimNumberColumn = new AuGridObjectPair("Claim number", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				// Every accessor here casts the row to DiscountRequestHeaderModel, and any other
				// object type throws ClassCastException.
				return ((DiscountRequestHeaderModel) model).getClaimNumber();
			}
		});
		// Claim number is the only pair given the five-argument putConstraints form; the other six
		// pass just two values. The first two values of all seven are distinct: (0,0), (0,1),
		// (0,2), (1,0), (1,1), (1,2), (2,0).
		claimNumberColumn.putConstraints(0, 0, 1, 65, 0);
		addColumn(claimNumberColumn);

		AuGridObjectPair creationDateColumn = new AuGridObjectPair("Date of request", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestHeaderModel) model).getCreationDate();
			}
		});
		creationDateColumn.putConstraints(0, 1);
		addColumn(creationDateColumn);

		AuGridObjectPair currencyColumn = new AuGridObjectPair("Currency", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestHeaderModel) model).getCurrency();
			}
		});
		currencyColumn.putConstraints(0, 2);
		addColumn(currencyColumn);

		AuGridObjectPair asmColumn = new AuGridObjectPair("Requester (ASM)", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestHeaderModel) model).getAreaSalesManager();
			}
		});
		asmColumn.putConstraints(1, 0);
		addColumn(asmColumn);

		AuGridObjectPair distributorCodeColumn = new AuGridObjectPair("Customer code", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestHeaderModel) model).getDistributorCode();
			}
		});
		distributorCodeColumn.putConstraints(1, 1);
		addColumn(distributorCodeColumn);

		AuGridObjectPair distributorNameColumn = new AuGridObjectPair("Customer name", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestHeaderModel) model).getDistributorName();
			}
		});
		distributorNameColumn.putConstraints(1, 2);
		addColumn(distributorNameColumn);

		AuGridObjectPair invoiceNumberColumn = new AuGridObjectPair("Invoice ##", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestHeaderModel) model).getInvoice();
			}
		});
		// The invoice pair is the only one whose first constraint value is 2.
		invoiceNumberColumn.putConstraints(2, 0);
		addColumn(invoiceNumberColumn);
	}
}
