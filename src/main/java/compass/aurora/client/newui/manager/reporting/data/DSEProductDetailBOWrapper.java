/*
 * Converts DSEReportProductDetails into a header model or a list of row models, each row holding
 * five week amounts. For each LabeledWeekAmount row, getValuesList collects its WeekAmount counts
 * in iteration order. Through getValueForWeekAmountAndCheckName and checkWeekName, it also adds
 * each week code not already present to weeksNames. weeksNames is rebuilt on every list conversion
 * and is read through getWeeksNames after it.
 */
package compass.aurora.client.newui.manager.reporting.data;

import compass.aurora.business.reporting.DSEReportProductDetails;
import compass.aurora.business.reporting.LabeledWeekAmount;
import compass.aurora.business.reporting.WeekAmount;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.DSEProductDetailHeaderModel;
import compass.aurora.client.newui.manager.reporting.data.model.DSEProductDetailItemModel;
import compass.aurora.client.newui.manager.reporting.data.model.DSEProductDetailItemModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDouble;

import java.util.ArrayList;
import java.util.List;

/**
 * Обёртка объекта {@link DSEReportProductDetails} для передачи на клиент 
 * 
 */
public class DSEProductDetailBOWrapper extends GenericAuroraBOWrapper {

    /** отчётные недели */
    private List<String> weeksNames;

    @Override
    public DataModel convertToDataModel( BusinessObject bo, String dataModelClassName ) throws Exception {

        // A header model is built only when the class name matches and the object is a
        // DSEReportProductDetails. Otherwise the result is null.
        if(dataModelClassName.equalsIgnoreCase(DSEProductDetailHeaderModel.class.getName())
    		&& bo instanceof DSEReportProductDetails) {
        	
        	DSEReportProductDetails dseReportProductDetails = (DSEReportProductDetails)bo;
        	
            final DSEProductDetailHeaderModel wmaClientHeader = new DSEProductDetailHeaderModel(dseReportProductDetails.getOidAsInt());

            wmaClientHeader.setDistributorSapCode(dseReportProductDetails.getDistributorCode());
            wmaClientHeader.setDistributorName(dseReportProductDetails.getDistributorName());
            wmaClientHeader.setAddress(dseReportProductDetails.getAddressNameSAP());
            // getProduct must not be null, since its rep item code is read directly.
            wmaClientHeader.setRepCode(dseReportProductDetails.getProduct().getRepItemCode());
            wmaClientHeader.setProduct(dseReportProductDetails.getProductTitle());
            
            return wmaClientHeader;
        }
        return null;
    }

    @Override
    public DataModelList convertToDataModelList( BusinessObjectList boList, String dataModelListClassName ) {

        // Only the class name is checked, so boList must be a DSEReportProductDetails or the cast
        // throws a ClassCastException.
        if(dataModelListClassName.equalsIgnoreCase(DSEProductDetailItemModelList.class.getName())) {

        	DSEReportProductDetails dseReportProductDetails = (DSEReportProductDetails)boList;
        	
            DSEProductDetailItemModelList list = new DSEProductDetailItemModelList(boList.getOidAsInt());
            // The list is reset here, so the week codes reflect only the last conversion.
            weeksNames = new ArrayList<String>();
            DSEProductDetailItemModel model;
            String parameterName;
            List<AuDouble> amounts;

            // отчётные недели собираются попутно при извлечении значений строк
            
            LabeledWeekAmount lwa;
            for (Object detailObject : dseReportProductDetails) {
            	
            	lwa = (LabeledWeekAmount)detailObject;
            	
            	model = new DSEProductDetailItemModel(lwa.getOidAsInt());
            	parameterName = lwa.getLabel();
            	model.setName(parameterName);
            	
            	amounts = getValuesList(lwa);
            	
               	// Each row must hold at least five week amounts, or get throws an
               	// IndexOutOfBoundsException. Extra amounts are ignored for the model, but their
               	// codes still go into weeksNames. For example, a row with weeks W1 to W6 fills
               	// amount0 to amount4 from W1 to W5, and W6 is still recorded.
               	model.setAmount0(amounts.get(0));
            	model.setAmount1(amounts.get(1));
            	model.setAmount2(amounts.get(2));
            	model.setAmount3(amounts.get(3));
            	model.setAmount4(amounts.get(4));
            	
            	
                list.add(model);
            }
            return list;
        }
        return null;
    }

    /**
     * извлечение значений по неделям
     * на вход - одна строка отчета
     * на выход - список значений по неделям
     */
	private List<AuDouble> getValuesList(LabeledWeekAmount lwa) {
		
    	List<AuDouble> weekValues = new ArrayList<AuDouble>();
    	AuDouble eWeekAmount;
    	// The amounts keep the row's iteration order, and that order decides which week ends up in
    	// amount0.
    	for (Object weekAmountObject : lwa) {
    		eWeekAmount = getValueForWeekAmountAndCheckName((WeekAmount) weekAmountObject);
    		weekValues.add(eWeekAmount);
    	}
		return weekValues;
	}

	private AuDouble getValueForWeekAmountAndCheckName(WeekAmount weekAmount) {
		checkWeekName(weekAmount);
		return weekAmount.getCount();
	}

	private void checkWeekName(WeekAmount weekAmount) {
		
        String weekName = weekAmount.getCode();
        // Codes are deduplicated across all rows: if two rows both contain W1, it is added once,
        // at the position where it was first seen.
        if (!weeksNames.contains(weekName)) {
            weeksNames.add(weekName);
        }
	}

	/**
	 * The result is null until the first list conversion has run.
	 */
	public List<String> getWeeksNames() {
        return weeksNames;
    }

}
