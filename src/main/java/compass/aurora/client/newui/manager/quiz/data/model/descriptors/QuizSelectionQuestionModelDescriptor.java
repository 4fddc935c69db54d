/*
 * Builds the edit form for a selection question. Fixed fields cover the question text, its
 * read-only type, and the hasOther and disabled flags, followed by one editable text field per
 * answer variant. Variant fields read and write entries of the variants map directly, and each
 * carries a RemoveQuestionAnswerVariant command for its key. Callers pass the map, question id and
 * director through setOtherData and then call rebuildDescriptor, which drops every column and
 * builds them again in that order.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.quiz.data.model.QuizSelectionQuestionModel;
import compass.aurora.client.newui.manager.quiz.widget.commands.impl.EditQuizFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.OID;
import core.aurora.service.ObjectAccessor;

import java.util.Map;

public class QuizSelectionQuestionModelDescriptor extends TableModelDescriptor {
    /**
     * Held by reference: edits in the variant fields write into this same map, which getVariants
     * returns.
     */
    private Map<OID, String> variants;
    private OID questionId;
    private WidgetDirector director;

    public QuizSelectionQuestionModelDescriptor ( String name ) {
        super( name );

        // At construction variants is still null, so only the main fields are built.
        rebuildDescriptor();
    }

    public void rebuildDescriptor() {
        // Clearing first stops repeated rebuilds from stacking columns; the main fields go first
        // so that variant fields follow them in column order.
        clear();
        buildMainFields();
        buildVariantsField();
    }

    private void clear() {
        removeAllColumns();
    }

    private void buildMainFields() {
        AuGridObjectPair question = new AuGridObjectPair( Glossary.get( "glossary.quiz_question_title" ), new ObjectAccessor() {
            public Object getValue( Object modelObject ) {
                QuizSelectionQuestionModel model = ( QuizSelectionQuestionModel ) modelObject;

                return model.getQuestion();
            }

            public void setValue ( Object modelObject, Object value ) {
                QuizSelectionQuestionModel model = ( QuizSelectionQuestionModel ) modelObject;

                model.setQuestion( ( String ) value );
                setModelChanged( true );
            }
        } );

        question.setMaxLength( 200 );
        question.putConstraints( 0, 0, 3, 0, 0 );
        addColumn( question, true );

        AuGridObjectPair type = new AuGridObjectPair( Glossary.get( "glossary.quiz_question_type" ), new ObjectAccessor() {
            public Object getValue ( Object modelObject ) {
                QuizSelectionQuestionModel model = ( QuizSelectionQuestionModel ) modelObject;

                // The type field has no setValue and is added without the true flag, unlike the
                // other main fields.
                return model.getType();
            }
        } );

        type.putConstraints( 0, 1, 1, 0, 0 );
        addColumn( type );

        AuGridObjectPair hasOther = new AuGridObjectPair( Glossary.get( "glossary.quiz_another_variant"), new ObjectAccessor() {
            public Object getValue ( Object modelObject ) {
                QuizSelectionQuestionModel model = ( QuizSelectionQuestionModel ) modelObject;

                return model.getHasOther();
            }

            public void setValue( Object modelObject, Object value ) {
                QuizSelectionQuestionModel model = ( QuizSelectionQuestionModel ) modelObject;

                model.setHasOther( ( Boolean ) value );
                setModelChanged( true );
            }
        } );

        hasOther.setEditableControlType( 4 );
        hasOther.putConstraints( 1, 1, 1, 0, 0 );

        addColumn( hasOther, true );

        AuGridObjectPair disabled = new AuGridObjectPair( Glossary.get( "glossary.quiz_question_hidden"), new ObjectAccessor() {
            public Object getValue ( Object modelObject ) {
                QuizSelectionQuestionModel model = ( QuizSelectionQuestionModel ) modelObject;

                return model.getDisabled();
            }

            public void setValue( Object modelObject, Object value ) {
                QuizSelectionQuestionModel model = ( QuizSelectionQuestionModel ) modelObject;

                model.setDisabled( ( Boolean ) value );
                setModelChanged( true );
            }
        } );

        disabled.setEditableControlType( 4 );
        disabled.putConstraints( 2, 1, 1, 0, 0 );

        addColumn( disabled, true );
    }

    /**
     * This method only appends, so calling it alone adds a second set of variant fields beside any
     * already present; use rebuildDescriptor instead. Null or empty variants add nothing.
     */
    public void buildVariantsField() {
        if( variants == null || variants.isEmpty() ) {
            return;
        }

        // i starts at 2, one past the second constraint value 1 used by the type, hasOther and
        // disabled fields, and grows by one per variant, while number gives 1-based labels. With
        // three variants the labels end in 1, 2 and 3, and the second values are 2, 3 and 4.
        int i = 2;
        int number = 0;

        // Field order follows the iteration order of the map passed to setOtherData.
        for( Map.Entry<OID, String> variant : variants.entrySet() ) {
            AuGridObjectPair pair = new AuGridObjectPair( Glossary.get( "glossary.quiz_question_variant" ) + " " + ( ++number ), new ObjectAccessor() {
                public Object getValue ( Object modelObject ) {
                        // The accessors ignore modelObject and work on the captured entry.
                        // Map.Entry.setValue writes through to the map, and a map that does not
                        // support it throws UnsupportedOperationException.
                        return variant.getValue();
                }

                public void setValue ( Object modelObject, Object value ) {
                    variant.setValue( ( String ) value );
                    setModelChanged( true );
                }
            } );

            pair.setMaxLength( 500 );
            pair.putConstraints( 0, i++, 3, 0, 0 );
            // questionId and director are read at build time, so setOtherData must run before
            // rebuildDescriptor, or the command receives null for them.
            pair.setMetadata( new EditQuizFormCommands.RemoveQuestionAnswerVariant( questionId, variant.getKey(), director ) );

            addColumn( pair, true );
        }
    }

    private void setVariants( Map<OID, String> variants ) {
        this.variants = variants;
    }

    private void setQuestionId( OID questionId ) {
        this.questionId = questionId;
    }

    private void setDirector( WidgetDirector director ) {
        this.director = director;
    }

    public void setOtherData ( Map<OID, String> variants, OID questionId, WidgetDirector director ) {
        setVariants( variants );
        setQuestionId( questionId );
        setDirector( director );
    }

    public Map<OID, String> getVariants() {
        return variants;
    }
}
