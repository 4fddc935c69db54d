/*
 * Defines the four read-only columns of a table over DistributorToAssignQuizModel rows: sapCode,
 * distribution channel, division and name. Each column reads one getter through an anonymous
 * ObjectAccessor. Columns are registered in a fixed order, and the comparator calls depend on that
 * order because they address columns by index.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.manager.quiz.data.model.DistributorToAssignQuizModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class DistributorToAssignQuizModelDescriptor extends TableModelDescriptor {

    public DistributorToAssignQuizModelDescriptor( String name ) {
        super( name );


        // The accessor casts the row object, so a row that is not a DistributorToAssignQuizModel
        // fails with ClassCastException; no accessor here defines setValue.
        AuTableColumn sapCode = new AuTableColumn( "Код SAP", new ObjectAccessor() {
            public Object getValue ( Object modelObject ) throws Exception {
                DistributorToAssignQuizModel model = ( DistributorToAssignQuizModel ) modelObject;

                return model.getSapCode();
            }
        } );

        addColumn( sapCode );
        // Index 0 is the first column added, sapCode, so this call must follow addColumn(sapCode);
        // inserting a column before it would move the comparator onto another column.
        setComparator( 0, new AlphanumComparator() );

        AuTableColumn distributionChannel = new AuTableColumn( "Сбытовый канал", new ObjectAccessor() {
            public Object getValue ( Object modelObject ) throws Exception {
                DistributorToAssignQuizModel model = ( DistributorToAssignQuizModel ) modelObject;

                return model.getDistributionChannel();
            }
        } );

        addColumn( distributionChannel );

        // Despite the variable name, this column shows getDivisionCode, not a name.
        AuTableColumn divisionName = new AuTableColumn( "Дивизион", new ObjectAccessor() {
            public Object getValue ( Object modelObject ) throws Exception {
                DistributorToAssignQuizModel model = ( DistributorToAssignQuizModel ) modelObject;

                return model.getDivisionCode();
            }
        } );

        addColumn( divisionName );
        // Index 2 is the third column added, the division column; the channel and name columns get
        // no comparator here.
        setComparator( 2, new AlphanumComparator() );

        AuTableColumn nameColumn = new AuTableColumn( "Наименование", new ObjectAccessor() {
            public Object getValue ( Object modelObject ) throws Exception {
                DistributorToAssignQuizModel model = ( DistributorToAssignQuizModel ) modelObject;

                return model.getName();
            }
        } );

        addColumn( nameColumn );
    }
}
