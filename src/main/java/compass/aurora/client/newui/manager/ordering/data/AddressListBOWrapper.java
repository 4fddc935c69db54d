/*
 * Turns an AddressList into an AddressModelList for the client UI. It builds one AddressModel per
 * Address, copying its oid, name, distributor id, SAP code and active flag, and keeps the list's
 * own oid.
 */
package compass.aurora.client.newui.manager.ordering.data;

import compass.aurora.business.Address;
import compass.aurora.business.AddressList;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.model.AddressModel;
import compass.aurora.client.newui.data.model.AddressModelList;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class AddressListBOWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        // Both conditions must hold: the list must really be an AddressList and the requested
        // class name must match AddressModelList, ignoring case. Any other pairing falls through
        // to null.
        if(boList instanceof AddressList &&
                dataModelListClassName.equalsIgnoreCase(AddressModelList.class.getName()))
        {
            AddressModelList list = new AddressModelList(boList.getOidAsInt());
            for (Object o : ((AddressList) boList)) {
                // Every element is cast to Address, so a list holding anything else fails here
                // with a ClassCastException.
                Address bo = (Address)o;
                AddressModel model = new AddressModel(bo.getOidAsInt());
                model.setName(bo.getName());
                // The distributor id is stored on the model as a plain int.
                model.setDistributorId(bo.getDistributorId().toInt());
                model.setSapCode(bo.getSapCode());
                model.setActive(bo.isActive());
                list.add(model);
            }
            return list;
        }
        return null;
    }
}
