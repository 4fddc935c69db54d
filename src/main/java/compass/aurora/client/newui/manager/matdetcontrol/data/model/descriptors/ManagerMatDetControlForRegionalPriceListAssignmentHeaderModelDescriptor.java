/*
 * Sets up the three header pairs for a
 * ManagerMatDetControlForRegionalPriceListAssignmentHeaderModel: sales organisation, rep item code
 * and level. Each pair joins a Glossary label to an accessor that casts the header object and
 * returns one getter's value. Each pair is placed by putConstraints and then registered by
 * addColumn.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForRegionalPriceListAssignmentHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of the permissions screen: sales organisation, rep code and permission level.
 */
public class ManagerMatDetControlForRegionalPriceListAssignmentHeaderModelDescriptor extends TableModelDescriptor {

    public ManagerMatDetControlForRegionalPriceListAssignmentHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair salesOrganizationPair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    // Because the cast is unchecked, only
                    // ManagerMatDetControlForRegionalPriceListAssignmentHeaderModel objects work
                    // with these accessors; any other object throws ClassCastException.
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForRegionalPriceListAssignmentHeaderModel) pObject).getSalesOrganization();
                    }
                });
        // The first putConstraints argument stays 0 while the second runs 0, 1 and 2 across the
        // pairs, so each pair gets its own slot; a new pair must use a combination not yet taken.
        salesOrganizationPair.putConstraints(0, 0);
        addColumn(salesOrganizationPair);

        AuGridObjectPair repItemCodePair = new AuGridObjectPair(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForRegionalPriceListAssignmentHeaderModel) pObject).getRepItemCode();
                    }
                });
        repItemCodePair.putConstraints(0, 1);
        addColumn(repItemCodePair);

        AuGridObjectPair matDetLevelPair = new AuGridObjectPair(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The level arrives exactly as getMatDetLevel returns it, without the
                        // MatDetLevel description lookup done in the grid descriptors.
                        return ((ManagerMatDetControlForRegionalPriceListAssignmentHeaderModel) pObject).getMatDetLevel();
                    }
                });
        matDetLevelPair.putConstraints(0, 2);
        addColumn(matDetLevelPair);
    }
}
