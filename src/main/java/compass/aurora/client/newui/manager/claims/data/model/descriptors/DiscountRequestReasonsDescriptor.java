/*
 * Lays out the reasons part of a discount request as three AuGridObjectPair fields read from
 * DiscountRequestHeaderModel, the same row type the header descriptors use. The two fixed reasons
 * get editable control type 4, and the free-text reason gets a maximum length. Each accessor here
 * overrides only getValue.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class DiscountRequestReasonsDescriptor extends TableModelDescriptor {

	public DiscountRequestReasonsDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair freshnessClaimColumn = new AuGridObjectPair("Freshness claim", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestHeaderModel) model).getFreshnessClaim();
			}
		});
		// Both fixed reason pairs share control type 4, while the user reason pair sets no control
		// type.
		freshnessClaimColumn.setEditableControlType(4);
		freshnessClaimColumn.putConstraints(0, 0);
		addColumn(freshnessClaimColumn);

		final AuGridObjectPair packageDamageReasonColumn = new AuGridObjectPair("Package damage", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestHeaderModel) model).getPackageDamageReason();
			}
		});

		packageDamageReasonColumn.setEditableControlType(4);
		packageDamageReasonColumn.putConstraints(1, 0);
		addColumn(packageDamageReasonColumn);

		final AuGridObjectPair userReasonColumn = new AuGridObjectPair("Other reasons for request", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DiscountRequestHeaderModel) model).getUserReason();
			}
		});
		// Only this pair uses the five-argument putConstraints form, and setMaxLength(50) is the
		// only length limit set in this descriptor.
		userReasonColumn.putConstraints(0, 1, 2, 65, 0);
		userReasonColumn.setMaxLength(50);
		addColumn(userReasonColumn);

	}
}
