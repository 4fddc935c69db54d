package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Section "Основные" of the distributor settings: who the distributor is; shown, not edited.
 */
public class DistributorSettingsMainDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public DistributorSettingsMainDescriptor(String pName) throws Exception {
		super(pName);

		AuGridObjectPair field0 = new AuGridObjectPair("Наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getNationalName();
			}
		});
		field0.setTitleWidth(170);
		field0.putConstraints(0, 0);
		field0.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field0, false);

		AuGridObjectPair field1 = new AuGridObjectPair("Международное наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getInternationalName();
			}
		});
		field1.setTitleWidth(170);
		field1.putConstraints(0, 1);
		field1.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field1, false);

		AuGridObjectPair field2 = new AuGridObjectPair("Код дистрибьютора", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDistributorCode();
			}
		});
		field2.setTitleWidth(170);
		field2.putConstraints(0, 2);
		field2.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field2, false);

		AuGridObjectPair field3 = new AuGridObjectPair("Тип", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDistributorTypeName();
			}
		});
		field3.setTitleWidth(170);
		field3.putConstraints(0, 3);
		field3.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field3, false);

		AuGridObjectPair field4 = new AuGridObjectPair("Дивизион", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDivisionFullName();
			}
		});
		field4.setTitleWidth(170);
		field4.putConstraints(1, 0);
		field4.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field4, false);

		AuGridObjectPair field5 = new AuGridObjectPair("Регион", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getRegionName();
			}
		});
		field5.setTitleWidth(170);
		field5.putConstraints(1, 1);
		field5.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field5, false);

		AuGridObjectPair field6 = new AuGridObjectPair("Завод", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getPlant();
			}
		});
		field6.setTitleWidth(170);
		field6.putConstraints(1, 2);
		field6.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field6, false);

		AuGridObjectPair field7 = new AuGridObjectPair("Активен", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isActive();
			}
		});
		field7.setTitleWidth(170);
		field7.putConstraints(1, 3);
		field7.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field7, false);
	}
}
