/*
 * Describes the header row of a quiz question in a view table, with four columns keyed by the
 * Columns enum: a numbered group name, the other-variant flag, the text-only flag and an editable
 * other-variant text. The name column takes its numbers from the questionNumber counter, so
 * resetNumber must run before each pass for the numbering to start at 1.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.manager.quiz.data.model.ViewQuizQuestionHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ViewQuizQuestionHeaderModelDescriptor extends TableModelDescriptor {
	public enum Columns {
		NAME_COLUMN,
		HAS_ANOTHER_VARIANTS_COLUMN,
		IS_ONLY_TEXT_COLUMN,
		OTHER_VARIANT_TEXT_COLUMN
	}

	/**
	 * Holds the next number the name column will print. It advances on every read of that column,
	 * not once for each distinct row.
	 */
	private int questionNumber;

	public void resetNumber() {
		questionNumber = 1;
	}

	public ViewQuizQuestionHeaderModelDescriptor(String description) {
		super(description);
		resetNumber();
		addColumn(new AuTableColumn(Columns.NAME_COLUMN, new ObjectAccessor() {
			@Override public Object getValue(Object obj) throws Exception {
				// Post-increment returns the current number and then advances it. After
				// resetNumber, reading rows with groups A and B gives "1. A" and "2. B", and
				// reading A again gives "3. A".
				return (questionNumber++) + ". " + ((ViewQuizQuestionHeaderModel) obj).getGroupName();
			}
		}));

		addColumn(new AuTableColumn(Columns.HAS_ANOTHER_VARIANTS_COLUMN, new ObjectAccessor() {
			@Override public Object getValue(Object obj) throws Exception {
				return ((ViewQuizQuestionHeaderModel) obj).getHasAnotherVariant();
			}
		}));

		addColumn(new AuTableColumn(Columns.IS_ONLY_TEXT_COLUMN, new ObjectAccessor() {
			@Override public Object getValue(Object obj) throws Exception {
				return ((ViewQuizQuestionHeaderModel) obj).getOnlyText();
			}
		}));

		addColumn(new AuTableColumn(Columns.OTHER_VARIANT_TEXT_COLUMN, new ObjectAccessor() {
			@Override public Object getValue(Object obj) throws Exception {
				return ((ViewQuizQuestionHeaderModel) obj).getOtherVariantText();
			}

			// String.valueOf turns a null value into the text "null" instead of storing null.
			@Override public void setValue(Object obj, Object value) throws Exception {
				((ViewQuizQuestionHeaderModel) obj).setOtherVariantText(String.valueOf(value));
			}
		}));
	}
}
