/*
 * Lays out the header of a СоКрат report as five AuGridObjectPair fields: client code, measure,
 * report date, client name and stock. Each pair combines a Glossary title with an accessor that
 * casts the row to ManagerSocratReportHeaderModel and returns one getter's result. Each pair then
 * gets its placement from putConstraints, and only after that is it registered with addColumn.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.stock.data.model.ManagerSocratReportHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Дескриптор шапки отчета СоКрат
 */
public class ManagerSocratReportHeaderModelDescriptor extends TableModelDescriptor {

	public ManagerSocratReportHeaderModelDescriptor( String descriptorName ) {
		
		super( descriptorName );
		AuGridObjectPair clientCodeColumn = new AuGridObjectPair( Glossary.get( "glossary.descr.clientcode_socrat_header" ), new ObjectAccessor() {
			@Override
			public Object getValue( Object object )
			{
				// These accessors declare no checked exception, but the cast still throws
				// ClassCastException for any object that is not a ManagerSocratReportHeaderModel.
				return ( ( ManagerSocratReportHeaderModel ) object ).getClientCode();
			}
		} );
		// The first three fields use the two-argument putConstraints, all with second argument 0
		// and with first arguments 0, 1 and 2 in turn.
		clientCodeColumn.putConstraints( 0, 0 );
		addColumn( clientCodeColumn );
		
		AuGridObjectPair measureColumn = new AuGridObjectPair( Glossary.get( "glossary.descr.measure_socrat_header" ), new ObjectAccessor() {
			@Override
			public Object getValue( Object object )
			{
				return ( ( ManagerSocratReportHeaderModel ) object ).getMeasure();
			}
		} );
		measureColumn.putConstraints( 1, 0 );
		addColumn( measureColumn );
		
		AuGridObjectPair reportDateColumn = new AuGridObjectPair( Glossary.get( "glossary.descr.date_socrat_header" ), new ObjectAccessor() {
			@Override
			public Object getValue( Object object )
			{
				return ( ( ManagerSocratReportHeaderModel ) object ).getReportDate();
			}
		} );
		reportDateColumn.putConstraints( 2, 0 );
		addColumn( reportDateColumn );
		
		AuGridObjectPair clientNameColumn = new AuGridObjectPair( Glossary.get( "glossary.descr.clientname_socrat_header" ), new ObjectAccessor() {
			@Override
			public Object getValue( Object object )
			{
				return ( ( ManagerSocratReportHeaderModel ) object ).getClientName();
			}
		} );
		// Client name and stock use the five-argument form and differ only in the second argument,
		// 1 here versus 2 for stock.
		clientNameColumn.putConstraints( 0, 1, 3, 0, 0 );
		addColumn( clientNameColumn );
		
		AuGridObjectPair stockColumn = new AuGridObjectPair( Glossary.get( "glossary.descr.stock_socrat_header" ), new ObjectAccessor() {
			@Override
			public Object getValue( Object object )
			{
				return ( ( ManagerSocratReportHeaderModel ) object ).getStock();
			}
		} );
		stockColumn.putConstraints( 0, 2, 3, 0, 0 );
		addColumn( stockColumn );
	}
}
