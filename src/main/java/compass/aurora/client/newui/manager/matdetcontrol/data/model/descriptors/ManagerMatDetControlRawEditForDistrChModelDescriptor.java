/*
 * Describes the columns of a grid over ManagerMatDetControlRawEditForDistrChModel rows. Each
 * AuGridObjectPair joins a glossary label to an ObjectAccessor that casts the row and reads one
 * property; only the dates and the three unit flags also get a setter. Group 0 of putConstraints
 * runs from position 0 to 10 and holds the identifying fields. The distribution channel is the
 * only one of them that is editable, through a pick list built from the channel filter search
 * descriptor. Group 1 runs from position 0 to 4 and holds the editable dates and flags. Labels and
 * the channel list descriptor are obtained once, while the constructor runs.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForDistrChModel;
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
public class ManagerMatDetControlRawEditForDistrChModelDescriptor extends TableModelDescriptor {

    /**
     * The pick lists are descriptors of MatdetcontrolModelDescriptorsFactory, built here by name;
     * its reflection exceptions reach the caller.
     */
    public ManagerMatDetControlRawEditForDistrChModelDescriptor(String descriptorName)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The super call must come first, so the descriptor name is set before any column exists.
        super(descriptorName);

        // Every accessor below casts to ManagerMatDetControlRawEditForDistrChModel, so rows of
        // another class throw ClassCastException on the first cell read.
        AuGridObjectPair salesOrgPair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getSalesOrg();
                    }
                });
        // Group 0 runs from position 0 here up to the condition record number at position 10, with
        // no gaps.
        salesOrgPair.putConstraints(0, 0);
        addColumn(salesOrgPair);

        AuGridObjectPair levelPair = new AuGridObjectPair(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The level is kept as a MatDetLevel name ("PLANT") or already as its description;
                        // a name is shown as its description ("Завод"), anything else as it is.
                        String level = ((ManagerMatDetControlRawEditForDistrChModel) pObject).getLevel();
                        MatDetLevel matDetLevel = MatDetLevel.getEnum(level);
                        // A level that MatDetLevel does not recognise is shown unchanged, so the
                        // column never stays empty just because the lookup failed.
                        return matDetLevel != null ? matDetLevel.getDescription() : level;
                    }
                });
        levelPair.putConstraints(0, 1);
        addColumn(levelPair);

        AuGridObjectPair repCodePair = new AuGridObjectPair(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getRepCode();
                    }
                });
        repCodePair.putConstraints(0, 2);
        addColumn(repCodePair);

        // Position 3 shows getGrdString under the material label. The create descriptor puts a grd
        // code pick list at this position; here the column is only read.
        AuGridObjectPair grdStringPair = new AuGridObjectPair(Glossary.get("glossary.matdet.material"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getGrdString();
                    }
                });
        grdStringPair.putConstraints(0, 3);
        addColumn(grdStringPair);

        AuGridObjectPair materialNamePair = new AuGridObjectPair(Glossary.get("glossary.matdet.materialname"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getMaterialName();
                    }
                });
        materialNamePair.putConstraints(0, 4);
        addColumn(materialNamePair);

        // The address takes position 5 of group 0, ahead of the channel and plant.
        AuGridObjectPair addressPair = new AuGridObjectPair(Glossary.get("glossary.matdet.address"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getAddress();
                    }
                });
        addressPair.putConstraints(0, 5);
        addColumn(addressPair);

        // The distribution channel is the one column of group 0 that gets a control type in this
        // descriptor.
        AuGridObjectPair distributionChannelPair = new AuGridObjectPair(Glossary.get("glossary.distributionchannel"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getDistributionChannel();
                    }
                });
        distributionChannelPair.putConstraints(0, 6);
        distributionChannelPair.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
        // The pick list table comes from DISTR_CHANNEL_FILTER_SEARCH_LIST_DS and is built each
        // time this constructor runs. SHOW_DISTR_CHANNEL, the channels title and the open label
        // are handed over with it in ResultListActionData.
        distributionChannelPair.setMetadata(new AuItemSelection.ResultListActionData("SHOW_DISTR_CHANNEL", Glossary.get("glossary.matdet.list.channels"), "",
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor(MatdetcontrolModelDescriptorsFactory.DISTR_CHANNEL_FILTER_SEARCH_LIST_DS),
                Glossary.get("glossary.matdet.list.channels.open"), 0));
        // Passing true marks it alongside the group 1 columns; every column added with true in
        // this constructor has a control type.
        addColumn(distributionChannelPair, true);

        // The plant is only read here. The plant assignment descriptor below turns the same
        // position 7 into a pick list.
        AuGridObjectPair plantPair = new AuGridObjectPair(Glossary.get("glossary.plant"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getPlant();
                    }
                });
        plantPair.putConstraints(0, 7);
        addColumn(plantPair);

        // Price list, client and condition record number follow at positions 8, 9 and 10, each
        // read through its own getter with no setter.
        AuGridObjectPair priceListPair = new AuGridObjectPair(Glossary.get("glossary.matdet.pricelist"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getPriceList();
                    }
                });
        priceListPair.putConstraints(0, 8);
        addColumn(priceListPair);

        AuGridObjectPair clientPair = new AuGridObjectPair(Glossary.get("glossary.matdet.client"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getClient();
                    }
                });
        clientPair.putConstraints(0, 9);
        addColumn(clientPair);

        // The condition record number is the last column of group 0. Of the three descriptors in
        // this document, only this one shows it.
        AuGridObjectPair conditionRecordNumberPair = new AuGridObjectPair(Glossary.get("glossary.matdet.crn"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getConditionRecordNumber();
                    }
                });
        conditionRecordNumberPair.putConstraints(0, 10);
        addColumn(conditionRecordNumberPair);

        // Group 1 starts with the start date, the first column whose accessor also writes back to
        // the row.
        AuGridObjectPair startDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.startdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getStartDate();
                    }

                    // The setter casts the value to AuDate. Null is accepted and stored; a value
                    // of any other type throws ClassCastException.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForDistrChModel) pObject).setStartDate((AuDate) pValue);
                    }
                });
        // Position 0 of group 1. The second putConstraints argument restarts at 0 for each group.
        startDatePair.putConstraints(1, 0);
        startDatePair.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        // Dates are read and written with the pattern dd.MM.yyyy, a two-digit day and month
        // followed by a four-digit year.
        startDatePair.setMetadata("dd.MM.yyyy");
        addColumn(startDatePair, true);

        // Same setup as the start date at position 1. No ordering between the two dates is
        // enforced in this descriptor.
        AuGridObjectPair finishDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.finishdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getFinishDate();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForDistrChModel) pObject).setFinishDate((AuDate) pValue);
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
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getPallets();
                    }

                    // Only Boolean.TRUE sets the flag. Null, Boolean.FALSE or any other object
                    // clears it, so an empty check box value always becomes false.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForDistrChModel) pObject).setPallets(Boolean.TRUE.equals(pValue));
                    }
                });
        palletsPair.putConstraints(1, 2);
        // A check box control. The setter always writes a primitive true or false, whatever the
        // editor hands over.
        palletsPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(palletsPair, true);

        AuGridObjectPair layersPair = new AuGridObjectPair(Glossary.get("glossary.layers"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getLayers();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForDistrChModel) pObject).setLayers(Boolean.TRUE.equals(pValue));
                    }
                });
        // Layers sits at position 3 of group 1 and mirrors the pallets handling.
        layersPair.putConstraints(1, 3);
        layersPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(layersPair, true);

        AuGridObjectPair casesPair = new AuGridObjectPair(Glossary.get("glossary.cases"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForDistrChModel) pObject).getCases();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForDistrChModel) pObject).setCases(Boolean.TRUE.equals(pValue));
                    }
                });
        // Cases closes group 1 at position 4. Each flag is written on its own, so any mix of the
        // three can be stored.
        casesPair.putConstraints(1, 4);
        casesPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(casesPair, true);
    }
}
