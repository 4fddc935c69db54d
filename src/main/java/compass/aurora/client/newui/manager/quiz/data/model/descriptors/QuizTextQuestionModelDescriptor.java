/*
 * Builds the edit form for a text question from four fields bound to a QuizTextQuestionModel:
 * question text, read-only type, and the hasOther and disabled flags. The fields use the same
 * labels, maximum length, control types and constraint values as the main fields of
 * QuizSelectionQuestionModelDescriptor. They are built once in the constructor, with no variant
 * fields and no rebuild step.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.quiz.data.model.QuizTextQuestionModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class QuizTextQuestionModelDescriptor extends TableModelDescriptor {
    public QuizTextQuestionModelDescriptor( String name ) {
        super( name );

        AuGridObjectPair question = new AuGridObjectPair( Glossary.get( "glossary.quiz_question_title" ), new ObjectAccessor() {
            public Object getValue( Object modelObject ) {
                QuizTextQuestionModel model = ( QuizTextQuestionModel ) modelObject;

                return model.getQuestion();
            }

            public void setValue ( Object modelObject, Object value ) {
                QuizTextQuestionModel model = ( QuizTextQuestionModel ) modelObject;

                // Each setter writes the model and then calls setModelChanged(true) without
                // comparing against the old value; a value of the wrong type fails its cast with
                // ClassCastException.
                model.setQuestion( ( String ) value );
                setModelChanged( true );
            }
        } );

        question.setMaxLength( 200 );
        question.putConstraints( 0, 0, 3, 0, 0 );
        addColumn( question, true );

        // Only getValue is defined and the field is added without the true flag, so the type is
        // shown but never written back through this accessor.
        AuGridObjectPair type = new AuGridObjectPair( Glossary.get( "glossary.quiz_question_type" ), new ObjectAccessor() {
            public Object getValue ( Object modelObject ) {
                QuizTextQuestionModel model = ( QuizTextQuestionModel ) modelObject;

                return model.getType();
            }
        } );

        type.putConstraints( 0, 1, 1, 0, 0 );
        addColumn( type );

        AuGridObjectPair hasOther = new AuGridObjectPair( Glossary.get( "glossary.quiz_another_variant"), new ObjectAccessor() {
            public Object getValue ( Object modelObject ) {
                QuizTextQuestionModel model = ( QuizTextQuestionModel ) modelObject;

                return model.getHasOther();
            }

            public void setValue( Object modelObject, Object value ) {
                QuizTextQuestionModel model = ( QuizTextQuestionModel ) modelObject;

                model.setHasOther( ( Boolean ) value );
                setModelChanged( true );
            }
        } );

        // hasOther and disabled share control type 4 and differ only in the first constraint
        // value, 1 and 2; both use the second value 1, like the type field.
        hasOther.setEditableControlType( 4 );
        hasOther.putConstraints( 1, 1, 1, 0, 0 );

        addColumn( hasOther, true );

        AuGridObjectPair disabled = new AuGridObjectPair( Glossary.get( "glossary.quiz_question_hidden"), new ObjectAccessor() {
            public Object getValue ( Object modelObject ) {
                QuizTextQuestionModel model = ( QuizTextQuestionModel ) modelObject;

                return model.getDisabled();
            }

            public void setValue( Object modelObject, Object value ) {
                QuizTextQuestionModel model = ( QuizTextQuestionModel ) modelObject;

                model.setDisabled( ( Boolean ) value );
                setModelChanged( true );
            }
        } );

        disabled.setEditableControlType( 4 );
        disabled.putConstraints( 2, 1, 1, 0, 0 );

        addColumn( disabled, true );
    }
}
