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

	public static final String CURRENCY_ID = "CURRENCY_ID";
	public static final String MAX_PAYMENT_DELAY_ID = "MAX_PAYMENT_DELAY_ID";
	public static final String MAX_REPORT_DELAY_ID = "MAX_REPORT_DELAY_ID";

	public DistributorSettingsCurrencyDescriptor(String pName) throws Exception {
		super(pName);

		AuGridObjectPair field0 = new AuGridObjectPair("Валюта", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getCurrency();
			}
		});
		field0.setIdentifier(CURRENCY_ID);
		field0.setTitleWidth(170);
		field0.putConstraints(0, 0);
		field0.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
		field0.setMetadata(new AuItemSelection.ResultListActionData("", "Валюта", "",
				MasterdataModelDescriptorsFactory.createTableDescriptor(MasterdataModelDescriptorsFactory.DISTRIBUTORSETTINGSCURRENCYMODEL_MODEL_DS), "Валюта", 0));
		addColumn(field0, true);

		AuGridObjectPair field1 = new AuGridObjectPair("Кредитный лимит", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getCreditLimit();
			}
		});
		field1.setTitleWidth(170);
		field1.putConstraints(1, 0);
		field1.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field1, false);

		AuGridObjectPair field2 = new AuGridObjectPair("Max время оплаты", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getMaxPaymentDelay();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setMaxPaymentDelay(toInt(pValue));
			}
		});
		field2.setIdentifier(MAX_PAYMENT_DELAY_ID);
		field2.setTitleWidth(170);
		field2.putConstraints(0, 1);
		field2.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field2, true);

		AuGridObjectPair field3 = new AuGridObjectPair("Max время между финансовыми отчетами", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getMaxReportDelay();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setMaxReportDelay(toInt(pValue));
			}
		});
		field3.setIdentifier(MAX_REPORT_DELAY_ID);
		field3.setTitleWidth(170);
		field3.putConstraints(1, 1);
		field3.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field3, true);
	}

	/**
	 * The number typed into a field; an empty field is 0. Text that is no number is refused with
	 * a NumberFormatException, so the field shows the old value again.
	 */
	private static int toInt(Object value) {
		if (value == null || value.toString().trim().isEmpty()) {
			return 0;
		}
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return Integer.parseInt(value.toString().trim());
	}
}
