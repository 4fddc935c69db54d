/*
 * Defines the columns of the ship-to permission grid, one row per
 * ManagerMatDetControlForShipToAssignmentMatDetModel. Each AuTableColumn pairs a glossary header
 * with an ObjectAccessor that casts the row and returns one getter's value. addColumn then
 * attaches a cell renderer: GroupTableCellRenderer for most columns and
 * MatDetGroupCheckBoxCellRenderer for the pallets, layers and cases columns. Only the level column
 * transforms its value, mapping a MatDetLevel name to its description; every other value goes to
 * the renderer as the model returns it. The column list is the same as in the sold-to and
 * list-detail grids, which differ only in the row model cast.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForShipToAssignmentMatDetModel;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Grouped grid of permissions: level and state, material, the objects the permission applies to,
 * its validity, the allowed order units as check boxes, and its author. Group rows show only their
 * name.
 */
public class ManagerMatDetControlForShipToAssignmentMatDetModelDescriptor extends TableModelDescriptor {

    /**
     * Fifteen columns are registered here, in the order of the addColumn calls, so moving a call
     * moves its column in the registered order.
     */
    public ManagerMatDetControlForShipToAssignmentMatDetModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuTableColumn levelColumn = new AuTableColumn(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    // A row of any other type fails the cast with a ClassCastException, which the
                    // throws clause passes on; every accessor in this grid shares that rule.
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The level is kept as a MatDetLevel name ("PLANT") or already as its description;
                        // a name is shown as its description ("Завод"), anything else as it is.
                        String level = ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getLevel();
                        MatDetLevel matDetLevel = MatDetLevel.getEnum(level);
                        // This is the only column that converts its value; every other accessor
                        // returns its getter's result as is.
                        return matDetLevel != null ? matDetLevel.getDescription() : level;
                    }
                });
        addColumn(levelColumn, new GroupTableCellRenderer());

        // The activity level gets no mapping like the level column's, so any display text for it
        // comes from outside this descriptor.
        AuTableColumn activitylevelColumn = new AuTableColumn(Glossary.get("glossary.matdet.activitylevel"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getActivitylevel();
                    }
                });
        addColumn(activitylevelColumn, new GroupTableCellRenderer());

        // Rep code is read from getRepCode, while the header descriptors show the same label from
        // getRepItemCode on their own model.
        AuTableColumn repCodeColumn = new AuTableColumn(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getRepCode();
                    }
                });
        addColumn(repCodeColumn, new GroupTableCellRenderer());

        // getSapCode is shown under the glossary.matdet.grdcode label; the getter and the label
        // key differ, so trace this column by both.
        AuTableColumn sapCodeColumn = new AuTableColumn(Glossary.get("glossary.matdet.grdcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getSapCode();
                    }
                });
        addColumn(sapCodeColumn, new GroupTableCellRenderer());

        AuTableColumn materialNameColumn = new AuTableColumn(Glossary.get("glossary.matdet.materialname"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getMaterialName();
                    }
                });
        // At 250 the material name gets the widest preferred width of the grid, ahead of address
        // (200) and client (150); columns without setPreferredWidth keep AuTableColumn's default.
        // The width is set before addColumn, so the column is registered already sized.
        materialNameColumn.setPreferredWidth(250);
        addColumn(materialNameColumn, new GroupTableCellRenderer());

        // The row model names this getter getDistributionChannel, unlike the getDisrtChannel of
        // the header models that share the label.
        AuTableColumn distributionChannelColumn = new AuTableColumn(Glossary.get("glossary.distributionchannel"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getDistributionChannel();
                    }
                });
        addColumn(distributionChannelColumn, new GroupTableCellRenderer());

        // Plant, price list, client and address are the objects a permission applies to; all four
        // return the model's value unconverted, so an unset target shows whatever the model holds
        // for it.
        AuTableColumn plantColumn = new AuTableColumn(Glossary.get("glossary.plant"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getPlant();
                    }
                });
        addColumn(plantColumn, new GroupTableCellRenderer());

        AuTableColumn priceListColumn = new AuTableColumn(Glossary.get("glossary.matdet.pricelist"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getPriceList();
                    }
                });
        addColumn(priceListColumn, new GroupTableCellRenderer());

        AuTableColumn clientColumn = new AuTableColumn(Glossary.get("glossary.matdet.client"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getClient();
                    }
                });
        clientColumn.setPreferredWidth(150);
        addColumn(clientColumn, new GroupTableCellRenderer());

        AuTableColumn addressColumn = new AuTableColumn(Glossary.get("glossary.matdet.address"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getAddress();
                    }
                });
        addressColumn.setPreferredWidth(200);
        addColumn(addressColumn, new GroupTableCellRenderer());

        // Start and finish dates are handed over as the model returns them, with no formatting
        // here, so their display depends on the model and GroupTableCellRenderer.
        AuTableColumn startDateColumn = new AuTableColumn(Glossary.get("glossary.matdet.startdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getStartDate();
                    }
                });
        addColumn(startDateColumn, new GroupTableCellRenderer());

        AuTableColumn finishDateColumn = new AuTableColumn(Glossary.get("glossary.matdet.finishdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getFinishDate();
                    }
                });
        addColumn(finishDateColumn, new GroupTableCellRenderer());

        // Pallets, layers and cases are the only columns given MatDetGroupCheckBoxCellRenderer,
        // the renderer behind the check boxes of the allowed order units; a new unit column needs
        // the same renderer to match them.
        AuTableColumn palletsColumn = new AuTableColumn(Glossary.get("glossary.pallets"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getPallets();
                    }
                });
        addColumn(palletsColumn, new MatDetGroupCheckBoxCellRenderer());

        // Layers gets a new renderer instance of its own, as every column here does, so no
        // renderer object is shared between columns.
        AuTableColumn layersColumn = new AuTableColumn(Glossary.get("glossary.layers"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getLayers();
                    }
                });
        addColumn(layersColumn, new MatDetGroupCheckBoxCellRenderer());

        AuTableColumn casesColumn = new AuTableColumn(Glossary.get("glossary.cases"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getCases();
                    }
                });
        addColumn(casesColumn, new MatDetGroupCheckBoxCellRenderer());

        // The author column closes the list, so a column added after this call becomes the last
        // one.
        AuTableColumn userNameColumn = new AuTableColumn(Glossary.get("glossary.matdet.username"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlForShipToAssignmentMatDetModel) pObject).getUserName();
                    }
                });
        addColumn(userNameColumn, new GroupTableCellRenderer());
    }
}
