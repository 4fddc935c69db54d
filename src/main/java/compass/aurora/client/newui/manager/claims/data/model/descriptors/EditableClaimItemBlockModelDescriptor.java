/*
 * Stacks three editable pairs in one column (rows 0 to 2), each reading and writing one text
 * property of an EditableClaimItemModel. Values come back from the text fields and are cast to
 * String before the setter. So the model holds the cases and pieces as text, and nothing here
 * checks that they are numbers.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.claims.data.model.EditableClaimItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * One block of a claim item (the superfluous, damaged or missing part) in its edit dialog: the
 * cases, the pieces and the kind of misfit, all typed as text.
 */
public class EditableClaimItemBlockModelDescriptor extends TableModelDescriptor {

    public EditableClaimItemBlockModelDescriptor(String name) {
        super(name);

        AuGridObjectPair casesPair = new AuGridObjectPair("Коробки", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((EditableClaimItemModel) holder).getCases();
            }

            @Override
            public void setValue(Object holder, Object value) throws Exception {
                ((EditableClaimItemModel) holder).setCases((String) value);
            }
        });
        // A free text field, so the model receives whatever was typed, non-digits included.
        casesPair.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
        casesPair.putConstraints(0, 0);
        // Passed true, unlike the one-argument addColumn calls of the header descriptor.
        addColumn(casesPair, true);

        AuGridObjectPair piecesPair = new AuGridObjectPair("Штуки", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((EditableClaimItemModel) holder).getPieces();
            }

            @Override
            public void setValue(Object holder, Object value) throws Exception {
                ((EditableClaimItemModel) holder).setPieces((String) value);
            }
        });
        piecesPair.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
        piecesPair.putConstraints(0, 1);
        addColumn(piecesPair, true);

        AuGridObjectPair misfitPair = new AuGridObjectPair("Несоответствие", new ObjectAccessor() {
            @Override
            public Object getValue(Object holder) throws Exception {
                return ((EditableClaimItemModel) holder).getMisfit();
            }

            @Override
            public void setValue(Object holder, Object value) throws Exception {
                ((EditableClaimItemModel) holder).setMisfit((String) value);
            }
        });
        // The misfit is typed freely here rather than picked from ClaimItemMisfitModelDescriptor's
        // list.
        misfitPair.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_FIELD);
        misfitPair.putConstraints(0, 2);
        addColumn(misfitPair, true);
    }
}
