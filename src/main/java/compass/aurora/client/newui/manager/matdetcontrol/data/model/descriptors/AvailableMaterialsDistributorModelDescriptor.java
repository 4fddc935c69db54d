/*
 * Builds the header form of the available-materials screen in the constructor as nine labelled
 * pairs. Each pair is an AuGridObjectPair joining a glossary title with an ObjectAccessor that
 * casts the row to AvailableMaterialsDistributorModel and returns one getter's value. Each pair
 * gets grid constraints through putConstraints before addColumn, so its position is fixed by the
 * time it is registered. Unlike the grid descriptor, no renderer is passed and no width is set.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.AvailableMaterialsDistributorModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of the available-materials screen: the distributor and its ship-to address on the left,
 * what the address is served from on the right.
 */
public class AvailableMaterialsDistributorModelDescriptor extends TableModelDescriptor {

    public AvailableMaterialsDistributorModelDescriptor(String descriptorName) {
        // The name goes to TableModelDescriptor before any pair is added.
        super(descriptorName);

        // The title comes from one Glossary.get call at construction, so it stays fixed for the
        // life of the descriptor.
        AuGridObjectPair distributorCodePair = new AuGridObjectPair(Glossary.get("glossary.matdet.distributorsapcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The cast throws ClassCastException for any other object, and a null row
                        // passes the cast but fails with NullPointerException on the getter;
                        // either leaves through the throws Exception clause of getValue.
                        return ((AvailableMaterialsDistributorModel) pObject).getDistributorCode();
                    }
                });
        // First argument 0 groups this pair with the next three, whose second argument runs 0 to
        // 3; no two pairs here share a combination.
        distributorCodePair.putConstraints(0, 0);
        addColumn(distributorCodePair);

        AuGridObjectPair distributorNamePair = new AuGridObjectPair(Glossary.get("glossary.distributor.name"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsDistributorModel) pObject).getDistributorName();
                    }
                });
        distributorNamePair.putConstraints(0, 1);
        addColumn(distributorNamePair);

        AuGridObjectPair salesOrgPair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsDistributorModel) pObject).getSalesOrg();
                    }
                });
        salesOrgPair.putConstraints(0, 2);
        addColumn(salesOrgPair);

        AuGridObjectPair distrChannelShortPair = new AuGridObjectPair(Glossary.get("glossary.distributionchannel"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsDistributorModel) pObject).getDistrChannelShort();
                    }
                });
        // getDistrChannelShort supplies the channel value shown under the
        // glossary.distributionchannel title.
        distrChannelShortPair.putConstraints(0, 3);
        addColumn(distrChannelShortPair);

        AuGridObjectPair addressSapCodePair = new AuGridObjectPair(Glossary.get("glossary.matdet.addresssapcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsDistributorModel) pObject).getAddressSapCode();
                    }
                });
        // First argument 1 starts the second set, the address and supply pairs, whose second
        // argument runs 0 to 4, one more than the first set.
        addressSapCodePair.putConstraints(1, 0);
        addColumn(addressSapCodePair);

        AuGridObjectPair addressNamePair = new AuGridObjectPair(Glossary.get("glossary.matdet.address"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsDistributorModel) pObject).getAddressName();
                    }
                });
        addressNamePair.putConstraints(1, 1);
        addColumn(addressNamePair);

        AuGridObjectPair plantPair = new AuGridObjectPair(Glossary.get("glossary.plant"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsDistributorModel) pObject).getPlant();
                    }
                });
        // Plant, price list name and date are read straight from the model; the accessors add no
        // lookup or formatting.
        plantPair.putConstraints(1, 2);
        addColumn(plantPair);

        AuGridObjectPair priceListNamePair = new AuGridObjectPair(Glossary.get("glossary.matdet.pricelist"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsDistributorModel) pObject).getPriceListName();
                    }
                });
        priceListNamePair.putConstraints(1, 3);
        addColumn(priceListNamePair);

        AuGridObjectPair datePair = new AuGridObjectPair(Glossary.get("glossary.matdet.date"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsDistributorModel) pObject).getDate();
                    }
                });
        // Date is the fifth pair of the second set, at position (1, 4); the first set has no pair
        // at second argument 4.
        datePair.putConstraints(1, 4);
        addColumn(datePair);
    }
}
