/*
 * Builds the fixed column layout for editing a permission row of
 * ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel. It shows the same ten
 * identifying fields as the price-list-plant form, but only the price list is picked from a list,
 * and the plant is shown read-only. That pick list's table descriptor is built through
 * MatdetcontrolModelDescriptorsFactory while the constructor runs. Group 1 holds the writable
 * start and finish dates and the pallets, layers and cases flags. The class keeps no fields, and
 * the whole layout is registered on TableModelDescriptor by addColumn.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel;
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
public class ManagerMatDetControlRawEditForRegionalPriceListAssignmentModelDescriptor extends TableModelDescriptor {

    /**
     * The pick lists are descriptors of MatdetcontrolModelDescriptorsFactory, built here by name;
     * its reflection exceptions reach the caller.
     */
    public ManagerMatDetControlRawEditForRegionalPriceListAssignmentModelDescriptor(String descriptorName)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The superclass gets the name before any column is added. Each accessor casts the row to
        // ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel, so another row type
        // causes a ClassCastException inside getValue or setValue.
        super(descriptorName);

        AuGridObjectPair salesOrgPair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getSalesOrg();
                    }
                });
        // Constraint pairs use 0 as the first number for identifying fields and 1 for dates and
        // flags. The second number runs through 0–9 and 0–4 respectively, with no pair repeated.
        salesOrgPair.putConstraints(0, 0);
        // The one-argument addColumn is used for every column that gets no editable control type,
        // and those accessors override only getValue.
        addColumn(salesOrgPair);

        AuGridObjectPair levelPair = new AuGridObjectPair(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The level is kept as a MatDetLevel name ("PLANT") or already as its description;
                        // a name is shown as its description ("Завод"), anything else as it is.
                        String level = ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getLevel();
                        MatDetLevel matDetLevel = MatDetLevel.getEnum(level);
                        return matDetLevel != null ? matDetLevel.getDescription() : level;
                    }
                });
        levelPair.putConstraints(0, 1);
        // The level column only displays the mapped string and has no setter.
        addColumn(levelPair);

        AuGridObjectPair repCodePair = new AuGridObjectPair(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getRepCode();
                    }
                });
        repCodePair.putConstraints(0, 2);
        addColumn(repCodePair);

        AuGridObjectPair grdCodePair = new AuGridObjectPair(Glossary.get("glossary.matdet.grdcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getGrdCode();
                    }
                });
        grdCodePair.putConstraints(0, 3);
        addColumn(grdCodePair);

        AuGridObjectPair materialNamePair = new AuGridObjectPair(Glossary.get("glossary.matdet.materialname"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getMaterialName();
                    }
                });
        materialNamePair.putConstraints(0, 4);
        addColumn(materialNamePair);

        AuGridObjectPair addressPair = new AuGridObjectPair(Glossary.get("glossary.matdet.address"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getAddress();
                    }
                });
        addressPair.putConstraints(0, 5);
        // Address and distribution channel, at positions 5 and 6, are display-only, just as in the
        // price-list-plant form.
        addColumn(addressPair);

        AuGridObjectPair distributionChannelPair = new AuGridObjectPair(Glossary.get("glossary.distributionchannel"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getDistributionChannel();
                    }
                });
        distributionChannelPair.putConstraints(0, 6);
        addColumn(distributionChannelPair);

        AuGridObjectPair plantPair = new AuGridObjectPair(Glossary.get("glossary.plant"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getPlant();
                    }
                });
        // Unlike the price-list-plant form, the plant here gets no control type and no pick list.
        // It is added with the one-argument addColumn, so it stays display-only.
        plantPair.putConstraints(0, 7);
        // With the plant read-only, this form calls MatdetcontrolModelDescriptorsFactory once, for
        // the price-list descriptor below.
        addColumn(plantPair);

        AuGridObjectPair priceListPair = new AuGridObjectPair(Glossary.get("glossary.matdet.pricelist"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getPriceList();
                    }
                });
        priceListPair.putConstraints(0, 8);
        // The price list is the only identifying field with a control, and its accessor still only
        // reads getPriceList.
        priceListPair.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
        // The descriptor for PRICELIST_TYPE_FILTER_SEARCH_LIST_DS is created now, not when the
        // list is opened. A reflection failure here ends construction after the plant column but
        // before the price list and every later column. "SHOW_PRICELIST_TYPE" is the action key.
        priceListPair.setMetadata(new AuItemSelection.ResultListActionData("SHOW_PRICELIST_TYPE", Glossary.get("glossary.matdet.list.pricelists"), "",
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor(MatdetcontrolModelDescriptorsFactory.PRICELIST_TYPE_FILTER_SEARCH_LIST_DS),
                Glossary.get("glossary.matdet.list.pricelists.open"), 0));
        // The true flag pairs with the item-selection control, which leaves the price list as the
        // sole editable field in group 0.
        addColumn(priceListPair, true);

        AuGridObjectPair clientPair = new AuGridObjectPair(Glossary.get("glossary.matdet.client"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getClient();
                    }
                });
        clientPair.putConstraints(0, 9);
        // The client at position 9 is shown only and ends group 0.
        addColumn(clientPair);

        AuGridObjectPair startDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.startdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getStartDate();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).setStartDate((AuDate) pValue);
                    }
                });
        startDatePair.putConstraints(1, 0);
        startDatePair.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        // Both date controls receive the same dot-separated pattern: two-digit day, two-digit
        // month and four-digit year.
        startDatePair.setMetadata("dd.MM.yyyy");
        addColumn(startDatePair, true);

        AuGridObjectPair finishDatePair = new AuGridObjectPair(Glossary.get("glossary.matdet.finishdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getFinishDate();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).setFinishDate((AuDate) pValue);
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
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getPallets();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).setPallets(Boolean.TRUE.equals(pValue));
                    }
                });
        palletsPair.putConstraints(1, 2);
        // Pallets, layers and cases are independent check boxes, and any combination can be
        // stored.
        palletsPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(palletsPair, true);

        AuGridObjectPair layersPair = new AuGridObjectPair(Glossary.get("glossary.layers"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getLayers();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).setLayers(Boolean.TRUE.equals(pValue));
                    }
                });
        layersPair.putConstraints(1, 3);
        layersPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(layersPair, true);

        AuGridObjectPair casesPair = new AuGridObjectPair(Glossary.get("glossary.cases"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).getCases();
                    }

                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel) pObject).setCases(Boolean.TRUE.equals(pValue));
                    }
                });
        casesPair.putConstraints(1, 4);
        casesPair.setEditableControlType(AuGridObjectPair.CONTROL_CHECK_BOX);
        addColumn(casesPair, true);
    }
}
