/*
 * Builds a one-field form that shows a QuizQuestionTypeModel's name. A nested table descriptor,
 * together with a select-type glossary label, is attached as that field's metadata.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.quiz.data.model.QuizModelDescriptorsFactory;
import compass.aurora.client.newui.manager.quiz.data.model.QuizQuestionTypeModel;
import compass.aurora.client.newui.widget.AuItemSelection;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

import java.lang.reflect.InvocationTargetException;

public class QuizQuestionTypeModelDescriptor extends TableModelDescriptor {

    /**
     * The reflection exceptions come from QuizModelDescriptorsFactory.createTableDescriptor and
     * propagate out of the constructor, so callers must handle them.
     */
    public QuizQuestionTypeModelDescriptor( String name )
        throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        super( name );

        AuGridObjectPair pair = new AuGridObjectPair( Glossary.get( "glossary.quiz_question_type_full" ), new ObjectAccessor() {

            @Override
            public Object getValue( Object modelObject ) {
                // Only getValue is defined, even though the field is added with the true flag and
                // control type 3.
                QuizQuestionTypeModel model = ( QuizQuestionTypeModel ) modelObject;

                return model.getName();
            }


        }, 85 );

        pair.setTitleWidth( 85 );
        pair.setFieldWidth( 450 );
        // A new nested descriptor is created by key from the factory each time this constructor
        // runs.
        pair.setMetadata( new AuItemSelection.ResultListActionData( "", "", "", QuizModelDescriptorsFactory.createTableDescriptor( "QUIZ_QUESTION_TYPE_LIST_MODEL_MODEL_DS" ), Glossary.get( "glossary.quiz_question_select_type"), 0 ) );
        pair.setEditableControlType( 3  );
        addColumn( pair, true );
    }
}
