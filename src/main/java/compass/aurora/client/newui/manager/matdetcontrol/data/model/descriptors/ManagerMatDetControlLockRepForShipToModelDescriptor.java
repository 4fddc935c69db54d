/*
 * Builds the grid form for a rep-code lock whose model carries distributor data and an address. It
 * has nine AuGridObjectPair columns, each a glossary caption joined to an ObjectAccessor over
 * ManagerMatDetControlLockRepForShipToModel, so rows of any other type fail the cast with
 * ClassCastException. Group 0 of putConstraints holds seven read-only fields at indices 0 to 6.
 * Group 1 holds only the start and finish dates, the sole columns with setValue and the flag true.
 * Unlike the sales-organization form, it has no grd code and no order-unit columns.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForShipToModel;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

/**
 * Form of a rep-code lock: the dates are entered; the order units are shown off, since a lock
 * allows none.
 */
public class ManagerMatDetControlLockRepForShipToModelDescriptor extends TableModelDescriptor {

    /**
     * All nine columns are built here in one pass; nothing is computed later, and no checked
     * exception is declared because no pick list is created.
     */
    public ManagerMatDetControlLockRepForShipToModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Glossary is asked for each caption once, while the form is built; this accessor has no
        // setValue override.
        AuGridObjectPair salesOrgPair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlLockRepForShipToModel) pObject).getSalesOrg();
                    }
                });
        salesOrgPair.putConstraints(0, 0);
        addColumn(salesOrgPair);

        AuGridObjectPair levelPair = new AuGridObjectPair(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The level is kept as a MatDetLevel name ("PLANT") or already as its description;
                        // a name is shown as its description ("Завод"), anything else as it is.
                        String level = ((ManagerMatDetControlLockRepForShipToModel) pObject).getLevel();
                        MatDetLevel matDetLevel = MatDetLevel.getEnum(level);
                        return matDetLevel != null ? matDetLevel.getDescription() : level;
                    }
                });
        levelPair.putConstraints(0, 1);
        addColumn(levelPair);

        AuGridObjectPair repCodePair = new AuGridObjectPair(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlLockRepForShipToModel) pObject).getRepCode();
                    }
                });
        repCodePair.putConstraints(0, 2);
        addColumn(repCodePair);

        AuGridObjectPair materialNamePair = new AuGridObjectPair(Glossary.get("glossary.matdet.materialname"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlLockRepForShipToModel) pObject).getMaterialName();
                    }
                });
        // With no grd code column in this form, material name takes index 3, and the distributor
        // fields and the address follow at 4, 5 and 6.
        materialNamePair.putConstraints(0, 3);
        addColumn(materialNamePair);

        AuGridObjectPair distributorSapCodePair = new AuGridObjectPair(Glossary.get("glossary.matdet.distributorsapcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlLockRepForShipToModel) pObject).getDistributorSapCode();
                    }
                });
        // The distributor code and name are shown as the model returns them, with no editor or
        // setter.
        distributorSapCodePair.putConstraints(0, 4);
        addColumn(distributorSapCodePair);

        AuGridObjectPair distributorNamePair = new AuGridObjectPair(Glossary.get("glossary.distributor.name"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlLockRepForShipToModel) pObject).getDistributorName();
                    }
                });
        distributorNamePair.putConstraints(0, 5);
        addColumn(distributorNamePair);

        AuGridObjectPair addressPair = new AuGridObjectPair(Glossary.get("glossary.matdet.address"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlLockRepForShipToModel) pObject).getAddress();
                    }
                });
        // Last field of group 0; a new identifying column would take index 7.
        addressPair.putConstraints(0, 6);
        addColumn(addressPair);

        AuGridObjectPair startDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.startdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlLockRepForShipToModel) pObject).getStartDate();
                    }

                    // A null edited value survives the AuDate cast and reaches setStartDate as
                    // null; any other type throws ClassCastException from setValue.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlLockRepForShipToModel) pObject).setStartDate((AuDate) pValue);
                    }
                });
        startDatePair.putConstraints(1, 0);
        startDatePair.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        // Two-digit day, two-digit month and four-digit year joined by dots; the finish date uses
        // the same pattern.
        startDatePair.setMetadata("dd.MM.yyyy");
        // Only the date columns are added with the flag true; this form has no other editable
        // column.
        addColumn(startDatePair, true);

        AuGridObjectPair finishDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.finishdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlLockRepForShipToModel) pObject).getFinishDate();
                    }

                    // Stored without any check against the start date, so a finish earlier than
                    // the start is accepted by this accessor.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlLockRepForShipToModel) pObject).setFinishDate((AuDate) pValue);
                    }
                });
        finishDatePair.putConstraints(1, 1);
        finishDatePair.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        finishDatePair.setMetadata("dd.MM.yyyy");
        addColumn(finishDatePair, true);
    }
}
