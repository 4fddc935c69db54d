/*
 * Describes a reduced filter table with only the template name and comment columns, using the same
 * accessors as DirectDeliveryFilterModelDescriptor. Both setters cast the value to String and do
 * not mark the model changed.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors;

import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryFilterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class DirectDeliveryFilterShortModelDescriptor extends TableModelDescriptor {
    public DirectDeliveryFilterShortModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Reads and writes the same property as the full descriptor's name column, so edits in
        // either view change the same model field.
        AuTableColumn ddTemplateNameColumn = new AuTableColumn("Название списка", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryFilterModel) obj).getDdTemplateName();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryFilterModel) obj).setDdTemplateName((String) value);
            }
        });
        addColumn(ddTemplateNameColumn);

        // The date columns of the full descriptor are left out here, so this view cannot edit the
        // filter dates.
        AuTableColumn commentColumn = new AuTableColumn("Комментарий", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryFilterModel) obj).getComment();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryFilterModel) obj).setComment((String) value);
            }
        });
        addColumn(commentColumn);

    }

}
