/*
 * Lays out the read-only header of the sold-to permissions screen from one
 * ManagerMatDetControlForSoldToAssignmentHeaderModel. Six AuGridObjectPair entries each pair a
 * glossary label with an ObjectAccessor that casts the object and returns one getter's value. Each
 * entry then gets a slot from putConstraints and is registered by addColumn. Values pass through
 * unconverted. The layout matches the ship-to header slot for slot, without its address entry at
 * (1, 3).
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForSoldToAssignmentHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of the sold-to permissions screen: sales organisation, rep code and level on the left,
 * the distributor on the right.
 */
public class ManagerMatDetControlForSoldToAssignmentHeaderModelDescriptor extends TableModelDescriptor {

    /**
     * The constructor registers every pair itself, and the descriptor name is handed unchanged to
     * TableModelDescriptor.
     */
    public ManagerMatDetControlForSoldToAssignmentHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair salesOrganizationPair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // Passing any type other than
                        // ManagerMatDetControlForSoldToAssignmentHeaderModel makes this cast throw
                        // ClassCastException, and each accessor below behaves the same way.
                        return ((ManagerMatDetControlForSoldToAssignmentHeaderModel) pObject).getSalesOrganization();
                    }
                });
        // The sales side uses slots (0, 0), (0, 1) and (0, 2) for sales organisation, rep code and
        // level, in that order.
        salesOrganizationPair.putConstraints(0, 0);
        addColumn(salesOrganizationPair);

        // The rep code here comes from getRepItemCode, while the permission grids read the same
        // label from getRepCode on their row models.
        AuGridObjectPair repItemCodePair = new AuGridObjectPair(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForSoldToAssignmentHeaderModel) pObject).getRepItemCode();
                    }
                });
        repItemCodePair.putConstraints(0, 1);
        addColumn(repItemCodePair);

        AuGridObjectPair matDetLevelPair = new AuGridObjectPair(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForSoldToAssignmentHeaderModel) pObject).getMatDetLevel();
                    }
                });
        matDetLevelPair.putConstraints(0, 2);
        addColumn(matDetLevelPair);

        // The distributor side restarts at (1, 0), so the two sides are numbered independently;
        // its last used slot is (1, 2).
        AuGridObjectPair distributorSapCodePair = new AuGridObjectPair(Glossary.get("glossary.matdet.distributorsapcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForSoldToAssignmentHeaderModel) pObject).getDistributorSapCode();
                    }
                });
        distributorSapCodePair.putConstraints(1, 0);
        addColumn(distributorSapCodePair);

        AuGridObjectPair distributorNamePair = new AuGridObjectPair(Glossary.get("glossary.distributor.name"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForSoldToAssignmentHeaderModel) pObject).getDistributorName();
                    }
                });
        distributorNamePair.putConstraints(1, 1);
        addColumn(distributorNamePair);

        // getDisrtChannel is the model's own spelling and must match it exactly for this accessor
        // to compile.
        AuGridObjectPair disrtChannelPair = new AuGridObjectPair(Glossary.get("glossary.distributionchannel"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForSoldToAssignmentHeaderModel) pObject).getDisrtChannel();
                    }
                });
        disrtChannelPair.putConstraints(1, 2);
        addColumn(disrtChannelPair);
    }
}
