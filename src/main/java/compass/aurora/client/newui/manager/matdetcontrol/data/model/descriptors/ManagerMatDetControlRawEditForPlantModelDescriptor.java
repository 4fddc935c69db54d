/*
 * Builds the fixed column layout for editing one plant-level permission row. Each AuGridObjectPair
 * joins a Glossary label with an ObjectAccessor that reads one property of
 * ManagerMatDetControlRawEditForPlantModel, and for editable fields also writes it. Group 0 holds
 * six identifying fields, of which only the plant is editable, through a pick list whose table
 * descriptor comes from MatdetcontrolModelDescriptorsFactory. Group 1 holds the start and finish
 * dates and the pallets, layers and cases check boxes, all of them writable. The class declares no
 * fields, and everything is set up by the constructor's calls into TableModelDescriptor.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForPlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.newui.widget.AuItemSelection;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

/**
 * Form of a permission entered but not yet activated: the dates and the allowed order units are
 * edited, the objects it applies to are picked from lists where the level allows it.
 */
public class ManagerMatDetControlRawEditForPlantModelDescriptor extends TableModelDescriptor {

    /**
     * The pick lists are descriptors of MatdetcontrolModelDescriptorsFactory, built here by name;
     * its reflection exceptions reach the caller.
     */
    public ManagerMatDetControlRawEditForPlantModelDescriptor(String descriptorName)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The name is handed to TableModelDescriptor before any column is added, and columns are
        // added in the order written below. Every accessor casts its row to
        // ManagerMatDetControlRawEditForPlantModel, so a row of another type fails with
        // ClassCastException inside getValue or setValue, which both declare throws Exception.
        super(descriptorName);

        AuGridObjectPair salesOrgPair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForPlantModel) pObject).getSalesOrg();
                    }
                });
        // In every putConstraints pair the first number is 0 for identifying fields and 1 for
        // dates and unit flags. The second number counts up from 0 inside each group, and no pair
        // repeats in this form.
        salesOrgPair.putConstraints(0, 0);
        // Read-only columns use the one-argument addColumn, and their accessors override only
        // getValue. The true flag goes only to columns that also receive an editable control type.
        addColumn(salesOrgPair);

        AuGridObjectPair levelPair = new AuGridObjectPair(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The level is kept as a MatDetLevel name ("PLANT") or already as its description;
                        // a name is shown as its description ("Завод"), anything else as it is.
                        String level = ((ManagerMatDetControlRawEditForPlantModel) pObject).getLevel();
                        MatDetLevel matDetLevel = MatDetLevel.getEnum(level);
                        return matDetLevel != null ? matDetLevel.getDescription() : level;
                    }
                });
        levelPair.putConstraints(0, 1);
        // Level is shown but not editable: its accessor maps the stored string for display, has no
        // setValue, and the column gets no control type.
        addColumn(levelPair);

        AuGridObjectPair repCodePair = new AuGridObjectPair(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForPlantModel) pObject).getRepCode();
                    }
                });
        repCodePair.putConstraints(0, 2);
        addColumn(repCodePair);

        AuGridObjectPair grdCodePair = new AuGridObjectPair(Glossary.get("glossary.matdet.grdcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForPlantModel) pObject).getGrdCode();
                    }
                });
        grdCodePair.putConstraints(0, 3);
        addColumn(grdCodePair);

        AuGridObjectPair materialNamePair = new AuGridObjectPair(Glossary.get("glossary.matdet.materialname"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForPlantModel) pObject).getMaterialName();
                    }
                });
        materialNamePair.putConstraints(0, 4);
        addColumn(materialNamePair);

        AuGridObjectPair plantPair = new AuGridObjectPair(Glossary.get("glossary.plant"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForPlantModel) pObject).getPlant();
                    }
                });
        plantPair.putConstraints(0, 5);
        // The plant is the only identifying field that gets a control, yet its accessor still only
        // reads getPlant.
        plantPair.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
        // The pick-list descriptor is created here, once for each form descriptor, rather than
        // each time the list opens. If MatdetcontrolModelDescriptorsFactory.createTableDescriptor
        // throws, construction stops before the plant column exists. "SHOW_PLANT" is the action
        // key, and the list title and open-button label come from Glossary.
        plantPair.setMetadata(new AuItemSelection.ResultListActionData("SHOW_PLANT", Glossary.get("glossary.matdet.list.plants"), "",
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor(MatdetcontrolModelDescriptorsFactory.PLANT_FILTER_SEARCH_LIST_DS),
                Glossary.get("glossary.matdet.list.plants.open"), 0));
        addColumn(plantPair, true);

        AuGridObjectPair startDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.startdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForPlantModel) pObject).getStartDate();
                    }

                    // The incoming value is cast to AuDate. A null reaches setStartDate unchanged,
                    // while a value of any other type throws ClassCastException.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForPlantModel) pObject).setStartDate((AuDate) pValue);
                    }
                });
        startDatePair.putConstraints(1, 0);
        startDatePair.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        // A date control receives its pattern as metadata: two-digit day, two-digit month and
        // four-digit year, separated by dots. The finish date below uses the same string.
        startDatePair.setMetadata("dd.MM.yyyy");
        addColumn(startDatePair, true);

        AuGridObjectPair finishDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.finishdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForPlantModel) pObject).getFinishDate();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForPlantModel) pObject).setFinishDate((AuDate) pValue);
                    }
                });
        finishDatePair.putConstraints(1, 1);
        finishDatePair.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        // The finish-date column repeats the start-date setup, so both date fields show and accept
        // the same format.
        finishDatePair.setMetadata("dd.MM.yyyy");
        addColumn(finishDatePair, true);

        AuGridObjectPair palletsPair = new AuGridObjectPair(Glossary.get("glossary.pallets"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForPlantModel) pObject).getPallets();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForPlantModel) pObject).setPallets(Boolean.TRUE.equals(pValue));
                    }
                });
        palletsPair.putConstraints(1, 2);
        // Pallets, layers and cases are separate check boxes, each writing its own flag. Any
        // combination can be stored, including none of them.
        palletsPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(palletsPair, true);

        AuGridObjectPair layersPair = new AuGridObjectPair(Glossary.get("glossary.layers"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForPlantModel) pObject).getLayers();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForPlantModel) pObject).setLayers(Boolean.TRUE.equals(pValue));
                    }
                });
        layersPair.putConstraints(1, 3);
        layersPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(layersPair, true);

        AuGridObjectPair casesPair = new AuGridObjectPair(Glossary.get("glossary.cases"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForPlantModel) pObject).getCases();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForPlantModel) pObject).setCases(Boolean.TRUE.equals(pValue));
                    }
                });
        casesPair.putConstraints(1, 4);
        casesPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(casesPair, true);
    }
}
