/*
 * Describes the template table with three columns: name, comment, and a read-only shipping storage
 * column built from two values. The name and comment setters write back through casts to
 * DDTemplateModel and String, and they do not call setModelChanged.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors;

import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDTemplateModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class DDTemplateModelDescriptor extends TableModelDescriptor {


    public DDTemplateModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuTableColumn nameColumn = new AuTableColumn("Название", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DDTemplateModel) obj).getName();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DDTemplateModel) obj).setName((String) value);
            }
        });
        addColumn(nameColumn);

        AuTableColumn commentColumn = new AuTableColumn("Комментарий", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DDTemplateModel) obj).getComment();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DDTemplateModel) obj).setComment((String) value);
            }
        });
        addColumn(commentColumn);

        // This column has no setValue, so it is display only. It joins the sap code in parentheses
        // with the remark, so code "1000" and remark "Main" show as "(1000)Main". String
        // concatenation prints any null part as "null".
        AuTableColumn dDTemplateHeaderstorageLocationSapCodeColumn = new AuTableColumn("Склад отгрузки", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return "(" + ((DDTemplateModel) obj).getDDTemplateHeaderStorageLocationSapCode() + ")" + ((DDTemplateModel) obj).getDDTemplateHeaderStorageLocationRemark();
            }
        });
        addColumn(dDTemplateHeaderstorageLocationSapCodeColumn);
    }

}
