/*
 * Defines the item table of a СоКрат report as eight columns, each reading one getter of
 * ManagerSocratReportItemModel: code, report item code, name, accountable, own, claimable, sales
 * and missed. Every column is registered together with a GroupTableCellRenderer. The totals
 * descriptor in this package mirrors this layout, with three empty positions followed by five
 * sums, so the column order here and there has to change together.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.stock.data.model.ManagerSocratReportItemModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Дескриптор таблицы позиций отчета СоКрат
 */
public class ManagerSocratReportItemModelDescriptor extends TableModelDescriptor {

	public ManagerSocratReportItemModelDescriptor( String descriptorName ) {

		// Only the descriptor name reaches the superclass; all columns are added afterwards in
		// this fixed order.
		super( descriptorName );
		
		AuTableColumn codeColumn = new AuTableColumn( Glossary.get( "glossary.descr.code_socrat_items" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( ManagerSocratReportItemModel ) object ).getCode();
			}	
		});
		// A new GroupTableCellRenderer is created for every column, eight instances in all, unlike
		// the order item table, which shares one renderer across its columns.
		addColumn(codeColumn, new GroupTableCellRenderer());
		
		AuTableColumn repItemCodeColumn = new AuTableColumn( Glossary.get( "glossary.descr.repcode_socrat_items" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( ManagerSocratReportItemModel ) object ).getRepItemCode();
			}	
		});
		addColumn(repItemCodeColumn, new GroupTableCellRenderer());
		
		AuTableColumn nameColumn = new AuTableColumn( Glossary.get( "glossary.descr.name_socrat_items" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( ManagerSocratReportItemModel ) object ).getName();
			}	
		});
		addColumn(nameColumn, new GroupTableCellRenderer());
		
		AuTableColumn accauntableColumn = new AuTableColumn( Glossary.get( "glossary.descr.account_socrat_items" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				// This column lines up with the totals row's getAccauntableSum column, the first
				// one after its three empty columns.
				return ( ( ManagerSocratReportItemModel ) object ).getAccauntable();
			}	
		});
		addColumn(accauntableColumn, new GroupTableCellRenderer());
		
		AuTableColumn ownColumn = new AuTableColumn( Glossary.get( "glossary.descr.own_socrat_items" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( ManagerSocratReportItemModel ) object ).getOwn();
			}	
		});
		addColumn(ownColumn, new GroupTableCellRenderer());
		
		AuTableColumn claimableColumn = new AuTableColumn( Glossary.get( "glossary.descr.claim_socrat_items" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( ManagerSocratReportItemModel ) object ).getClaimable();
			}	
		});
		addColumn(claimableColumn, new GroupTableCellRenderer());
		
		AuTableColumn salesColumn = new AuTableColumn( Glossary.get( "glossary.descr.sale_socrat_items" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( ManagerSocratReportItemModel ) object ).getSales();
			}	
		});
		addColumn(salesColumn, new GroupTableCellRenderer());
		
		AuTableColumn missedColumn = new AuTableColumn( Glossary.get( "glossary.descr.missed_socrat_items" ), new ObjectAccessor() {
			public Object getValue( Object object ) throws Exception {
				return ( ( ManagerSocratReportItemModel ) object ).getMissed();
			}	
		});
		// Missed is the eighth and last column; a column appended after it keeps the totals row,
		// which also has eight positions, aligned only if that row gains a matching column too.
		addColumn(missedColumn, new GroupTableCellRenderer());
	}
}
