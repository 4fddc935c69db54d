/*
 * Builds the columns of the conflict grid over ManagerMatDetControlShowErrorsModel. Each
 * AuTableColumn pairs a glossary heading with a getter-only ObjectAccessor and is added, in the
 * order written, without a renderer of its own. The set mirrors the permission list grid, minus
 * the condition record number and the pallets, layers and cases columns. Level names go through
 * MatDetLevel the same way as in the list grid, and no column here can be edited.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlShowErrorsModel;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Grid of the permissions that conflict with the one being activated.
 */
public class ManagerMatDetControlShowErrorsModelDescriptor extends TableModelDescriptor {

    public ManagerMatDetControlShowErrorsModelDescriptor(String descriptorName) {
        // The constructor takes only the name and declares no checked exceptions, since there are
        // no pick lists here.
        super(descriptorName);

        // Every accessor casts its row to ManagerMatDetControlShowErrorsModel, so a row of any
        // other type throws ClassCastException.
        AuTableColumn levelColumn = new AuTableColumn(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The level is kept as a MatDetLevel name ("PLANT") or already as its description;
                        // a name is shown as its description ("Завод"), anything else as it is.
                        String level = ((ManagerMatDetControlShowErrorsModel) pObject).getLevel();
                        MatDetLevel matDetLevel = MatDetLevel.getEnum(level);
                        return matDetLevel != null ? matDetLevel.getDescription() : level;
                    }
                });
        // Every column here is added without a renderer argument, unlike the list grid, which
        // passes a GroupTableCellRenderer.
        addColumn(levelColumn);

        AuTableColumn activitylevelColumn = new AuTableColumn(Glossary.get("glossary.matdet.activitylevel"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The activity level is shown as stored, with no lookup.
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getActivitylevel();
                    }
                });
        addColumn(activitylevelColumn);

        // The rep code column follows the two level columns, as it does in the list grid.
        AuTableColumn repCodeColumn = new AuTableColumn(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getRepCode();
                    }
                });
        addColumn(repCodeColumn);

        AuTableColumn sapCodeColumn = new AuTableColumn(Glossary.get("glossary.matdet.grdcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // getSapCode fills the GRD code heading, as it does in the list grid and
                        // in the header.
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getSapCode();
                    }
                });
        addColumn(sapCodeColumn);

        AuTableColumn materialNameColumn = new AuTableColumn(Glossary.get("glossary.matdet.materialname"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getMaterialName();
                    }
                });
        // The widths for material (250), client (150) and address (200) are the same as in the
        // list grid.
        materialNameColumn.setPreferredWidth(250);
        addColumn(materialNameColumn);

        // Channel and plant come straight after the material here, because this grid has no
        // condition record number column between them.
        AuTableColumn distributionChannelColumn = new AuTableColumn(Glossary.get("glossary.distributionchannel"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getDistributionChannel();
                    }
                });
        addColumn(distributionChannelColumn);

        AuTableColumn plantColumn = new AuTableColumn(Glossary.get("glossary.plant"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getPlant();
                    }
                });
        addColumn(plantColumn);

        // Price list, client and address show what the conflicting permission applies to, as in
        // the list grid.
        AuTableColumn priceListColumn = new AuTableColumn(Glossary.get("glossary.matdet.pricelist"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getPriceList();
                    }
                });
        addColumn(priceListColumn);

        AuTableColumn clientColumn = new AuTableColumn(Glossary.get("glossary.matdet.client"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getClient();
                    }
                });
        clientColumn.setPreferredWidth(150);
        addColumn(clientColumn);

        AuTableColumn addressColumn = new AuTableColumn(Glossary.get("glossary.matdet.address"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getAddress();
                    }
                });
        addressColumn.setPreferredWidth(200);
        addColumn(addressColumn);

        // Start and finish are shown exactly as the model returns them; nothing here compares them
        // with the permission being activated.
        AuTableColumn startDateColumn = new AuTableColumn(Glossary.get("glossary.matdet.startdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getStartDate();
                    }
                });
        addColumn(startDateColumn);

        AuTableColumn finishDateColumn = new AuTableColumn(Glossary.get("glossary.matdet.finishdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getFinishDate();
                    }
                });
        addColumn(finishDateColumn);

        // The author column ends the row here too, but with no order-unit columns before it.
        AuTableColumn userNameColumn = new AuTableColumn(Glossary.get("glossary.matdet.username"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlShowErrorsModel) pObject).getUserName();
                    }
                });
        addColumn(userNameColumn);
    }
}
