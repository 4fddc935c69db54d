/*
 * Builds the totals row that goes with the СоКрат item table: three untitled placeholder columns
 * followed by five sums read from SocratReportProductTotalModel, for accountable, own, claimable,
 * sales and missed. With eight positions in all, it matches the eight columns of the item
 * descriptor, so each sum holds the same position as the item column it corresponds to.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.stock.data.model.SocratReportProductTotalModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Дескриптор итоговой строки таблицы позиций СоКРат-отчета
 */
public class ManagerSocratReportItemTotalsModelDescriptor extends TableModelDescriptor {

	public ManagerSocratReportItemTotalsModelDescriptor( String descriptorName ) {

		super( descriptorName );
		
		// Пустые колонки под код, код позиции и наименование
		for ( int i = 0; i < 3; i++ ) {
			// The loop runs three times, for positions 0, 1 and 2; changing the count shifts all
			// five sums out of line with the item columns.
			this.addDummyColumn( "" );
		}
		
		// Rows here are SocratReportProductTotalModel, not the item model, so feeding item rows to
		// this descriptor fails the cast with ClassCastException.
		AuTableColumn accauntableColumn = new AuTableColumn( Glossary.get( "glossary.descr.accountsum_socrat_totals" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( SocratReportProductTotalModel ) object ).getAccauntableSum();
			}	
		});
		// Each sum column gets its own GroupTableCellRenderer, as the item table's columns do.
		addColumn(accauntableColumn, new GroupTableCellRenderer());
		
		AuTableColumn ownColumn = new AuTableColumn( Glossary.get( "glossary.descr.ownsum_socrat_totals" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( SocratReportProductTotalModel ) object ).getOwnSum();
			}	
		});
		addColumn(ownColumn, new GroupTableCellRenderer());
		
		AuTableColumn claimableColumn = new AuTableColumn( Glossary.get( "glossary.descr.claimsum_socrat_totals" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( SocratReportProductTotalModel ) object ).getClaimableSum();
			}	
		});
		addColumn(claimableColumn, new GroupTableCellRenderer());
		
		AuTableColumn salesColumn = new AuTableColumn( Glossary.get( "glossary.descr.salessum_socrat_totals" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( SocratReportProductTotalModel ) object ).getSaleSum();
			}	
		});
		addColumn(salesColumn, new GroupTableCellRenderer());
		
		AuTableColumn missedColumn = new AuTableColumn( Glossary.get( "glossary.descr.missedsum_socrat_totals" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( SocratReportProductTotalModel ) object ).getMissedSum();
			}	
		});
		addColumn(missedColumn, new GroupTableCellRenderer());
	}
	
	

}
