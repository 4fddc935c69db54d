/*
 * Describes a six-column table whose rows are ManagerInvoiceProductDiscountModel objects: SAP
 * discount code, own discount name, remark, discount value, discount amount and currency code.
 * Each column pairs a Glossary-resolved title with an ObjectAccessor that casts the row object and
 * returns one getter's result. The constructor registers the columns one after another through
 * addColumn.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceProductDiscountModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ManagerInvoiceProductDiscountModelDescriptor extends TableModelDescriptor {

	public ManagerInvoiceProductDiscountModelDescriptor( String descriptorName )
	{
		// The descriptor name goes to the superclass before any column is added; this class keeps
		// no fields of its own.
		super( descriptorName );
		// Код скидки из SAP
		AuTableColumn discountTypeSapCodeColumn = new AuTableColumn( Glossary.get( "glossary.descr.sapcode_invoice_detail_product" ), new ObjectAccessor() {
			// Every accessor here casts without a check, so a row of any other type raises
			// ClassCastException, which the declared throws Exception lets pass to the caller.
			public Object getValue( Object object )
					throws Exception
			{
				return ( ( ManagerInvoiceProductDiscountModel ) object ).getDiscountTypeSapCode();
			}
		} );
		addColumn( discountTypeSapCodeColumn );
		// Своё название скидки
		AuTableColumn discountTypeNameColumn = new AuTableColumn( Glossary.get( "glossary.descr.discounttype_invoice_detail_product" ), new ObjectAccessor() {
			public Object getValue( Object object )
					throws Exception
			{
				return ( ( ManagerInvoiceProductDiscountModel ) object ).getDiscountTypeName();
			}
		} );
		addColumn( discountTypeNameColumn );
		// Примечание
		AuTableColumn remarkColumn = new AuTableColumn( Glossary.get( "glossary.descr.remark_invoice_detail_product" ), new ObjectAccessor() {
			public Object getValue( Object object )
					throws Exception
			{
				return ( ( ManagerInvoiceProductDiscountModel ) object ).getRemark();
			}
		} );
		addColumn( remarkColumn );
		// Значение скидки
		AuTableColumn valueColumn = new AuTableColumn( Glossary.get( "glossary.descr.value_invoice_detail_product" ), new ObjectAccessor() {
			public Object getValue( Object object )
					throws Exception
			{
				return ( ( ManagerInvoiceProductDiscountModel ) object ).getValue();
			}
		} );
		addColumn( valueColumn );
		// Сумма скидки 
		AuTableColumn amountColumn = new AuTableColumn( Glossary.get( "glossary.descr.amount_invoice_detail_product" ), new ObjectAccessor() {
			public Object getValue( Object object )
					throws Exception
			{
				return ( ( ManagerInvoiceProductDiscountModel ) object ).getAmount();
			}
		} );
		addColumn( amountColumn );		
		// Валюта
		AuTableColumn currencySapCodeColumn = new AuTableColumn( Glossary.get( "glossary.descr.currency_invoice_detail_product" ), new ObjectAccessor() {
			public Object getValue( Object object )
					throws Exception
			{
				return ( ( ManagerInvoiceProductDiscountModel ) object ).getCurrencySapCode();
			}
		} );
		addColumn( currencySapCodeColumn );

	}
}
