/*
 * Converts a DetailedStockEstimationReport into a header model, or into a flat list where each
 * non-empty group row is followed by its item rows. setWeekCodes must be called before a list
 * conversion, because the conversion loops over weekCodes. Each list conversion also rebuilds
 * weekAmounts and productsIds for callers to read afterwards. switchList toggles between the full
 * list and a short list limited to item types 0, 1 and 2.
 */
package compass.aurora.client.newui.manager.reporting.data;

import compass.aurora.business.reporting.DSEReportItem;
import compass.aurora.business.reporting.DetailedStockEstimationReport;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.DSEReportGroupItemModel;
import compass.aurora.client.newui.manager.reporting.data.model.DSEReportHeaderModel;
import compass.aurora.client.newui.manager.reporting.data.model.DSEReportItemModel;
import compass.aurora.client.newui.manager.reporting.data.model.DSEReportItemModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Обёртка объекта {@link DetailedStockEstimationReport} для передачи на клиент 
 * 
 */
public class DSEReportListBOWrapper extends GenericAuroraBOWrapper {

    /** отчётные недели */
    private List<String> weekCodes;

    /** выводить полный или краткий список */    
    private boolean fullList;
    /**
     * The distinct item OIDs, in the order they were first seen during the last list conversion.
     */
    private List<OID> productsIds;

    /* промежуточная структура данных: для каждой недели карта
     * ID+параметр строки : количество
     */
    private Map<String, Map<String, AuDouble>> weekAmounts;

    @Override
    public DataModel convertToDataModel( BusinessObject bo, String dataModelClassName ) throws Exception {

        if(dataModelClassName.equalsIgnoreCase(DSEReportHeaderModel.class.getName())
    		&& bo instanceof DetailedStockEstimationReport) {
        	
        	DetailedStockEstimationReport detailedStockEstimationReport = (DetailedStockEstimationReport)bo;
        	
            final DSEReportHeaderModel DSEReportHeader = new DSEReportHeaderModel(detailedStockEstimationReport.getOidAsInt());

            DSEReportHeader.setDistributorSapCode(detailedStockEstimationReport.getDistributorCode());
            DSEReportHeader.setDistributorName(detailedStockEstimationReport.getDistributorName());
            DSEReportHeader.setStockAddress(detailedStockEstimationReport.getAddressNameSAP());
            
            return DSEReportHeader;
        }
        return null;
    }

    @Override
    public DataModelList convertToDataModelList( BusinessObjectList boList, String dataModelListClassName ) {

        // boList is not type-checked, and each of its elements is cast to Group.
        if(dataModelListClassName.equalsIgnoreCase(DSEReportItemModelList.class.getName())) {
        	
            DSEReportItemModelList list = new DSEReportItemModelList(boList.getOidAsInt());

            weekAmounts = new LinkedHashMap<>();

            for (String weekCode : weekCodes) {
            	weekAmounts.put(weekCode, new LinkedHashMap<>());
			}
                
            productsIds = new ArrayList<>();
            
            DSEReportGroupItemModel groupModel;
            DSEReportItemModel model;
            OID objectID;
            
            for (Object groupObject : boList) {
            	
            	Group group = (Group)groupObject;
            	
            	// An empty group adds no row at all. In the short list, a non-empty group whose
            	// items are all filtered out still adds its group row.
            	if(group.isEmpty()) continue;
            	
            	groupModel = new DSEReportGroupItemModel(group.getOidAsInt());
            	groupModel.setGroupName(group.getName());

            	list.add(groupModel);
            	
            	for (Object itemObject : group.getItems()) {
            		
            		DSEReportItem item = (DSEReportItem)itemObject;
            		int type = item.getType();
            		
            		// в кратком списке выводятся только строки типов 0, 1 и 2
            		if (fullList || type == 0 || type == 1 || type == 2) {
            			
                		objectID = item.getOid();
                		
                		model = new DSEReportItemModel(objectID.toInt());
            		
                		// One product can appear in several rows with different value types, and
                		// the contains check keeps its OID once.
                		if(!productsIds.contains(objectID)) productsIds.add(objectID);
                		
                		model.setRepCode(item.getRepItemCode());
                		model.setSapCode(item.getSapCode());
                		model.setName(item.getName());
                		model.setParameter(item.getValueType());
	                	
	                    for (String weekCode : weekCodes) {
	                    	// The key is the OID's string form followed by the value type. Rows
	                    	// with the same OID but different value types get separate entries,
	                    	// while a repeated OID and value type overwrites the earlier amount
	                    	// for that week.
	                    	weekAmounts.get(weekCode).put(item.getOid() + item.getValueType(), item.getWeekAmount(weekCode));
						}
	                	
	                    list.add(model);
            		}
            	}
            }
            return list;
        }
        return null;
    }

    public void setWeekCodes(List<String> weekCodes) {
	    this.weekCodes = weekCodes;
    }

	public Map<String, Map<String, AuDouble>> getWeekAmounts() {
	    return weekAmounts;
    }

	/**
	 * fullList starts as false, so conversions give the short list until the first switch, and
	 * each call flips it.
	 */
	public void switchList( ) {
		this.fullList = !fullList;
    }

    public List<OID> getProductsIds() {
	    return productsIds;
    }

}
