/*
 * Builds the column layout of an editable table for a value-choose quiz question, with one
 * AuGridObjectPair for each property of QuizValueChooseQuestionModel. Each pair gets a glossary
 * label and an ObjectAccessor that casts the row object to QuizValueChooseQuestionModel and reads
 * or writes one property. Each pair then gets layout numbers through putConstraints and is
 * registered with addColumn. Every setter calls the inherited setModelChanged(true) after writing,
 * so an edit made through any editable column flags the model as changed.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.quiz.data.model.QuizValueChooseQuestionModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class QuizValueChooseQuestionModelDescriptor extends TableModelDescriptor {
	public QuizValueChooseQuestionModelDescriptor(String description) {
		super(description);
		
		// Row objects passed to these accessors must be QuizValueChooseQuestionModel instances, or
		// the casts throw ClassCastException. This setter also casts the incoming value to String.
		AuGridObjectPair pair = new AuGridObjectPair(Glossary.get("glossary.quiz_question_title"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) {
				return ((QuizValueChooseQuestionModel) obj).getQuestion();
			}
			
			@Override
			public void setValue(Object obj, Object value) {
				((QuizValueChooseQuestionModel) obj).setQuestion((String) value);
				setModelChanged(true);
			}
		});
		pair.setMaxLength(200);
		pair.putConstraints(0, 0, 3, 0, 0);
		// Columns that have a setter are registered with the second argument true. The type column
		// below has only a getter and uses the one-argument addColumn.
		addColumn(pair, true);
		
		pair = new AuGridObjectPair(Glossary.get("glossary.quiz_question_type"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) {
				return ((QuizValueChooseQuestionModel) obj).getType();
			}
		});
		pair.putConstraints(0, 1, 1, 0, 0);
		addColumn(pair);
		
		pair = new AuGridObjectPair(Glossary.get("glossary.quiz_another_variant"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) {
				return ((QuizValueChooseQuestionModel) obj).getHasOther();
			}
			
			@Override
			public void setValue(Object obj, Object value) {
				((QuizValueChooseQuestionModel) obj).setHasOther((Boolean) value);
				setModelChanged(true);
			}
		});
		// Both boolean columns, this one and the hidden flag, use editable control type 4 and cast
		// the incoming value to Boolean.
		pair.setEditableControlType(4);
		pair.putConstraints(1, 1, 1, 0, 0);
		addColumn(pair, true);
		
		pair = new AuGridObjectPair(Glossary.get("glossary.quiz_question_hidden"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) {
				return ((QuizValueChooseQuestionModel) obj).getDisabled();
			}
			
			@Override
			public void setValue(Object obj, Object value) {
				((QuizValueChooseQuestionModel) obj).setDisabled((Boolean) value);
				setModelChanged(true);
			}
		});
		pair.setEditableControlType(4);
		pair.putConstraints(2, 1, 1, 0, 0);
		addColumn(pair, true);

		// Min, max and step follow one pattern: the value is turned to text and trimmed before
		// Integer.valueOf, so an entry of " 10 " stores 10. Empty or non-numeric text throws
		// NumberFormatException before the model is written, so neither the model nor the changed
		// flag is touched.
		pair = new AuGridObjectPair(Glossary.get("glossary.quiz_question_min"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) {
				return ((QuizValueChooseQuestionModel) obj).getMinValue();
			}

			@Override
			public void setValue(Object obj, Object value) {
				((QuizValueChooseQuestionModel) obj).setMinValue(Integer.valueOf(value.toString().trim()));
				setModelChanged(true);
			}
		});
		pair.putConstraints(0, 2, 1, 0, 0);
		addColumn(pair, true);

		pair = new AuGridObjectPair(Glossary.get("glossary.quiz_question_max"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) {
				return ((QuizValueChooseQuestionModel) obj).getMaxValue();
			}

			@Override
			public void setValue(Object obj, Object value) {
				((QuizValueChooseQuestionModel) obj).setMaxValue(Integer.valueOf(value.toString().trim()));
				setModelChanged(true);
			}
		});
		pair.putConstraints(1, 2, 1, 0, 0);
		addColumn(pair, true);

		pair = new AuGridObjectPair(Glossary.get("glossary.quiz_question_step"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) {
				return ((QuizValueChooseQuestionModel) obj).getStep();
			}

			@Override
			public void setValue(Object obj, Object value) {
				((QuizValueChooseQuestionModel) obj).setStep(Integer.valueOf(value.toString().trim()));
				setModelChanged(true);
			}
		});
		pair.putConstraints(2, 2, 1, 0, 0);
		addColumn(pair, true);
	}
}
