/*
 * Converts an AddressList into an AddressModelList that holds only the active addresses. Each
 * active Address is copied field by field into an AddressModel by SetAddressListItem. Any other
 * list type or target class name gives null.
 */
package compass.aurora.client.newui.manager.reporting.data;

import compass.aurora.business.Address;
import compass.aurora.business.AddressList;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.model.AddressModel;
import compass.aurora.client.newui.data.model.AddressModelList;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

/**
 * Обёртка объекта {@link AddressList} для передачи на клиент 
 * 
 */
public class AddressListBOWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
    		throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {

        // Both checks must pass, and the class name is compared without regard to case.
        if (boList instanceof AddressList && dataModelListClassName.equalsIgnoreCase(AddressModelList.class.getName())) {
        	
            AddressModelList list = new AddressModelList(boList.getOidAsInt());

            Address bo;
            AddressModel model;
            for (Object boObject : boList) {
            	bo = (Address)boObject;
            	model = new AddressModel(bo.getOidAsInt());
            	// Inactive addresses are skipped, so the model built for them is simply discarded.
            	if(bo.isActive())
            		SetAddressListItem(bo, model, list);
            }
        	
            return list;
        }
        return null;
    }

	private void SetAddressListItem(Address bo,
			AddressModel model, AddressModelList list) {
		
		// заполняем модель значениями из бизнес-объекта 
		model.setName(bo.getName());
		// getDistributorId must not be null here, since toInt is called on it.
		model.setDistributorId(bo.getDistributorId().toInt());
		model.setSapCode(bo.getSapCode());
		// Only active addresses reach this method, so this always stores true.
		model.setActive(bo.isActive());
		list.add(model);
		
	}
}
