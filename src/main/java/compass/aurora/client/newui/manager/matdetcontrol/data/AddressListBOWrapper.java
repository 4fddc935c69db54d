/*
 * Converts an AddressList of Address business objects into an AddressModelList for the client UI,
 * copying each address's OID, name, distributor id, SAP code and active flag into one AddressModel
 * per element, in the list's own iteration order.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.Address;
import compass.aurora.business.AddressList;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.model.AddressModel;
import compass.aurora.client.newui.data.model.AddressModelList;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class AddressListBOWrapper extends GenericAuroraBOWrapper {
    public AddressListBOWrapper() {
        super();
    }

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		// Both the list type and the requested class name must match, the name compared ignoring
		// case; any other combination returns null rather than an empty list.
		if (boList instanceof AddressList) {
			if (dataModelListClassName.equalsIgnoreCase(AddressModelList.class.getName())) {
				AddressModelList list = new AddressModelList(boList.getOidAsInt());
				for (Object o : boList) {
					Address bo = (Address) o;
					AddressModel model = new AddressModel(bo.getOidAsInt());
					model.setName(bo.getName());
					model.setDistributorId(bo.getDistributorId().toInt());
					model.setSapCode(bo.getSapCode());
					model.setActive(bo.isActive());
					list.add(model);
				}
				return list;
			}
		}
		return null;
    }

}
