/*
 * Builds a read-only form over DistributorSettingsCenterModel for the parameters screen. It has
 * six text-field pairs, each with a getter-only accessor and each added with false. Every title is
 * 170 wide. Plant, region and price list take constraint pairs (0,0) to (0,2), and currency and
 * the two delays take (1,0) to (1,2); no two fields share a pair.
 */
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

		// None of the accessors in this file override setValue; since every pair is added as not
		// editable, no write path is expected.
		AuGridObjectPair plant = new AuGridObjectPair("Завод", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getPlant();
			}
		});
		plant.setTitleWidth(170);
		plant.putConstraints(0, 0);
		// A text field shows even non-text values here, because with addColumn false nothing typed
		// is written back.
		plant.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(plant, false);

		// Region follows plant in the first group at (0,1).
		AuGridObjectPair regionName = new AuGridObjectPair("Регион", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getRegionName();
			}
		});
		regionName.setTitleWidth(170);
		regionName.putConstraints(0, 1);
		regionName.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(regionName, false);

		// Shows the price list type as the model returns it; no lookup of a name happens here.
		AuGridObjectPair priceListType = new AuGridObjectPair("Прайс-лист", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getPriceListType();
			}
		});
		priceListType.setTitleWidth(170);
		priceListType.putConstraints(0, 2);
		priceListType.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(priceListType, false);

		// Currency opens the second group at (1,0). DistributorSettingsCenterModelDescriptor, over
		// the same model, puts currency at (1,1) instead.
		AuGridObjectPair currency = new AuGridObjectPair("Валюта", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getCurrency();
			}
		});
		currency.setTitleWidth(170);
		currency.putConstraints(1, 0);
		currency.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(currency, false);

		// The delay comes straight from getMaxPaymentDelay with no unit or formatting applied.
		AuGridObjectPair maxPaymentDelay = new AuGridObjectPair("Max время оплаты", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getMaxPaymentDelay();
			}
		});
		maxPaymentDelay.setTitleWidth(170);
		maxPaymentDelay.putConstraints(1, 1);
		maxPaymentDelay.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(maxPaymentDelay, false);

		// Same source method as the report-delay field in DistributorSettingsCurrencyDescriptor,
		// but here it cannot be edited.
		AuGridObjectPair maxReportDelay = new AuGridObjectPair("Max время между финансовыми отчетами", new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((DistributorSettingsCenterModel) pObject).getMaxReportDelay();
			}
		});
		maxReportDelay.setTitleWidth(170);
		maxReportDelay.putConstraints(1, 2);
		maxReportDelay.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
		addColumn(maxReportDelay, false);
	}
}
