/*
 * Defines a read-only table of QuizToAssignModel rows with three columns: short name, start date
 * and finish date. Each accessor implements only getValue, and every column is added with the
 * false flag.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.manager.quiz.data.model.QuizToAssignModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class QuizAssignationListModelDescriptor extends TableModelDescriptor {
    public QuizAssignationListModelDescriptor( String name ) {
        super( name );

        AuTableColumn shortName = new AuTableColumn( "Имя", new ObjectAccessor() {
            public Object getValue ( Object modelObject ) throws Exception {
                // A row of another type fails this cast with ClassCastException, and the same
                // holds for the two date columns.
                QuizToAssignModel model = ( QuizToAssignModel ) modelObject;

                return model.getShortName();
            }
        } );

        addColumn( shortName, false );

        AuTableColumn startDate = new AuTableColumn( "Дата начала", new ObjectAccessor() {
            public Object getValue ( Object modelObject ) throws Exception {
                QuizToAssignModel model = ( QuizToAssignModel ) modelObject;

                return model.getStartDate();
            }
        } );

        // Both date columns get the same pattern string as metadata: day, month and year, then
        // 24-hour hours and minutes. Keep the two in step so that start and finish dates read
        // alike.
        startDate.setMetadata( "dd.MM.yyyy HH:mm" );
        addColumn( startDate, false );

        AuTableColumn finishDate = new AuTableColumn( "Дата завершения", new ObjectAccessor() {
            public Object getValue ( Object modelObject ) throws Exception {
                QuizToAssignModel model = ( QuizToAssignModel ) modelObject;

                return model.getFinishDate();
            }
        } );

        finishDate.setMetadata( "dd.MM.yyyy HH:mm" );
        addColumn( finishDate, false );
    }
}
