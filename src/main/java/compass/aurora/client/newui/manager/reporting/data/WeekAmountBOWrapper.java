/*
 * Converts a PushEventList into a WeekAmountModelList, with one model per push event that carries
 * the event's product group name. For each week number from 1 to the period's week count, the
 * event's amounts are searched for a matching WeekAmount, whose amount is stored under that week.
 * Weeks with no match get no entry.
 */
package compass.aurora.client.newui.manager.reporting.data;

import compass.aurora.business.reporting.PushEvent;
import compass.aurora.business.reporting.PushEventList;
import compass.aurora.business.reporting.WeekAmount;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.WeekAmountModel;
import compass.aurora.client.newui.manager.reporting.data.model.WeekAmountModelList;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuMoney;

import java.lang.reflect.InvocationTargetException;

/**
 * Обёртки объекта {@link PushEvent} для передачи на клиент
 * 
 */
public class WeekAmountBOWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
        throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
        InvocationTargetException, InstantiationException {

        WeekAmountModelList weekAmountModelList = new WeekAmountModelList(0);
        
		// The list must be a PushEventList, or the cast throws a ClassCastException.
		PushEventList eventList = (PushEventList)boList;
		
		for (Object eventObject : eventList) {
			
			PushEvent pushEvent = (PushEvent)eventObject;

			int r = 0;
			double v = 0.0;
			WeekAmount weekAmount;
			WeekAmountModel eventModel = new WeekAmountModel(r++);
			eventModel.setProductGroupName(pushEvent.getGroupName());
			
			// Week numbers start at 1 and include the last week. For example, with a 4-week period
			// and amounts only for weeks 1 and 3, putAmount is called for 1 and 3, and weeks 2 and
			// 4 stay unset.
			for (int w = 1; w <= eventList.getPeriod().getWeekCount(); w++) {
				
				weekAmount = null;
				
				// This is a linear search, and the break keeps the first amount whose week number
				// matches.
				for (Object amountObject : pushEvent) {
					WeekAmount amount = (WeekAmount)amountObject;
					if(amount.getWeekNumber() == w) {
						weekAmount = amount;
						break;
					}
				}

				AuMoney weekAmountValue = new AuMoney(0.0);
				
				if(weekAmount != null) {
					weekAmountValue = weekAmount.getAmount();
					eventModel.putAmount(w, weekAmountValue);
				}
				
				v += weekAmountValue.toDouble();
			}
			
			// If adding a model fails, the error is printed and only that event is dropped.
			try {
				weekAmountModelList.addDataModel(eventModel);
	        } catch (Exception e) {
		        e.printStackTrace();
	        }

        }
		
        return weekAmountModelList;
    }
}
