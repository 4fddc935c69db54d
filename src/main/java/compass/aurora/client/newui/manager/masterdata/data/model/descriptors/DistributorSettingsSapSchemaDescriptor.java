/*
 * Lays out four DistributorSettingsCenterModel switches as a 2 by 2 grid of check boxes. Sending
 * inquiries to SAP and editing the stock report sit at (0, 0) and (0, 1), and negative stock and
 * the ATLAS order block sit at (1, 0) and (1, 1). Each accessor reads the model's is getter and
 * writes its setter with anything but Boolean.TRUE stored as false. All four carry the same
 * SCHEMAGROUP_ID, so the identifier alone does not tell one switch from another.
 */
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

	/** The four switches are one group: a change of any of them is reported under this id. */
	public static final String SCHEMAGROUP_ID = "SCHEMAGROUP_ID";

	public DistributorSettingsSapSchemaDescriptor(String pName) throws Exception {
		super(pName);

		AuGridObjectPair sendInquiryToSAP = new AuGridObjectPair("Отправлять заявки в SAP", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isSendInquiryToSAP();
			}

			// A null value from a cleared control gives setSendInquiryToSAP(false), and
			// Boolean.TRUE gives true. No unboxing happens, so neither case throws.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setSendInquiryToSAP(Boolean.TRUE.equals(pValue));
			}
		});
		// This is the same identifier as on the three pairs below. Giving any one of them a
		// different id takes it out of the group.
		sendInquiryToSAP.setIdentifier(SCHEMAGROUP_ID);
		sendInquiryToSAP.setTitleWidth(170);
		sendInquiryToSAP.putConstraints(0, 0);
		sendInquiryToSAP.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(sendInquiryToSAP, true);

		AuGridObjectPair editStockReportReceived = new AuGridObjectPair("Редактирование отчета о запасах", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				// The value comes from the IsEditStockReportReceived source property, mapped to
				// EditStockReportReceived in POJODistributorSettingsCenterModelDescriptor.
				return ((DistributorSettingsCenterModel) pObject).isEditStockReportReceived();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setEditStockReportReceived(Boolean.TRUE.equals(pValue));
			}
		});
		editStockReportReceived.setIdentifier(SCHEMAGROUP_ID);
		editStockReportReceived.setTitleWidth(170);
		editStockReportReceived.putConstraints(0, 1);
		editStockReportReceived.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(editStockReportReceived, true);

		AuGridObjectPair negativeStockReportReceived = new AuGridObjectPair("Отрицательные остатки в отчете", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isNegativeStockReportReceived();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setNegativeStockReportReceived(Boolean.TRUE.equals(pValue));
			}
		});
		negativeStockReportReceived.setIdentifier(SCHEMAGROUP_ID);
		negativeStockReportReceived.setTitleWidth(170);
		// (1, 0) starts the second stack, so the negative stock switch sits beside the
		// send-inquiries switch.
		negativeStockReportReceived.putConstraints(1, 0);
		negativeStockReportReceived.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(negativeStockReportReceived, true);

		AuGridObjectPair atlasOrderBlocked = new AuGridObjectPair("Заказы ATLAS заблокированы", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				// The ATLAS block is filled from IsAtlasOrderBlocked in
				// POJODistributorSettingsCenterModelDescriptor, just as the other three come from
				// their Is-prefixed source properties.
				return ((DistributorSettingsCenterModel) pObject).isAtlasOrderBlocked();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((DistributorSettingsCenterModel) pObject).setAtlasOrderBlocked(Boolean.TRUE.equals(pValue));
			}
		});
		atlasOrderBlocked.setIdentifier(SCHEMAGROUP_ID);
		atlasOrderBlocked.setTitleWidth(170);
		atlasOrderBlocked.putConstraints(1, 1);
		atlasOrderBlocked.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(atlasOrderBlocked, true);
	}
}
