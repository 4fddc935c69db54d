/*
 * Builds the payment section form over DistributorSettingsCenterModel. Currency is an
 * item-selection field backed by a nested descriptor, and credit limit is read-only. The two delay
 * fields are editable text fields whose setValue turns typed input into an int through toInt. The
 * three public ids are put on the pairs with setIdentifier; credit limit gets none.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.AuItemSelection;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Section "Оплата" of the distributor settings: currency, credit limit and the longest delays of payment
 * and of financial reports (days).
 */
public class DistributorSettingsCurrencyDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids are plain strings equal to the constant names, so any code matching on them must use
	 * these constants or the same literals.
	 */
	public static final String CURRENCY_ID = "CURRENCY_ID";
	public static final String MAX_PAYMENT_DELAY_ID = "MAX_PAYMENT_DELAY_ID";
	public static final String MAX_REPORT_DELAY_ID = "MAX_REPORT_DELAY_ID";

	public DistributorSettingsCurrencyDescriptor(String pName) throws Exception {
		super(pName);

		// Only getValue is overridden for currency, so no setter on the model is reached from this
		// accessor.
		AuGridObjectPair currency = new AuGridObjectPair("Валюта", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getCurrency();
			}
		});
		// Currency (0,0) and credit limit (1,0) form the first index 0 column pair, while the
		// delays take (0,1) and (1,1).
		currency.setIdentifier(CURRENCY_ID);
		currency.setTitleWidth(170);
		currency.putConstraints(0, 0);
		currency.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
		// The action id is empty here, unlike SHOW_CURRENCY in CurrencyModelDescriptor. The list
		// is built from DISTRIBUTORSETTINGSCURRENCYMODEL_MODEL_DS when this descriptor is
		// constructed.
		currency.setMetadata(new AuItemSelection.ResultListActionData("", "Валюта", "",
				MasterdataModelDescriptorsFactory.createTableDescriptor(MasterdataModelDescriptorsFactory.DISTRIBUTORSETTINGSCURRENCYMODEL_MODEL_DS), "Валюта", 0));
		addColumn(currency, true);

		AuGridObjectPair creditLimit = new AuGridObjectPair("Кредитный лимит", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getCreditLimit();
			}
		});
		// Credit limit has no identifier and is added with false, so it stays read-only in this
		// section.
		creditLimit.setTitleWidth(170);
		creditLimit.putConstraints(1, 0);
		creditLimit.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(creditLimit, false);

		AuGridObjectPair maxPaymentDelay = new AuGridObjectPair("Max время оплаты", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getMaxPaymentDelay();
			}

			// Through toInt, " 30 " becomes 30, null or "" becomes 0 and an Integer 45 stays 45.
			// "abc" throws NumberFormatException out of setValue before the model changes.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setMaxPaymentDelay(toInt(pValue));
			}
		});
		// Editable with an id, so both delays can be told apart from each other and from currency.
		maxPaymentDelay.setIdentifier(MAX_PAYMENT_DELAY_ID);
		maxPaymentDelay.setTitleWidth(170);
		maxPaymentDelay.putConstraints(0, 1);
		maxPaymentDelay.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(maxPaymentDelay, true);

		AuGridObjectPair maxReportDelay = new AuGridObjectPair("Max время между финансовыми отчетами", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getMaxReportDelay();
			}

			// Parsing matches the payment delay, so a blank report delay is stored as 0.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setMaxReportDelay(toInt(pValue));
			}
		});
		maxReportDelay.setIdentifier(MAX_REPORT_DELAY_ID);
		maxReportDelay.setTitleWidth(170);
		maxReportDelay.putConstraints(1, 1);
		maxReportDelay.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(maxReportDelay, true);
	}

	/**
	 * The number typed into a field; an empty field is 0. Text that is no number is refused with
	 * a NumberFormatException, so the field shows the old value again.
	 */
	private static int toInt(Object value) {
		// The blank check runs first so an empty or all-space string never reaches parseInt; a
		// Number's toString is never blank, so numbers pass through.
		if (value == null || value.toString().trim().isEmpty()) {
			return 0;
		}
		// intValue truncates, so a Double 12.9 becomes 12 and a Long beyond int range wraps.
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		// trim is applied again because the first check discards its trimmed result. Decimals such
		// as "1.5" and values past int range still throw NumberFormatException.
		return Integer.parseInt(value.toString().trim());
	}
}
