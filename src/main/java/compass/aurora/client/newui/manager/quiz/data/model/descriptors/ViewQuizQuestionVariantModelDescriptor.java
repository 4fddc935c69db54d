/*
 * Describes a single-column, read-only table that lists the title of each
 * ViewQuizQuestionAnswerVariantModel.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.manager.quiz.data.model.ViewQuizQuestionAnswerVariantModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ViewQuizQuestionVariantModelDescriptor extends TableModelDescriptor {
	public ViewQuizQuestionVariantModelDescriptor(String description) {
		super(description);
		// The column is keyed by an empty string instead of an enum value and has only a getter.
		addColumn(new AuTableColumn("", new ObjectAccessor() {
			@Override public Object getValue(Object obj) throws Exception {
				return ((ViewQuizQuestionAnswerVariantModel) obj).getTitle();
			}
		}));
	}
}
