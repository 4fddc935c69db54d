/*
 * Arranges the header of an order as eight AuGridObjectPair fields read from OrderHeaderModel:
 * distributor code and name, creation date, currency, SAP order number, inquiry number, remark and
 * address. Each field gets its placement from putConstraints, and some also get a title width or
 * an editable control type before addColumn registers them. Two titles are literal Russian strings
 * instead of Glossary keys.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.stock.data.model.OrderHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Дескриптор таблицы шапки заказа
 */
public class OrderHeaderModelDescriptor extends TableModelDescriptor
{
	public OrderHeaderModelDescriptor( String descriptorName )
	{
		super( descriptorName );

		/*
		-------------------
		Row_1			
		-------------------
		*/			
		AuGridObjectPair distributorCodeColumn = new AuGridObjectPair( Glossary.get( "glossary.distributor.sapcode" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderHeaderModel ) object ).getDistributorCode();
			}			
		} );
		distributorCodeColumn.putConstraints( 0, 0 );
		addColumn( distributorCodeColumn );		

		AuGridObjectPair creatingDateColumn = new AuGridObjectPair( Glossary.get( "glossary.create_date" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderHeaderModel ) object ).getCreatingDate();
			}			
		} );
		// Creation date, the SAP number and the distributor code all pass second argument 0 to
		// putConstraints, with first arguments 2, 1 and 0 respectively.
		creatingDateColumn.putConstraints( 2, 0 );
		// A title width of 85 is set only here and on the address field, the inquiry field uses
		// 80, and the other fields set none.
		creatingDateColumn.setTitleWidth( 85 );
		// This is the only field in the header that is given an editable control type.
		creatingDateColumn.setEditableControlType( 7 );
		addColumn( creatingDateColumn );
		
		/*
		-------------------
		Row_2			
		-------------------
		*/			
		AuGridObjectPair currencyNameColumn = new AuGridObjectPair( Glossary.get( "glossary.currency" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderHeaderModel ) object ).getCurrencyName();
			}			
		} );
		currencyNameColumn.putConstraints( 1, 1 );
		addColumn( currencyNameColumn );
		
		/*
		-------------------
		Row_3			
		-------------------
		*/			
		AuGridObjectPair distributorNameColumn = new AuGridObjectPair( Glossary.get( "glossary.distributor.name" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderHeaderModel ) object ).getDistributorName();
			}			
		} );
		distributorNameColumn.putConstraints( 0, 2, 3, 0, 0 );
		addColumn( distributorNameColumn );		

		// Placement comes from the putConstraints arguments, not from which Row banner the
		// statement sits under; this field's second argument is 0, like the Row_1 fields.
		AuGridObjectPair sapCodeColumn = new AuGridObjectPair( "Номер заказа в SAP", new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderHeaderModel ) object ).getSapCode();
			}			
		} );
		sapCodeColumn.putConstraints( 1, 0 );
		addColumn( sapCodeColumn );		

		AuGridObjectPair inquirySapCodeColumn = new AuGridObjectPair( "Заявка", new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderHeaderModel ) object ).getInquiryNumber();
			}			
		} );
		// Inquiry, currency and remark share second argument 1 and take first arguments 0, 1 and 2
		// respectively.
		inquirySapCodeColumn.putConstraints( 0, 1 );
		inquirySapCodeColumn.setTitleWidth( 80 );
		addColumn( inquirySapCodeColumn );

		AuGridObjectPair remarkColumn = new AuGridObjectPair( Glossary.get( "glossary.remark" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderHeaderModel ) object ).getRemark();
			}			
		} );
		remarkColumn.putConstraints( 2, 1 );
		addColumn( remarkColumn );		
		
		AuGridObjectPair addressNameColumn = new AuGridObjectPair( Glossary.get( "glossary.address.name" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderHeaderModel ) object ).getAddressName();
			}			
		} );
		addressNameColumn.putConstraints( 0, 3, 3, 0, 0 );
		addressNameColumn.setTitleWidth( 85 );
		addColumn( addressNameColumn );
	}
}
