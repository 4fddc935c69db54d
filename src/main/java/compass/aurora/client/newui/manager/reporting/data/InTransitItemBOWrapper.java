/*
 * Flattens an Intransit into one model list. Each non-empty group adds a group row followed by one
 * row per item. Running totals of cases and pallets are kept across all items, and a single
 * document-total row is appended at the end when the list has rows.
 */
package compass.aurora.client.newui.manager.reporting.data;

import compass.aurora.business.reporting.Intransit;
import compass.aurora.business.reporting.IntransitItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.IntransitItemGroupModel;
import compass.aurora.client.newui.manager.reporting.data.model.IntransitItemModel;
import compass.aurora.client.newui.manager.reporting.data.model.IntransitItemModelList;
import compass.aurora.client.newui.manager.reporting.data.model.IntransitItemTotalModel;

import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuInteger;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

/**
 * Обёртка объекта {@link Intransit} для передачи на клиент 
 * 
 */
public class InTransitItemBOWrapper extends GenericAuroraBOWrapper {

    public DataModelList convertToDataModelList(Intransit intransit, String dataModelListClassName)
    		throws ClassNotFoundException, 
    			NoSuchMethodException, 
    			IllegalAccessException, 
    			InvocationTargetException, 
    			InstantiationException {

    	Collection<Group> itemGroups = intransit.getGroups();
    	
    	// The list id comes from OID.POSITIVE rather than from the Intransit.
    	IntransitItemModelList intransitItemModelList = new IntransitItemModelList(OID.POSITIVE.toInt());
    	IntransitItemModel itemModel;
    	IntransitItemGroupModel groupItemModel;
    	IntransitItemTotalModel documentTotal;
    	IntransitItem intransitItem;
    	
    	// The totals cover every group, not each group separately.
    	double finalCases = 0;
    	int finalPallets = 0;
        for (Group group : itemGroups) {
        	
        	if(group.isEmpty()) continue;
        	
        	// The group row is created with id 0 and then given the group's own OID through setId.
        	groupItemModel = new IntransitItemGroupModel(0);
        	
        	groupItemModel.setGroupName(group.getName());
        	groupItemModel.setId(group.getOidAsInt());
        	
        	intransitItemModelList.add(groupItemModel);

        	for (Object object : group) {
        		
        		intransitItem = (IntransitItem)object;

        		itemModel = new IntransitItemModel(intransitItem.getOidAsInt());

        		itemModel.setSapCode(intransitItem.getSapCode());
        		itemModel.setRepItemCode(intransitItem.getRepItemCode());
        		itemModel.setNationalName(intransitItem.getNationalName());
        		itemModel.setTotalCases(intransitItem.getTotalCases());
        		itemModel.setTotalPallets(intransitItem.getTotalPallets());
        		itemModel.setDocumentNumbers(intransitItem.getDocumentNumbers());
        		intransitItemModelList.add(itemModel);
        		
        		// The cases total is a double and the pallets total an int. Each row's values are
        		// converted with doubleValue() or intValue() before they are added.
        		finalCases += itemModel.getTotalCases().doubleValue();
        		finalPallets += itemModel.getTotalPallets().intValue();
        	}
        }

        
        // The list has rows only if at least one group was non-empty, so an Intransit with no
        // items gives an empty list and no total row. For example, items with 10.5 cases and 2
        // pallets and with 4 cases and 1 pallet give a total of 14.5 cases and 3 pallets.
        if(!intransitItemModelList.isEmpty()) {

    		documentTotal = new IntransitItemTotalModel(0); 
    		// The total row is the only row this method marks with setDocument(true).
    		documentTotal.setDocument(true);
    		documentTotal.setTotalPallets(new AuInteger(finalPallets));
    		documentTotal.setTotalCases(new AuDouble(finalCases));
    		intransitItemModelList.add(documentTotal);
    		
    	}
    	
        return intransitItemModelList;
    }
}
