/*
 * Builds the column set of the available-materials grid once, in the constructor. Each column
 * pairs a glossary title with an ObjectAccessor that casts the row to AvailableMaterialsItemModel
 * and returns one getter's value, and each is added together with a renderer. Text columns use
 * GroupTableCellRenderer and the three order-unit columns use MatDetGroupCheckBoxCellRenderer. The
 * descriptor keeps no state of its own beyond what is passed to addColumn.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.AvailableMaterialsItemModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Grouped grid of the materials the ship-to address may order, with the allowed order units as
 * check boxes.
 */
public class AvailableMaterialModelDescriptor extends TableModelDescriptor {

    public AvailableMaterialModelDescriptor(String descriptorName) {
        // The name goes to TableModelDescriptor before any column is added.
        super(descriptorName);

        // Glossary.get is called only once here, so the title is the text it returned when the
        // descriptor was built.
        AuTableColumn repCodeColumn = new AuTableColumn(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The cast throws ClassCastException for any object that is not an
                        // AvailableMaterialsItemModel, and a null row gets past the cast and then
                        // throws NullPointerException on the getter call; either leaves getValue
                        // through its throws Exception clause.
                        return ((AvailableMaterialsItemModel) pObject).getRepCode();
                    }
                });
        // Each column gets its own new renderer instance rather than a shared one.
        addColumn(repCodeColumn, new GroupTableCellRenderer());

        AuTableColumn grdColumn = new AuTableColumn(Glossary.get("glossary.matdet.grdcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsItemModel) pObject).getGrd();
                    }
                });
        addColumn(grdColumn, new GroupTableCellRenderer());

        AuTableColumn nationalNameColumn = new AuTableColumn(Glossary.get("glossary.matdet.nationalname"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsItemModel) pObject).getNationalName();
                    }
                });
        // Only the two name columns get a preferred width, 250; every other column keeps the
        // AuTableColumn default.
        nationalNameColumn.setPreferredWidth(250);
        addColumn(nationalNameColumn, new GroupTableCellRenderer());

        AuTableColumn internationalNameColumn = new AuTableColumn(Glossary.get("glossary.matdet.internationalname"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsItemModel) pObject).getInternationalName();
                    }
                });
        internationalNameColumn.setPreferredWidth(250);
        addColumn(internationalNameColumn, new GroupTableCellRenderer());

        AuTableColumn matDetLevelColumn = new AuTableColumn(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsItemModel) pObject).getMatDetLevel();
                    }
                });
        addColumn(matDetLevelColumn, new GroupTableCellRenderer());

        AuTableColumn creatorColumn = new AuTableColumn(Glossary.get("glossary.matdet.creator"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // Creator and creation date are read straight from the row, like every
                        // text column, with no conversion or formatting in the accessor.
                        return ((AvailableMaterialsItemModel) pObject).getCreator();
                    }
                });
        addColumn(creatorColumn, new GroupTableCellRenderer());

        AuTableColumn creationDateColumn = new AuTableColumn(Glossary.get("glossary.matdet.creationdate"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsItemModel) pObject).getCreationDate();
                    }
                });
        addColumn(creationDateColumn, new GroupTableCellRenderer());

        AuTableColumn palletsColumn = new AuTableColumn(Glossary.get("glossary.pallets"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // getPallets returns a boolean, and getValue returns it as Object, so
                        // autoboxing hands over Boolean.TRUE or Boolean.FALSE.
                        return ((AvailableMaterialsItemModel) pObject).getPallets();
                    }
                });
        // Only these last three columns switch to MatDetGroupCheckBoxCellRenderer, matching the
        // boolean values their accessors return.
        addColumn(palletsColumn, new MatDetGroupCheckBoxCellRenderer());

        AuTableColumn layersColumn = new AuTableColumn(Glossary.get("glossary.layers"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsItemModel) pObject).getLayers();
                    }
                });
        addColumn(layersColumn, new MatDetGroupCheckBoxCellRenderer());

        AuTableColumn casesColumn = new AuTableColumn(Glossary.get("glossary.cases"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((AvailableMaterialsItemModel) pObject).getCases();
                    }
                });
        addColumn(casesColumn, new MatDetGroupCheckBoxCellRenderer());
    }
}
