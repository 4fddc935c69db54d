/*
 * Builds the column layout of an editable table for a yes/no quiz question from
 * QuizYesNoQuestionModel. It has the same title, type, other-variant and hidden columns, with the
 * same labels and layout numbers, as the value-choose descriptor, but no min, max or step columns.
 * Each accessor casts the row object to QuizYesNoQuestionModel, and each setter writes one
 * property and then calls setModelChanged(true).
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.quiz.data.model.QuizYesNoQuestionModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class QuizYesNoQuestionModelDescriptor extends TableModelDescriptor {
	public QuizYesNoQuestionModelDescriptor(String description) {
		super(description);
		
		AuGridObjectPair pair = new AuGridObjectPair(Glossary.get("glossary.quiz_question_title"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) {
				return ((QuizYesNoQuestionModel) obj).getQuestion();
			}
			
			@Override
			public void setValue(Object obj, Object value) {
				((QuizYesNoQuestionModel) obj).setQuestion((String)value);
				setModelChanged(true);
			}
		});
		// The title column gets a maximum length of 200 and the widest constraint value, 3, while
		// every other column gets 1.
		pair.setMaxLength(200);
		pair.putConstraints(0, 0, 3, 0, 0);
		addColumn(pair, true);
		
		pair = new AuGridObjectPair(Glossary.get("glossary.quiz_question_type"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) {
				return ((QuizYesNoQuestionModel) obj).getType();
			}
		});
		pair.putConstraints(0, 1, 1, 0, 0);
		// The type column has no setter and is added without the true flag that the editable
		// columns pass.
		addColumn(pair);
		
		pair = new AuGridObjectPair(Glossary.get("glossary.quiz_another_variant"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) {
				return ((QuizYesNoQuestionModel) obj).getHasOther();
			}
			
			@Override
			public void setValue(Object obj, Object value) {
				((QuizYesNoQuestionModel) obj).setHasOther((Boolean) value);
				setModelChanged(true);
			}
		});
		// The incoming value is cast to Boolean, so whatever editor control type 4 supplies must
		// be a Boolean.
		pair.setEditableControlType(4);
		pair.putConstraints(1, 1, 1, 0, 0);
		addColumn(pair, true);
		
		pair = new AuGridObjectPair(Glossary.get("glossary.quiz_question_hidden"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) {
				return ((QuizYesNoQuestionModel) obj).getDisabled();
			}
			
			@Override
			public void setValue(Object obj, Object value) {
				((QuizYesNoQuestionModel) obj).setDisabled((Boolean) value);
				setModelChanged(true);
			}
		});
		pair.setEditableControlType(4);
		pair.putConstraints(2, 1, 1, 0, 0);
		addColumn(pair, true);
	}
}
