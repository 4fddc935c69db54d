package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Section "Измененная схема" of the distributor settings: the switches of the changed SAP schema (one group,
 * SCHEMAGROUP_ID).
 */
public class DistributorSettingsSapSchemaDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public static final String SEND_INQUIRY_TO_SAP_ID = "SEND_INQUIRY_TO_SAP_ID";
	public static final String EDIT_STOCK_REPORT_ID = "EDIT_STOCK_REPORT_ID";
	public static final String NEGATIVE_STOCK_REPORT_ID = "NEGATIVE_STOCK_REPORT_ID";
	public static final String ATLAS_ORDER_BLOCKED_ID = "ATLAS_ORDER_BLOCKED_ID";

	public DistributorSettingsSapSchemaDescriptor(String pName) throws Exception {
		super(pName);

		AuGridObjectPair field0 = new AuGridObjectPair("Отправлять заявки в SAP", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isSendInquiryToSAP();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setSendInquiryToSAP(Boolean.TRUE.equals(pValue));
			}
		});
		field0.setIdentifier(SEND_INQUIRY_TO_SAP_ID);
		field0.setTitleWidth(170);
		field0.putConstraints(0, 0);
		field0.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field0, true);

		AuGridObjectPair field1 = new AuGridObjectPair("Редактирование отчета о запасах", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isEditStockReportReceived();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setEditStockReportReceived(Boolean.TRUE.equals(pValue));
			}
		});
		field1.setIdentifier(EDIT_STOCK_REPORT_ID);
		field1.setTitleWidth(170);
		field1.putConstraints(0, 1);
		field1.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field1, true);

		AuGridObjectPair field2 = new AuGridObjectPair("Отрицательные остатки в отчете", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isNegativeStockReportReceived();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setNegativeStockReportReceived(Boolean.TRUE.equals(pValue));
			}
		});
		field2.setIdentifier(NEGATIVE_STOCK_REPORT_ID);
		field2.setTitleWidth(170);
		field2.putConstraints(1, 0);
		field2.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field2, true);

		AuGridObjectPair field3 = new AuGridObjectPair("Заказы ATLAS заблокированы", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isAtlasOrderBlocked();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setAtlasOrderBlocked(Boolean.TRUE.equals(pValue));
			}
		});
		field3.setIdentifier(ATLAS_ORDER_BLOCKED_ID);
		field3.setTitleWidth(170);
		field3.putConstraints(1, 1);
		field3.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(field3, true);
	}
}
