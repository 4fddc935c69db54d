package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorParametersHeaderModel;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of the distributor parameters and settings forms: code, names, channel, sales organization,
 * division, type and activity; shown, not edited.
 */
public class DistributorParametersHeaderModelDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public DistributorParametersHeaderModelDescriptor(String pName) throws Exception {
		super(pName);

		AuGridObjectPair field0 = new AuGridObjectPair("Код дистрибьютора", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getDistributorCode();
			}
		});
		field0.setTitleWidth(150);
		field0.putConstraints(0, 0);
		field0.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field0, false);

		AuGridObjectPair field1 = new AuGridObjectPair("Наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getNationalName();
			}
		});
		field1.setTitleWidth(150);
		field1.putConstraints(0, 1);
		field1.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field1, false);

		AuGridObjectPair field2 = new AuGridObjectPair("Международное наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getInternationalName();
			}
		});
		field2.setTitleWidth(150);
		field2.putConstraints(0, 2);
		field2.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field2, false);

		AuGridObjectPair field3 = new AuGridObjectPair("Канал сбыта", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getDistributionChannelCode();
			}
		});
		field3.setTitleWidth(150);
		field3.putConstraints(1, 0);
		field3.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field3, false);

		AuGridObjectPair field4 = new AuGridObjectPair("Сбытовая организация", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getSalesOrganizationSapCode();
			}
		});
		field4.setTitleWidth(150);
		field4.putConstraints(1, 1);
		field4.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field4, false);

		AuGridObjectPair field5 = new AuGridObjectPair("Дивизион", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getDivisionFullName();
			}
		});
		field5.setTitleWidth(150);
		field5.putConstraints(1, 2);
		field5.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field5, false);

		AuGridObjectPair field6 = new AuGridObjectPair("Тип", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getDistributorTypeName();
			}
		});
		field6.setTitleWidth(150);
		field6.putConstraints(2, 0);
		field6.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(field6, false);

		AuGridObjectPair field7 = new AuGridObjectPair("Активен", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).isActive();
			}
		});
		field7.setTitleWidth(150);
		field7.putConstraints(2, 1);
		field7.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field7, false);
	}
}
