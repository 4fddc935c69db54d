/*
 * Defines the four read-only columns of the storage location table, each with an ObjectAccessor
 * that reads one property of the row. Columns are added in the order code, location, plant code,
 * plant, and each gets its own TableCheckedCellRenderer instance.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors;

import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.StorageLocationModel;
import compass.aurora.client.newui.widget.renderers.TableCheckedCellRenderer;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Storage locations to ship a template from. Read-only columns; every cell is drawn by
 * TableCheckedCellRenderer, so the location the template is stored with (its row's own selection
 * flag) stays highlighted whatever row the table has selected.
 */
public class StorageLocationModelDescriptor extends TableModelDescriptor {

    /**
     * The name comes from DirectdeliveryModelDescriptorsFactory, which passes the datasource name
     * it was looked up by.
     */
    public StorageLocationModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Every accessor casts the row to StorageLocationModel, so a row of any other type throws
        // ClassCastException when its cell is read.
        AuTableColumn sapCodeColumn = new AuTableColumn("Код склада", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((StorageLocationModel) obj).getSapCode();
            }
        });
        // Code columns are given a preferred width of 20 and name columns 200, ten times as much.
        sapCodeColumn.setPreferredWidth(20);
        addColumn(sapCodeColumn, new TableCheckedCellRenderer());

        AuTableColumn remarkColumn = new AuTableColumn("Склад", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((StorageLocationModel) obj).getRemark();
            }
        });
        remarkColumn.setPreferredWidth(200);
        addColumn(remarkColumn, new TableCheckedCellRenderer());

        // Plant code and name come from the fields that POJOStorageLocationModelDescriptor fills
        // from the location's Plant.
        AuTableColumn plantSapCodeColumn = new AuTableColumn("Код завода", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((StorageLocationModel) obj).getPlantSapCode();
            }
        });
        plantSapCodeColumn.setPreferredWidth(20);
        addColumn(plantSapCodeColumn, new TableCheckedCellRenderer());

        AuTableColumn plantNameColumn = new AuTableColumn("Завод", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((StorageLocationModel) obj).getPlantName();
            }
        });
        plantNameColumn.setPreferredWidth(200);
        addColumn(plantNameColumn, new TableCheckedCellRenderer());
    }

}
