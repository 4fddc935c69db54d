/*
 * Describes the filter list table: template name, comment, start date and finish date, all read
 * from DirectDeliveryFilterModel. The name and comment setters write silently. The two date
 * setters cast to AuDate and then call setModelChanged(true), so only date edits mark the model
 * changed. Each date column is added with two fresh DDTemplatesAssignDateTableCellComponent
 * instances using the pattern dd.MM.yyyy.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors;

import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryFilterModel;
import compass.aurora.client.newui.widget.renderers.DDTemplatesAssignDateTableCellComponent;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

public class DirectDeliveryFilterModelDescriptor extends TableModelDescriptor {
    public DirectDeliveryFilterModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuTableColumn ddTemplateNameColumn = new AuTableColumn("Название списка", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryFilterModel) obj).getDdTemplateName();
            }
            // Unlike the date columns below, this setter does not flag the model as changed.
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryFilterModel) obj).setDdTemplateName((String) value);
            }
        });
        addColumn(ddTemplateNameColumn);

        AuTableColumn commentColumn = new AuTableColumn("Комментарий", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryFilterModel) obj).getComment();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryFilterModel) obj).setComment((String) value);
            }
        });
        addColumn(commentColumn);

        AuTableColumn startDateColumn = new AuTableColumn("Начальная дата", new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryFilterModel) obj).getStartDate();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryFilterModel) obj).setStartDate((AuDate) value);
                // Marks the model changed only after the AuDate cast and the write succeed; a
                // failed cast leaves the flag untouched.
                setModelChanged(true);
            }
        });
        // Creates two separate component instances, so the two roles in addColumn share no state.
        // The pattern dd.MM.yyyy shows a two-digit day, a two-digit month and a four-digit year
        // separated by dots.
        addColumn(startDateColumn, true, new DDTemplatesAssignDateTableCellComponent("dd.MM.yyyy"), new DDTemplatesAssignDateTableCellComponent("dd.MM.yyyy"));

        AuTableColumn finishDateColumn = new AuTableColumn("Конечная дата", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return ((DirectDeliveryFilterModel) obj).getFinishDate();
            }
            public void setValue(Object obj, Object value) throws Exception {
                ((DirectDeliveryFilterModel) obj).setFinishDate((AuDate) value);
                setModelChanged(true);
            }
        });
        // Mirrors the start date column exactly, with its own pair of component instances.
        addColumn(finishDateColumn, true, new DDTemplatesAssignDateTableCellComponent("dd.MM.yyyy"), new DDTemplatesAssignDateTableCellComponent("dd.MM.yyyy"));

    }

}
