/*
 * Lays out the read-only header of ManagerMatDetControlSalesOrgHeaderModel as four
 * AuGridObjectPair entries, two with first constraint 0 and two with first constraint 1. Each
 * entry is read through a getter-only ObjectAccessor and added without the true flag.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlSalesOrgHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of the permissions screen: sales organisation and rep code on the left, GRD code and
 * permission level on the right.
 */
public class ManagerMatDetControlSalesOrgHeaderModelDescriptor extends TableModelDescriptor {

    public ManagerMatDetControlSalesOrgHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Every accessor casts its object to ManagerMatDetControlSalesOrgHeaderModel, so passing
        // any other object throws ClassCastException.
        AuGridObjectPair salesOrgPair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlSalesOrgHeaderModel) pObject).getSalesOrg();
                    }
                });
        // The second constraint orders the fields within a side: the sales organisation at 0 comes
        // before the rep code at 1.
        salesOrgPair.putConstraints(0, 0);
        addColumn(salesOrgPair);

        AuGridObjectPair repCodePair = new AuGridObjectPair(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlSalesOrgHeaderModel) pObject).getRepCode();
                    }
                });
        repCodePair.putConstraints(0, 1);
        addColumn(repCodePair);

        // The GRD code label is filled from getSapCode, the same getter that both grids use under
        // this label.
        AuGridObjectPair sapCodePair = new AuGridObjectPair(Glossary.get("glossary.matdet.grdcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlSalesOrgHeaderModel) pObject).getSapCode();
                    }
                });
        sapCodePair.putConstraints(1, 0);
        addColumn(sapCodePair);

        // The level is shown as the model's ready description. Unlike in the grids, no MatDetLevel
        // lookup happens here, so whatever getLevelDescription returns is what appears.
        AuGridObjectPair levelDescriptionPair = new AuGridObjectPair(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlSalesOrgHeaderModel) pObject).getLevelDescription();
                    }
                });
        levelDescriptionPair.putConstraints(1, 1);
        addColumn(levelDescriptionPair);
    }
}
