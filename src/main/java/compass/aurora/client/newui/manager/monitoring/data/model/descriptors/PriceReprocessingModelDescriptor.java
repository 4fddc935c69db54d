/*
 * Lays out the price reprocessing grid. A checkbox column bound to
 * PriceReprocessingModel.reprocess comes first, followed by seven columns that each read one row
 * field at a fixed width. Checkbox edits go through setValue into the row, where the transformer's
 * update or save picks them up.
 */
package compass.aurora.client.newui.manager.monitoring.data.model.descriptors;

import compass.aurora.client.newui.manager.monitoring.data.model.PriceReprocessingModel;
import compass.aurora.client.newui.widget.renderers.MatDetCheckBoxCellRenderer;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

/**
 * Columns of the price reprocessing grid; only the "Обработать" mark is editable.
 */
public class PriceReprocessingModelDescriptor extends TableModelDescriptor {

    private static final long serialVersionUID = 1L;

    public PriceReprocessingModelDescriptor(String name) {
        super(name);

        AuTableColumn reprocess = new AuTableColumn("Обработать", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                // Boxed to Boolean, so the checkbox renderer and editor receive a Boolean value.
                return ((PriceReprocessingModel) obj).getReprocess();
            }

            @Override
            public void setValue(Object obj, Object value) {
                ((PriceReprocessingModel) obj).setReprocess(Boolean.TRUE.equals(value));
                // Reached only after the write. Boolean.TRUE.equals makes a null value an
                // unchecked mark instead of an exception.
                setModelChanged(true);
            }
        }, 70);
        // A DefaultCellEditor built on a JCheckBox hands back a Boolean, which setValue above
        // accepts.
        addColumn(reprocess, true, new MatDetCheckBoxCellRenderer(), new DefaultCellEditor(new JCheckBox()));

        // The remaining columns are added without a renderer or editor of their own.
        addColumn(new AuTableColumn("Код материала", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((PriceReprocessingModel) obj).getMaterialCode();
            }
        }, 100));

        addColumn(new AuTableColumn("Материал", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((PriceReprocessingModel) obj).getMaterialName();
            }
        }, 220));

        addColumn(new AuTableColumn("Прайс-лист", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((PriceReprocessingModel) obj).getPriceListName();
            }
        }, 150));

        addColumn(new AuTableColumn("Цена", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                // The double is boxed to Double and is not formatted here.
                return ((PriceReprocessingModel) obj).getPrice();
            }
        }, 80));

        addColumn(new AuTableColumn("Действует с", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                PriceReprocessingModel model = (PriceReprocessingModel) obj;
                // A null date shows as an empty cell, so format is never called on null.
                return model.getValidFrom() == null ? "" : model.getValidFrom().format();
            }
        }, 80));

        addColumn(new AuTableColumn("Номер IDOC", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((PriceReprocessingModel) obj).getIdocNumber();
            }
        }, 110));

        addColumn(new AuTableColumn("Ошибка", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((PriceReprocessingModel) obj).getErrorText();
            }
        }, 300));
    }
}
