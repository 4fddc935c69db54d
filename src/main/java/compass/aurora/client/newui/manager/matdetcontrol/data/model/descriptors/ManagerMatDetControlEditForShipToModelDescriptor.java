/*
 * Lays out the edit form for one ManagerMatDetControlEditForShipToModel, using the same grid and
 * the same captions as the plant and sold-to edit descriptors. Five read-only pairs fill column 0
 * (sales organisation, level, rep code, GRD code, material name). Five editable pairs fill column
 * 1 (start date, finish date, pallets, layers, cases). Every accessor casts its argument to the
 * ship-to model, so the form must be bound to that class. The editable accessors write through the
 * model's setters on the very object being shown.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlEditForShipToModel;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

/**
 * Form of an active permission opened for editing: the dates and the allowed order units are
 * edited.
 */
public class ManagerMatDetControlEditForShipToModelDescriptor extends TableModelDescriptor {

    public ManagerMatDetControlEditForShipToModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair salesOrgPair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlEditForShipToModel) pObject).getSalesOrg();
                    }
                });
        // Constraints are column then row: (0, 0) is the top of the read-only side, and each later
        // read-only pair steps the row by one, up to (0, 4).
        salesOrgPair.putConstraints(0, 0);
        addColumn(salesOrgPair);

        AuGridObjectPair levelPair = new AuGridObjectPair(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The level is kept as a MatDetLevel name ("PLANT") or already as its description;
                        // a name is shown as its description ("Завод"), anything else as it is.
                        String level = ((ManagerMatDetControlEditForShipToModel) pObject).getLevel();
                        // A level string that matches no MatDetLevel constant gets null here, and
                        // the line below then shows the string unchanged.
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
                        return ((ManagerMatDetControlEditForShipToModel) pObject).getRepCode();
                    }
                });
        repCodePair.putConstraints(0, 2);
        addColumn(repCodePair);

        AuGridObjectPair grdCodePair = new AuGridObjectPair(Glossary.get("glossary.matdet.grdcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The GRD code is read with getGrdCode on this model, not with the
                        // getSapCode used by the list and header descriptors for the same caption.
                        return ((ManagerMatDetControlEditForShipToModel) pObject).getGrdCode();
                    }
                });
        grdCodePair.putConstraints(0, 3);
        addColumn(grdCodePair);

        AuGridObjectPair materialNamePair = new AuGridObjectPair(Glossary.get("glossary.matdet.materialname"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlEditForShipToModel) pObject).getMaterialName();
                    }
                });
        materialNamePair.putConstraints(0, 4);
        addColumn(materialNamePair);

        // From here on the pairs carry a setValue beside getValue, which is what lets the form
        // push edits back into the model.
        AuGridObjectPair startDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.startdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlEditForShipToModel) pObject).getStartDate();
                    }

                    // The AuDate cast accepts null, so clearing the date leaves a null start date
                    // in the model. Any other value type fails with ClassCastException.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlEditForShipToModel) pObject).setStartDate((AuDate) pValue);
                    }
                });
        startDatePair.putConstraints(1, 0);
        // The date control plus the dotted day, month and four-digit-year pattern set how the
        // value is edited and shown. The finish date below repeats both calls.
        startDatePair.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        startDatePair.setMetadata("dd.MM.yyyy");
        // The second argument is true only for the five pairs with a setter. Read-only pairs are
        // added with the one-argument form.
        addColumn(startDatePair, true);

        AuGridObjectPair finishDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.finishdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlEditForShipToModel) pObject).getFinishDate();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlEditForShipToModel) pObject).setFinishDate((AuDate) pValue);
                    }
                });
        // The finish date sits at (1, 1), directly under the start date.
        finishDatePair.putConstraints(1, 1);
        finishDatePair.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        finishDatePair.setMetadata("dd.MM.yyyy");
        addColumn(finishDatePair, true);

        AuGridObjectPair palletsPair = new AuGridObjectPair(Glossary.get("glossary.pallets"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlEditForShipToModel) pObject).getPallets();
                    }

                    // Boolean.TRUE.equals maps only Boolean.TRUE to true, so FALSE, null or a
                    // non-Boolean value all store false rather than throwing.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlEditForShipToModel) pObject).setPallets(Boolean.TRUE.equals(pValue));
                    }
                });
        palletsPair.putConstraints(1, 2);
        // Each order-unit flag uses CONTROL_CHECK_BOX and, unlike the dates, needs no metadata.
        palletsPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(palletsPair, true);

        AuGridObjectPair layersPair = new AuGridObjectPair(Glossary.get("glossary.layers"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlEditForShipToModel) pObject).getLayers();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlEditForShipToModel) pObject).setLayers(Boolean.TRUE.equals(pValue));
                    }
                });
        // Layers and cases take rows 3 and 4 on the editable side, level with the GRD code and
        // material name opposite.
        layersPair.putConstraints(1, 3);
        layersPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(layersPair, true);

        AuGridObjectPair casesPair = new AuGridObjectPair(Glossary.get("glossary.cases"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlEditForShipToModel) pObject).getCases();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlEditForShipToModel) pObject).setCases(Boolean.TRUE.equals(pValue));
                    }
                });
        casesPair.putConstraints(1, 4);
        casesPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(casesPair, true);
    }
}
