package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Data of the distributor on the parameters form: plant, region, prices, payment; shown, not edited.
 */
public class DistributorParametersCenterModelDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public DistributorParametersCenterModelDescriptor(String pName) throws Exception {
		super(pName);

		AuGridObjectPair field0 = new AuGridObjectPair("Завод", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getPlant();
			}
		});
		field0.setTitleWidth(170);
		field0.putConstraints(0, 0);
		field0.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field0, false);

		AuGridObjectPair field1 = new AuGridObjectPair("Регион", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getRegionName();
			}
		});
		field1.setTitleWidth(170);
		field1.putConstraints(0, 1);
		field1.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field1, false);

		AuGridObjectPair field2 = new AuGridObjectPair("Прайс-лист", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getPriceListType();
			}
		});
		field2.setTitleWidth(170);
		field2.putConstraints(0, 2);
		field2.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field2, false);

		AuGridObjectPair field3 = new AuGridObjectPair("Валюта", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getCurrency();
			}
		});
		field3.setTitleWidth(170);
		field3.putConstraints(1, 0);
		field3.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field3, false);

		AuGridObjectPair field4 = new AuGridObjectPair("Max время оплаты", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getMaxPaymentDelay();
			}
		});
		field4.setTitleWidth(170);
		field4.putConstraints(1, 1);
		field4.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field4, false);

		AuGridObjectPair field5 = new AuGridObjectPair("Max время между финансовыми отчетами", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getMaxReportDelay();
			}
		});
		field5.setTitleWidth(170);
		field5.putConstraints(1, 2);
		field5.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field5, false);
	}
}
