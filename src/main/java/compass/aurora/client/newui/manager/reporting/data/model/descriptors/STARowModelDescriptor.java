/*
 * Describes a two-column key/value table for STARowModel rows in which exactly one cell can be
 * edited. The key column is a plain column. The value column gets a custom renderer and a
 * GenericValueEditor fitted with AuDoubleInputVerifier. Because the class implements
 * DynamicallyEditableDescriptor, isEditable decides cell by cell whether a cell accepts edits.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import compass.aurora.client.newui.manager.reporting.data.model.STARowModel;
import compass.aurora.client.newui.manager.reporting.widget.STARowModelTableCellRenderer;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DynamicallyEditableDescriptor;
import core.aurora.client.newui.table.AuDoubleInputVerifier;
import core.aurora.client.newui.widget.impl.GenericValueEditor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class STARowModelDescriptor extends TableModelDescriptor implements DynamicallyEditableDescriptor {

    public STARowModelDescriptor(final String name) {
        super(name);

        AuTableColumn key = new AuTableColumn(Glossary.get("glossary.parameter"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((STARowModel)obj).getKey();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((STARowModel)obj).setKey((String)value);
            }
        });
        addColumn(key);

        // setValue casts the incoming value to String, so whatever the editor supplies must be a
        // String or the cast throws.
        AuTableColumn value = new AuTableColumn(Glossary.get("glossary.value"), new ObjectAccessor(){
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((STARowModel)obj).getValue();
            }

            @Override
            public void setValue(Object obj, Object value) throws Exception {
                ((STARowModel)obj).setValue((String)value);
            }
        });
        // The verifier is set on the editor before the editor is passed to addColumn along with
        // the value column.
        GenericValueEditor genericValueEditor = new GenericValueEditor();
        genericValueEditor.setVerifier(new AuDoubleInputVerifier());
        // This column is index 1, the only column isEditable ever opens.
        addColumn(value, true, new STARowModelTableCellRenderer(), genericValueEditor);
    }

    @Override
    public boolean isEditable(DataModel dataModel, int row, int col) {
        return col == 1 && row == 0;
    }
}
