/*
 * Describes the editable form for one EditableQuizModel: short name, title, start and finish
 * dates, and the blocker flag. Each field is bound by an ObjectAccessor whose setValue writes the
 * model field and then marks the descriptor changed. Every field is added with the true flag, text
 * fields get a maximum length, and the two dates share control type 7. The two public labels are
 * looked up once, when the class is initialised, so Glossary must be able to answer by then.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.quiz.data.model.EditableQuizModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

public class EditableQuizModelDescriptor extends TableModelDescriptor {
    public final static String BLOCKER_CB_FIELD_NAME = Glossary.get( "glossary.quiz_blocker" );
    public final static String TITLE_FIELD_NAME      = Glossary.get( "glossary.quiz_title" );

    public EditableQuizModelDescriptor( String name ) {
        super( name );

        AuGridObjectPair shortName = new AuGridObjectPair( Glossary
            .get( "glossary.quiz_short_name" ), new ObjectAccessor() {
            public Object getValue ( Object modelObject ) {
                EditableQuizModel model = ( EditableQuizModel ) modelObject;

                return model.getShortName();
            }

            // Each setter casts value to the field's type, so a value of another type throws
            // ClassCastException. It calls setModelChanged(true) after the write even when the
            // value is unchanged, so the flag records that an edit happened, not that the data
            // differs.
            public void setValue ( Object modelObject, Object value  ) {
                EditableQuizModel model = ( EditableQuizModel ) modelObject;

                model.setShortName( ( ( String ) value ) );
                setModelChanged( true );
            }
        } );

        // The short name allows 255 characters and the title below allows 200; their constraint
        // values differ only in the second one, 0 versus 1.
        shortName.setMaxLength( 255 );
        shortName.putConstraints( 0, 0, 3, 0, 0 );
        addColumn( shortName, true );

        AuGridObjectPair title = new AuGridObjectPair( TITLE_FIELD_NAME, new ObjectAccessor() {
            public Object getValue ( Object modelObject ) {
                EditableQuizModel model = ( EditableQuizModel ) modelObject;

                return model.getTitle();
            }

            public void setValue ( Object modelObject, Object value ) {
                EditableQuizModel model = ( EditableQuizModel ) modelObject;

                model.setTitle( ( String ) value );
                setModelChanged( true );
            }
        } );

        title.setMaxLength( 200 );
        title.putConstraints( 0, 1, 3, 0, 0 );
        addColumn( title, true );

        AuGridObjectPair startDate = new AuGridObjectPair( Glossary
            .get( "glossary.quiz_start_date" ), new ObjectAccessor() {
            public Object getValue ( Object modelObject ) {
                EditableQuizModel model = ( EditableQuizModel ) modelObject;

                return model.getStartDate();
            }

            public void setValue ( Object modelObject, Object value ) {
                EditableQuizModel model = ( EditableQuizModel ) modelObject;

                model.setStartDate( ( AuDate ) value );
                setModelChanged( true );
            }
        } );

        // The start date at (0, 2), the finish date at (1, 2) and the blocker at (2, 2) use the
        // two-argument form of putConstraints and share the second value 2.
        startDate.setEditableControlType( 7 );
        startDate.putConstraints( 0, 2 );
        addColumn( startDate, true );

        AuGridObjectPair finishDate = new AuGridObjectPair( Glossary
            .get( "glossary.quiz_finish_date" ), new ObjectAccessor() {
            public Object getValue ( Object modelObject ) {
                EditableQuizModel model = ( EditableQuizModel ) modelObject;

                return model.getFinishDate();
            }

            public void setValue ( Object modelObject, Object value ) {
                EditableQuizModel model = ( EditableQuizModel ) modelObject;

                model.setFinishDate( ( AuDate ) value );
                setModelChanged( true );
            }
        } );

        finishDate.setEditableControlType( 7 );
        finishDate.putConstraints( 1, 2 );
        addColumn( finishDate, true );

        AuGridObjectPair blocker = new AuGridObjectPair( BLOCKER_CB_FIELD_NAME, new ObjectAccessor() {
            public Object getValue( Object modelObject ) {
                EditableQuizModel model = ( EditableQuizModel ) modelObject;

                return model.getBlocker();
            }

            public void setValue ( Object modelObject, Object value ) {
                EditableQuizModel model = ( EditableQuizModel ) modelObject;

                // A null value passes the Boolean cast and reaches setBlocker as null.
                model.setBlocker( ( Boolean ) value );
                setModelChanged( true );
            }
        } );

        blocker.setEditableControlType( 4 );
        blocker.putConstraints( 2, 2 );
        addColumn( blocker, true );
    }

}
