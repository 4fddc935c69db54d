/*
 * Builds the read-only header form over DistributorParametersHeaderModel that sits above the
 * parameters and settings forms. It holds eight pairs with getter-only accessors, all added with
 * false. Titles are 150 wide, narrower than the 170 used by the settings sections. The constraint
 * pairs fill (0,0) to (0,2) and (1,0) to (1,2), then (2,0) and (2,1), so the last group has only
 * two fields.
 */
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

		// Code and the two names make up the first group, (0,0) to (0,2).
		AuGridObjectPair distributorCode = new AuGridObjectPair("Код дистрибьютора", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getDistributorCode();
			}
		});
		distributorCode.setTitleWidth(150);
		distributorCode.putConstraints(0, 0);
		distributorCode.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(distributorCode, false);

		// The national name takes the plain title, while the international one gets its own title
		// below.
		AuGridObjectPair nationalName = new AuGridObjectPair("Наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getNationalName();
			}
		});
		nationalName.setTitleWidth(150);
		nationalName.putConstraints(0, 1);
		nationalName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(nationalName, false);

		AuGridObjectPair internationalName = new AuGridObjectPair("Международное наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getInternationalName();
			}
		});
		internationalName.setTitleWidth(150);
		internationalName.putConstraints(0, 2);
		internationalName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(internationalName, false);

		// Shows the channel code from getDistributionChannelCode, not a channel name, though the
		// title is the generic channel title.
		AuGridObjectPair distributionChannelCode = new AuGridObjectPair("Канал сбыта", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getDistributionChannelCode();
			}
		});
		distributionChannelCode.setTitleWidth(150);
		distributionChannelCode.putConstraints(1, 0);
		distributionChannelCode.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(distributionChannelCode, false);

		// The sales organization appears by its SAP code, not by a name.
		AuGridObjectPair salesOrganizationSapCode = new AuGridObjectPair("Сбытовая организация", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getSalesOrganizationSapCode();
			}
		});
		salesOrganizationSapCode.setTitleWidth(150);
		salesOrganizationSapCode.putConstraints(1, 1);
		salesOrganizationSapCode.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(salesOrganizationSapCode, false);

		// The division appears by its full name, unlike the channel and sales organization, which
		// show codes.
		AuGridObjectPair divisionFullName = new AuGridObjectPair("Дивизион", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getDivisionFullName();
			}
		});
		divisionFullName.setTitleWidth(150);
		divisionFullName.putConstraints(1, 2);
		divisionFullName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(divisionFullName, false);

		// Type starts the third group at (2,0).
		AuGridObjectPair distributorTypeName = new AuGridObjectPair("Тип", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).getDistributorTypeName();
			}
		});
		distributorTypeName.setTitleWidth(150);
		distributorTypeName.putConstraints(2, 0);
		distributorTypeName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(distributorTypeName, false);

		// isActive is autoboxed to Boolean, which suits the check box chosen below.
		AuGridObjectPair active = new AuGridObjectPair("Активен", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorParametersHeaderModel) pObject).isActive();
			}
		});
		active.setTitleWidth(150);
		active.putConstraints(2, 1);
		// The only non-text control in this form; with addColumn false the box only shows the
		// state.
		active.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(active, false);
	}
}
