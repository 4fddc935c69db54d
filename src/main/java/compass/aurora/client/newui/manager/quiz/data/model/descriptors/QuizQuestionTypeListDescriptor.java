/*
 * Defines a one-column, read-only list of QuizQuestionTypeModel rows that shows each type's name
 * under a glossary label.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.manager.quiz.data.model.QuizQuestionTypeModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class QuizQuestionTypeListDescriptor extends TableModelDescriptor {

    public QuizQuestionTypeListDescriptor ( String name ) {
        super( name );

        // The third argument, 85, is the same value QuizQuestionTypeModelDescriptor passes for its
        // matching field; this accessor has no setValue.
        AuTableColumn col = new AuTableColumn( Glossary.get( "glossary.quiz_question_type_full" ), new ObjectAccessor() {

            public Object getValue ( Object modelObject ) {
                QuizQuestionTypeModel model = ( QuizQuestionTypeModel ) modelObject;

                return model.getName();
            }

        }, 85 );

        addColumn( col );
    }
}
