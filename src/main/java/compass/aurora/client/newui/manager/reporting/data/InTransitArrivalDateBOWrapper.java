/*
 * Turns a list of AuDate values into an InTransitArrivalDateModelList with one model per date.
 * Each model holds the date itself and its toString text.
 */
package compass.aurora.client.newui.manager.reporting.data;

import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.InTransitArrivalDateModel;
import compass.aurora.client.newui.manager.reporting.data.model.InTransitArrivalDateModelList;

import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Обёртка списка возможных дат прибытия для передачи на клиент 
 * 
 */
public class InTransitArrivalDateBOWrapper extends GenericAuroraBOWrapper {

    public DataModelList convertToDataModelList(List<AuDate> dateList, String dataModelListClassName)
    		throws ClassNotFoundException, 
    			NoSuchMethodException, 
    			IllegalAccessException, 
    			InvocationTargetException, 
    			InstantiationException {

    	// counterId stays 0 here, so the list and every item model are created with id 0.
    	int counterId = 0;
    		
    	InTransitArrivalDateModelList listToDataModel = new InTransitArrivalDateModelList(counterId); 
    	InTransitArrivalDateModel item;
        
        // An empty date list gives an empty model list.
        for (AuDate possibleDate : dateList) {
        	
    		item = new InTransitArrivalDateModel(counterId);

    		item.setPossibleArrivalDateAsString(possibleDate.toString());
    		item.setPossibleArrivalDate(possibleDate);
    		
    		// If adding a model fails, the stack trace is printed and that date is dropped, and
    		// the remaining dates are still processed.
    		try {
				listToDataModel.addDataModel(item);
			} 
    		catch (Exception e) {
				e.printStackTrace();
			}
        }
        
        
        return listToDataModel;
    }
}
