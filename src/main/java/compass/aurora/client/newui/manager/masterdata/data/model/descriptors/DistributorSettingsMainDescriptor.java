/*
 * Builds the read-only main section of the settings form over DistributorSettingsCenterModel. It
 * has eight pairs with getter-only accessors, all added with false and all 170 wide. Names, code
 * and type fill (0,0) to (0,3), and division, region, plant and activity fill (1,0) to (1,3).
 * Unlike DistributorParametersHeaderModelDescriptor, it shows region and plant, leaves out channel
 * and sales organization, and groups four fields per index instead of three.
 */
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

		// The national name takes the plain title, and the international name follows at (0,1).
		AuGridObjectPair nationalName = new AuGridObjectPair("Наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getNationalName();
			}
		});
		nationalName.setTitleWidth(170);
		nationalName.putConstraints(0, 0);
		nationalName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(nationalName, false);

		AuGridObjectPair internationalName = new AuGridObjectPair("Международное наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getInternationalName();
			}
		});
		internationalName.setTitleWidth(170);
		internationalName.putConstraints(0, 1);
		internationalName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(internationalName, false);

		// The code is third here but first in the parameters header.
		AuGridObjectPair distributorCode = new AuGridObjectPair("Код дистрибьютора", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDistributorCode();
			}
		});
		distributorCode.setTitleWidth(170);
		distributorCode.putConstraints(0, 2);
		distributorCode.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(distributorCode, false);

		// Type closes the first group at (0,3), making four fields per group in this form.
		AuGridObjectPair distributorTypeName = new AuGridObjectPair("Тип", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDistributorTypeName();
			}
		});
		distributorTypeName.setTitleWidth(170);
		distributorTypeName.putConstraints(0, 3);
		distributorTypeName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(distributorTypeName, false);

		// Division opens the second group with its full name.
		AuGridObjectPair divisionFullName = new AuGridObjectPair("Дивизион", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getDivisionFullName();
			}
		});
		divisionFullName.setTitleWidth(170);
		divisionFullName.putConstraints(1, 0);
		divisionFullName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(divisionFullName, false);

		// Region and plant appear here but not in the parameters header form.
		AuGridObjectPair regionName = new AuGridObjectPair("Регион", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getRegionName();
			}
		});
		regionName.setTitleWidth(170);
		regionName.putConstraints(1, 1);
		regionName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(regionName, false);

		AuGridObjectPair plant = new AuGridObjectPair("Завод", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getPlant();
			}
		});
		plant.setTitleWidth(170);
		plant.putConstraints(1, 2);
		plant.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(plant, false);

		// isActive is autoboxed for the check box, and with addColumn false the box only shows the
		// state.
		AuGridObjectPair active = new AuGridObjectPair("Активен", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).isActive();
			}
		});
		active.setTitleWidth(170);
		active.putConstraints(1, 3);
		active.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
		addColumn(active, false);
	}
}
