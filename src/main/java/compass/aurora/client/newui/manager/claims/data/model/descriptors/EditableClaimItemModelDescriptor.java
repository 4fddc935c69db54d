/*
 * Describes the claim item table as twelve columns, each reading a field of a ClaimItemModel row
 * through an ObjectAccessor and drawn with a GroupTableCellRenderer. The four disposal columns
 * (for sale, return, destruction, samples) and the Accepted column also write back through
 * setValue, which stores the value on the row and then calls setModelChanged(true). isEditable,
 * required by DynamicallyEditableDescriptor, decides per row and column whether an edit is allowed
 * from the row's group name and damage sorting list state. It counts columns in the order the
 * constructor adds them, and its group rules mirror the getValue switches, which show blank where
 * a group cannot edit.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.claims.data.model.ClaimItemModel;
import compass.aurora.client.newui.widget.renderers.OperationTableCellEditor;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DynamicallyEditableDescriptor;
import core.aurora.client.newui.table.AuDoubleInputVerifier;
import core.aurora.client.newui.widget.impl.GenericValueEditor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuInteger;

import javax.swing.JCheckBox;

public class EditableClaimItemModelDescriptor extends TableModelDescriptor implements DynamicallyEditableDescriptor {

    /**
     * Column order matters: isEditable names columns by position, so 4 to 7 are the disposal
     * columns and 9 is Accepted, and inserting or moving a column here shifts those indexes.
     */
    public EditableClaimItemModelDescriptor(String descriptorName) {
        super(descriptorName);

        addColumn(new AuTableColumn("Код", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ClaimItemModel) object).getSapCode();
            }
        }), new GroupTableCellRenderer());

        addColumn(new AuTableColumn("Наименование", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ClaimItemModel) object).getName();
            }
        }), new GroupTableCellRenderer());

        addColumn(new AuTableColumn("Цена", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ClaimItemModel) object).getPrice();
            }
        }), new GroupTableCellRenderer());

        addColumn(new AuTableColumn("Несоответствие", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                ClaimItemModel model = (ClaimItemModel) object;
                return getClaimItemBlockAsString(model.getMisfitBoxesCount(),
                        model.getMisfitPiecesCount(), model.getMisfitCode());
            }
        }), new GroupTableCellRenderer());

        AuTableColumn toSaleColumn = new AuTableColumn("На продажу", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                ClaimItemModel model = (ClaimItemModel) object;
                // Only damaged and surplus rows show a for-sale count; missing rows and any other
                // group get an empty string, matching the groups for which isEditable allows
                // column 4.
                switch (model.getGroupName()) {
                    case "Отсутствуют":
                        return "";
                    case "Повреждено":
                    case "Лишние":
                        return model.getForSaleCasesCount();
                    default:
                        return "";
                }
            }

            // The value is cast to String and parsed into an AuDouble, so the editor must supply
            // text; this column's editor carries an AuDoubleInputVerifier.
            @Override
            public void setValue(Object object, Object value) throws Exception {
                ((ClaimItemModel) object).setForSaleCasesCount(new AuDouble((String) value));
                // Runs only after the row has been updated, as in every setter in this class, so a
                // change is recorded for each stored edit.
                setModelChanged(true);
            }
        });

        // Each editable numeric column gets its own GenericValueEditor; the variable is reassigned
        // below rather than one instance being shared.
        GenericValueEditor editor = new GenericValueEditor();
        editor.setVerifier(new AuDoubleInputVerifier());
        // Read-only columns are added with just a renderer; this form also passes true and an
        // editor, with isEditable still deciding per row.
        addColumn(toSaleColumn, true, new GroupTableCellRenderer(), editor);

        AuTableColumn toReturnColumn = new AuTableColumn("Возврат", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                ClaimItemModel model = (ClaimItemModel) object;
                // Same group rule as the for-sale column: damaged and surplus rows show the return
                // count, matching column 5 in isEditable.
                switch (model.getGroupName()) {
                    case "Отсутствуют":
                        return "";
                    case "Повреждено":
                    case "Лишние":
                        return model.getReturnCasesCount();
                    default:
                        return "";
                }
            }

            @Override
            public void setValue(Object object, Object value) throws Exception {
                ((ClaimItemModel) object).setReturnCasesCount(new AuDouble((String) value));
                setModelChanged(true);
            }
        });

        editor = new GenericValueEditor();
        editor.setVerifier(new AuDoubleInputVerifier());
        addColumn(toReturnColumn, true, new GroupTableCellRenderer(), editor);

        AuTableColumn toDesctructColumn = new AuTableColumn("Уничтожение", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                ClaimItemModel model = (ClaimItemModel) object;
                // Destruction applies only to damaged rows; surplus rows show blank here, just as
                // isEditable allows column 6 only for the damaged group.
                switch (model.getGroupName()) {
                    case "Отсутствуют":
                    case "Лишние":
                        return "";
                    case "Повреждено":
                        return model.getDesctructCasesCount();
                    default:
                        return "";
                }
            }

            @Override
            public void setValue(Object object, Object value) throws Exception {
                ((ClaimItemModel) object).setDesctructCasesCount(new AuDouble((String) value));
                setModelChanged(true);
            }
        });
        editor = new GenericValueEditor();
        editor.setVerifier(new AuDoubleInputVerifier());
        addColumn(toDesctructColumn, true, new GroupTableCellRenderer(), editor);

        AuTableColumn samplesColumn = new AuTableColumn("Образцы", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                ClaimItemModel model = (ClaimItemModel) object;
                // Samples follow the destruction rule: only damaged rows show a count, matching
                // column 7.
                switch (model.getGroupName()) {
                    case "Отсутствуют":
                    case "Лишние":
                        return "";
                    case "Повреждено":
                        return model.getSamplesCasesCount();
                    default:
                        return "";
                }
            }

            @Override
            public void setValue(Object object, Object value) throws Exception {
                ((ClaimItemModel) object).setSamplesCasesCount(new AuDouble((String) value));
                setModelChanged(true);
            }
        });
        editor = new GenericValueEditor();
        editor.setVerifier(new AuDoubleInputVerifier());
        addColumn(samplesColumn, true, new GroupTableCellRenderer(), editor);


        addColumn(new AuTableColumn("Комментарий", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ClaimItemModel) object).getComment();
            }
        }), new GroupTableCellRenderer());

        // Accepted is column 9, the one column isEditable opens in every group once the damage
        // sorting list exists; setValue casts the checkbox value to Boolean.
        addColumn(new AuTableColumn("Accepted", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ClaimItemModel) object).isAccepted();
            }

            @Override
            public void setValue(Object object, Object value) throws Exception {
                ((ClaimItemModel) object).setAccepted((Boolean) value);
                setModelChanged(true);

            }
        }), true, new GroupTableCellRenderer(),
                new OperationTableCellEditor(new JCheckBox(), 0));

        // Compensation totals are read-only; EditableClaimTotalItemDescriptor places its totals at
        // these same positions, 10 and 11.
        addColumn(new AuTableColumn("Коробов (к возмещению)", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ClaimItemModel) object).getCompensationTotalCases();
            }
        }), new GroupTableCellRenderer());

        addColumn(new AuTableColumn("Сумма (к возмещению)", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ClaimItemModel) object).getCompensationTotalCost();
            }
        }), new GroupTableCellRenderer());
    }

    /**
     * Builds the mismatch cell by string concatenation, so each count prints through its toString
     * and a null argument appears as null; counts rendering as 3 and 12 with code X1 give "3 Кор.
     * 12 Шт. X1".
     */
    private String getClaimItemBlockAsString(AuInteger cases, AuInteger pieces, String misfitCode) {
        return cases + " Кор. " + pieces + " Шт. " + misfitCode;
    }

    /**
     * Checks run in order: a model of another type, or a row whose damage sorting list is not
     * created, makes the whole row read-only, Accepted included; only then is column 9 allowed
     * whatever the group.
     */
    @Override
    public boolean isEditable(DataModel model, int row, int col) {
        if (!(model instanceof ClaimItemModel)) {
            return false;
        }

        ClaimItemModel claimItemModel = (ClaimItemModel) model;

        if (claimItemModel.isDamageSortingListNotCreated()) {
            return false;
        }

        if (col == 9) {
            return true; // accepted column is always editable.
        }

        // The group name must be non-null, since a switch on a null String throws
        // NullPointerException. Example: a surplus row asked about column 6 reaches the Лишние
        // case and gets false, while a damaged row gets true.
        switch (claimItemModel.getGroupName()) {
            case "Отсутствуют":
                return false;
            case "Повреждено":
                return col == 4 || col == 5 || col == 6 || col == 7; // to sale, to return, desctruct,  samples column
            case "Лишние":
                return col == 4 || col == 5; // to sale or to return
            default:
                return false;
        }
    }
}
