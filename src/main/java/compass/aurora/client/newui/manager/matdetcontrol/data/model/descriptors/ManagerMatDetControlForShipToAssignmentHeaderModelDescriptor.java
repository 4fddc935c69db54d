/*
 * Lays out the read-only header of the ship-to permissions screen as labelled fields, all read
 * from one ManagerMatDetControlForShipToAssignmentHeaderModel. The constructor builds seven
 * AuGridObjectPair entries. Each entry joins a glossary label with an ObjectAccessor that casts
 * the object and returns one getter's value, gets a slot through putConstraints, and is registered
 * with addColumn. No value is converted here, so formatting and empty values are left to the model
 * and the grid. Slots with first value 0 hold the sales side and those with 1 hold the distributor
 * side, which here ends with the ship-to address.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForShipToAssignmentHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of the ship-to permissions screen: sales organisation, rep code and level on the left,
 * the distributor and its ship-to address on the right.
 */
public class ManagerMatDetControlForShipToAssignmentHeaderModelDescriptor extends TableModelDescriptor {

    /**
     * All seven pairs are added inside the constructor, so an instance needs no further call
     * before use; the name only goes to TableModelDescriptor.
     */
    public ManagerMatDetControlForShipToAssignmentHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        // The label is fetched through Glossary.get when the descriptor is built, not when the
        // value is read.
        AuGridObjectPair salesOrganizationPair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // An object that is not a
                        // ManagerMatDetControlForShipToAssignmentHeaderModel fails this cast with
                        // a ClassCastException, which the throws clause passes on; all seven
                        // accessors share this rule.
                        return ((ManagerMatDetControlForShipToAssignmentHeaderModel) pObject).getSalesOrganization();
                    }
                });
        // Slots run from (0, 0) to (0, 2) on the sales side and from (1, 0) to (1, 3) on the
        // distributor side, with each pair in its own slot.
        salesOrganizationPair.putConstraints(0, 0);
        addColumn(salesOrganizationPair);

        AuGridObjectPair repItemCodePair = new AuGridObjectPair(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentHeaderModel) pObject).getRepItemCode();
                    }
                });
        repItemCodePair.putConstraints(0, 1);
        addColumn(repItemCodePair);

        AuGridObjectPair matDetLevelPair = new AuGridObjectPair(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentHeaderModel) pObject).getMatDetLevel();
                    }
                });
        matDetLevelPair.putConstraints(0, 2);
        addColumn(matDetLevelPair);

        AuGridObjectPair distributorSapCodePair = new AuGridObjectPair(Glossary.get("glossary.matdet.distributorsapcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentHeaderModel) pObject).getDistributorSapCode();
                    }
                });
        distributorSapCodePair.putConstraints(1, 0);
        addColumn(distributorSapCodePair);

        AuGridObjectPair distributorNamePair = new AuGridObjectPair(Glossary.get("glossary.distributor.name"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentHeaderModel) pObject).getDistributorName();
                    }
                });
        distributorNamePair.putConstraints(1, 1);
        addColumn(distributorNamePair);

        // The model's getter is spelled getDisrtChannel, and a rename in the model has to be
        // mirrored here.
        AuGridObjectPair disrtChannelPair = new AuGridObjectPair(Glossary.get("glossary.distributionchannel"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentHeaderModel) pObject).getDisrtChannel();
                    }
                });
        disrtChannelPair.putConstraints(1, 2);
        addColumn(disrtChannelPair);

        // The address takes (1, 3), one past the distribution channel; it is the only slot the
        // sold-to header lacks, and the other six match that header slot for slot.
        AuGridObjectPair addressNamePair = new AuGridObjectPair(Glossary.get("glossary.matdet.address"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentHeaderModel) pObject).getAddressName();
                    }
                });
        addressNamePair.putConstraints(1, 3);
        addColumn(addressNamePair);
    }
}
