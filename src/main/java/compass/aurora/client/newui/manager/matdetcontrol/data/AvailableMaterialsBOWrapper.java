/*
 * Builds the client models for the available-materials view: a single distributor header model,
 * and a flat list in which each non-empty group's header row is followed by one item row per
 * MatDet. The header reads the date and address held by this wrapper, and the item rows read the
 * product list and the active MD list, so the matching setters must be called before the
 * conversion methods; nothing here resets them between calls.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.MatDet;
import compass.aurora.business.PriceListType;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.business.matdet.MatDetListBulkBO;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.AvailableMaterialsDistributorModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.AvailableMaterialsItemModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.AvailableMaterialsItemModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListDetListModelGroupModel;

import core.aurora.business.BusinessObject;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.util.Collection;

public class AvailableMaterialsBOWrapper extends GenericAuroraBOWrapper {
    private AuDate date;
    private Address address;
    private ProductList productList;
    private MDListBulkBO activeMDListBO;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws Exception {
        if(bo instanceof Distributor && dataModelClassName.equals(AvailableMaterialsDistributorModel.class.getName())) {
            Distributor distributor = (Distributor) bo;
            AvailableMaterialsDistributorModel model = new AvailableMaterialsDistributorModel(distributor.getOidAsInt());
            model.setDistributorCode(distributor.getSapCode());
            model.setDistributorName(distributor.getName());
            model.setSalesOrgSapCode(distributor.getSalesOrganizationSapCode());
            model.setSalesOrg(distributor.getSalesOrganization());
            model.setDistrChannelShort(distributor.getDistrChannelShort());
            model.setPlant(address.getPlant().getName());

            // Price list code and name are read from the distributor's price list type, which is
            // dereferenced without a check.
            PriceListType priceListType = distributor.getPriceListType();
            model.setPriceListSapCode(priceListType.getSapCode());
            model.setPriceListName(priceListType.getName());

            model.setDate(date);
            model.setAddressName(address.getAddressName());
            model.setAddressSapCode(address.getSapCode());
            return model;
        }
        return null;
    }

    /**
     * The result list carries OID.POSITIVE and mixes two model types; for example groups A with
     * two items, B empty and C with one give [A header, a1, a2, C header, c1], since empty groups
     * are skipped before their header is added.
     */
    public DataModelList convertGroupsToDataModelList(MatDetListBulkBO matDetList) throws Exception {
    	Collection<Group> itemGroups = matDetList.getGroups();
		AvailableMaterialsItemModelList dataModelList = new AvailableMaterialsItemModelList(OID.POSITIVE.toInt());
		
		for (Group group : itemGroups) {
			if(group.isEmpty()) {
				continue;
			}

			// Group header rows are created with OID 0 and carry the group's own OID through setId
			// instead.
			ManagerMatDetControlListDetListModelGroupModel groupItemModel = new ManagerMatDetControlListDetListModelGroupModel(0);
			groupItemModel.setGroupName(group.getName());
			groupItemModel.setId(group.getOidAsInt());
			dataModelList.add(groupItemModel);
			
			for (Object object : group) {
				MatDet matDet = (MatDet) object;

				AvailableMaterialsItemModel itemModel = new AvailableMaterialsItemModel(matDet.getOid().toInt());
				itemModel.setRepCode(matDet.getRepItemCode());
				itemModel.setGrd(matDet.getSapCode());
				itemModel.setNationalName(matDet.getProductName());
				
				// The international name comes from the product list set via setProductList,
				// looked up by the MatDet's product id, so that list must hold every product the
				// groups refer to.
				Product product = productList.getProduct(matDet.getProductId().intValue());
				
				itemModel.setInternationalName(product.getInternationalName());
				itemModel.setMatDetLevel(matDet.getMatDetLevel().getDescription());
				
				// The creator is found by scanning the active MD list group with the same OID for
				// the first item whose SAP code equals this MatDet's; with no match it falls back
				// to an empty string.
				MDItem mdItem = null;
				for(BusinessObject bo : activeMDListBO.getGroup(group.getOid()).getItems()) {
					MDItem mdi = (MDItem)bo;
					if(mdi.getSapCode().equals(matDet.getSapCode())) {
						mdItem = mdi;
						break;
					}
				}
				itemModel.setCreator(mdItem != null ? mdItem.getUserName() : "");
				itemModel.setCreationDate(matDet.getHandleDate());

				// The three flags take the blocked state of the case, layer and pallet order
				// units.
				itemModel.setCases(matDet.getOrderCase().isBlocked());
				itemModel.setLayers(matDet.getOrderLayer().isBlocked());
				itemModel.setPallets(matDet.getOrderPallet().isBlocked());
				
				dataModelList.add(itemModel);
			}
		}
		return dataModelList;
    }
    
    public void setDate(AuDate date) {
        this.date = date;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public ProductList getProductList() {
		return productList;
	}

	public void setProductList(ProductList productList) {
		this.productList = productList;
	}
	
	public void setActiveMDListBO(MDListBulkBO activeMDListBO) {
		this.activeMDListBO = activeMDListBO;
	}
}
