/*
 * Defines a three-column table over QuizModel rows (short name, start date and finish date) in
 * which each column's ObjectAccessor both reads and writes the model field. Unlike the editable
 * form descriptors, these setters only write the field and never call setModelChanged, so edits
 * made through these columns do not raise the changed flag.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.manager.quiz.data.model.QuizModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

public class QuizModelDescriptor extends TableModelDescriptor {
    public QuizModelDescriptor( String name ) {
        super( name );

        // The variable is called title, but the column reads and writes the short name, not a
        // title getter.
        AuTableColumn title = new AuTableColumn( "Имя", new ObjectAccessor() {
            public Object getValue ( Object modelObject ) throws Exception {
                QuizModel model = ( QuizModel ) modelObject;

                return model.getShortName();
            }

            public void setValue ( Object modelObject, Object value ) throws Exception {
                QuizModel model = ( QuizModel ) modelObject;

                model.setShortName( ( String ) value );
            }
        } );

        addColumn( title );

        AuTableColumn startDate = new AuTableColumn( "Дата начала", new ObjectAccessor() {
            public Object getValue( Object modelObject ) throws Exception {
                QuizModel model = ( QuizModel ) modelObject;

                return model.getStartDate();
            }

            public void setValue ( Object modelObject, Object value ) throws Exception {
                QuizModel model = ( QuizModel ) modelObject;

                // The cast requires an AuDate. Null passes through, while any other type throws
                // ClassCastException, as with the String cast on the short name.
                model.setStartDate( ( AuDate ) value );
            }
        } );

        addColumn( startDate );

        AuTableColumn finishDate = new AuTableColumn( "Дата завершения", new ObjectAccessor() {
            public Object getValue ( Object modelObject ) throws Exception {
                QuizModel model = ( QuizModel ) modelObject;

                return model.getFinishDate();
            }

            public void setValue ( Object modelObject, Object value ) throws Exception {
                QuizModel model = ( QuizModel ) modelObject;

                model.setFinishDate( ( AuDate ) value );
            }
        } );

        addColumn( finishDate );
    }
}
