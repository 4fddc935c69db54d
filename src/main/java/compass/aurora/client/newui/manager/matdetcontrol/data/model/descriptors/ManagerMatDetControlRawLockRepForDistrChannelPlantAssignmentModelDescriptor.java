/*
 * Builds the column layout of the rep-code lock form. Each AuGridObjectPair couples a glossary
 * label with an ObjectAccessor over
 * ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel; only the two date accessors
 * can also write. addColumn registers the pairs in the order they are written. The first
 * putConstraints number is 0 for the fields from sales organisation to plant and 1 for the dates
 * and check boxes, and the second number counts up within each group. Only the distribution
 * channel, the plant and the two dates are added with the true flag. The channel and plant pick
 * lists come from MatdetcontrolModelDescriptorsFactory, so construction can stop partway on the
 * factory's reflection exceptions.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.newui.widget.AuItemSelection;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

/**
 * Form of a rep-code lock for a distribution channel and plant: the dates are entered; the order
 * units are shown off, since a lock allows none.
 */
public class ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModelDescriptor extends TableModelDescriptor {

    /**
     * The pick lists are descriptors of MatdetcontrolModelDescriptorsFactory, built here by name;
     * its reflection exceptions reach the caller.
     */
    public ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModelDescriptor(String descriptorName)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(descriptorName);

        AuGridObjectPair salesOrgPair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getSalesOrg();
                    }
                });
        // Position 0,0 opens group 0, and each later pair in that group takes the next second
        // number, up to 6 for the plant.
        salesOrgPair.putConstraints(0, 0);
        // This pair is added without the true flag and its accessor has only getValue, so the
        // sales organisation is shown exactly as the model returns it.
        addColumn(salesOrgPair);

        AuGridObjectPair levelPair = new AuGridObjectPair(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The level is kept as a MatDetLevel name ("PLANT") or already as its description;
                        // a name is shown as its description ("Завод"), anything else as it is.
                        String level = ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getLevel();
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
                        return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getRepCode();
                    }
                });
        repCodePair.putConstraints(0, 2);
        addColumn(repCodePair);

        // This form reads the GRD code from getGrdCode, while the header and both grids read
        // getSapCode under the same glossary label.
        AuGridObjectPair grdCodePair = new AuGridObjectPair(Glossary.get("glossary.matdet.grdcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getGrdCode();
                    }
                });
        grdCodePair.putConstraints(0, 3);
        addColumn(grdCodePair);

        AuGridObjectPair materialNamePair = new AuGridObjectPair(Glossary.get("glossary.matdet.materialname"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getMaterialName();
                    }
                });
        materialNamePair.putConstraints(0, 4);
        addColumn(materialNamePair);

        AuGridObjectPair distributionChannelPair = new AuGridObjectPair(Glossary.get("glossary.distributionchannel"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getDistributionChannel();
                    }
                });
        distributionChannelPair.putConstraints(0, 5);
        // The item-selection control takes its choices from the ResultListActionData that is set
        // as metadata on the next line.
        distributionChannelPair.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
        // The pick list's grid is built anew on every construction by createTableDescriptor from
        // DISTR_CHANNEL_FILTER_SEARCH_LIST_DS, under the action name SHOW_DISTR_CHANNEL and the
        // glossary.matdet.list.channels texts.
        distributionChannelPair.setMetadata(new AuItemSelection.ResultListActionData("SHOW_DISTR_CHANNEL", Glossary.get("glossary.matdet.list.channels"), "",
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor(MatdetcontrolModelDescriptorsFactory.DISTR_CHANNEL_FILTER_SEARCH_LIST_DS),
                Glossary.get("glossary.matdet.list.channels.open"), 0));
        addColumn(distributionChannelPair, true);

        AuGridObjectPair plantPair = new AuGridObjectPair(Glossary.get("glossary.plant"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getPlant();
                    }
                });
        plantPair.putConstraints(0, 6);
        plantPair.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
        // This follows the same pattern as the channel, with SHOW_PLANT and
        // PLANT_FILTER_SEARCH_LIST_DS. An exception from this factory call ends the constructor
        // before any date or check-box column has been added.
        plantPair.setMetadata(new AuItemSelection.ResultListActionData("SHOW_PLANT", Glossary.get("glossary.matdet.list.plants"), "",
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor(MatdetcontrolModelDescriptorsFactory.PLANT_FILTER_SEARCH_LIST_DS),
                Glossary.get("glossary.matdet.list.plants.open"), 0));
        addColumn(plantPair, true);

        AuGridObjectPair startDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.startdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getStartDate();
                    }

                    // The edited value is cast to AuDate, so null is stored as null. Any other
                    // type throws ClassCastException, which leaves through setValue's throws
                    // Exception.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).setStartDate((AuDate) pValue);
                    }
                });
        // Position 1,0 starts group 1, the part of the form whose dates are entered rather than
        // looked up.
        startDatePair.putConstraints(1, 0);
        startDatePair.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        // The date control uses this pattern: a two-digit day, a two-digit month and a four-digit
        // year, separated by dots.
        startDatePair.setMetadata("dd.MM.yyyy");
        addColumn(startDatePair, true);

        AuGridObjectPair finishDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.finishdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getFinishDate();
                    }

                    // This setter uses the same cast as the start date. Nothing here checks that
                    // the finish date falls on or after the start date.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).setFinishDate((AuDate) pValue);
                    }
                });
        finishDatePair.putConstraints(1, 1);
        finishDatePair.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        finishDatePair.setMetadata("dd.MM.yyyy");
        addColumn(finishDatePair, true);

        AuGridObjectPair palletsPair = new AuGridObjectPair(Glossary.get("glossary.pallets"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getPallets();
                    }
                });
        // The order-unit pairs have only getValue and are added without the true flag. Their check
        // boxes therefore show getPallets, getLayers and getCases, and this descriptor has no way
        // to write them back.
        palletsPair.putConstraints(1, 2);
        palletsPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(palletsPair);

        AuGridObjectPair layersPair = new AuGridObjectPair(Glossary.get("glossary.layers"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getLayers();
                    }
                });
        // Layers sits at 1,3 and cases at 1,4, after pallets at 1,2, so the three units keep that
        // order in the form.
        layersPair.putConstraints(1, 3);
        layersPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(layersPair);

        AuGridObjectPair casesPair = new AuGridObjectPair(Glossary.get("glossary.cases"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModel) pObject).getCases();
                    }
                });
        casesPair.putConstraints(1, 4);
        casesPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(casesPair);
    }
}
