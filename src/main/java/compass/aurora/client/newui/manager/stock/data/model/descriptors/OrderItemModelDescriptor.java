/*
 * Describes the order item table as sixteen columns read from OrderItemModel. They cover SAP code,
 * name, price-list price, VAT, surcharge, per-case and per-pallet packing figures, pallet, layer
 * and case counts, total cases, gross and net weight, and cost without discounts and VAT. All
 * columns share one OrderGroupTableCellRenderer whose inequality comparison always answers false.
 * Index 2 gets an AlphanumComparator, and after the last column is added, grouping is declared on
 * index 0 through the GroupedTableModelDescriptor base.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.manager.stock.data.model.OrderItemModel;
import compass.aurora.client.newui.widget.GroupedTableModelDescriptor;
import compass.aurora.client.newui.widget.renderers.OrderGroupTableCellRenderer;
import compass.aurora.client.service.Glossary;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Дескриптор таблицы позиций заказа
 */
public class OrderItemModelDescriptor extends GroupedTableModelDescriptor
{

	public OrderItemModelDescriptor( String descriptorName )
	{
		super( descriptorName );

		// Общий renderer для всех колонок, без сравнения на неравенство
		OrderGroupTableCellRenderer renderer = new OrderGroupTableCellRenderer()
		{
			// Answers false for every model object, whatever its value; the override never calls
			// the base renderer's own version of the test.
			@Override
			protected boolean compareForInequality( Object modelObject )
			{
				return false;
			}
		};

		AuTableColumn sapCodeColumn = new AuTableColumn( Glossary.get( "glossary.product.sapcode" ), new ObjectAccessor() {
			// Accessors here declare no checked exception, but a row that is not an OrderItemModel
			// still fails the cast with ClassCastException.
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getSapCode();
			}
		} );
		// The same renderer instance is passed to every addColumn call, so any state it keeps is
		// shared by all sixteen columns. The СоКрат descriptors, by contrast, create a new
		// GroupTableCellRenderer for each column.
		addColumn( sapCodeColumn, renderer );

		AuTableColumn nameColumn = new AuTableColumn( Glossary.get( "glossary.product.name" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getName();
			}
		} );
		addColumn( nameColumn, renderer );

		AuTableColumn priceColumn = new AuTableColumn( Glossary.get( "glossary.price.from.pricelist" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getPrice();
			}
		} );
		// Counting addColumn calls from zero, price is index 2, the index given to the
		// AlphanumComparator right after this line. That index is a literal, so inserting a column
		// before price would leave the comparator on whichever column then holds position 2.
		addColumn( priceColumn, renderer );

		// Для числовых значений правильно сравниваются порядок сортировки
		setComparator( 2, new AlphanumComparator() );

		// НДС
		AuTableColumn vatColumn = new AuTableColumn( Glossary.get( "glossary.vat" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getVat();
			}
		} );
		// VAT is index 3 and surcharge index 4, directly after price.
		addColumn( vatColumn, renderer );

		AuTableColumn surchargeColumn = new AuTableColumn( Glossary.get( "glossary.surcharge" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getSurcharge();
			}
		} );
		addColumn( surchargeColumn, renderer );

		/*
		 * ===================================
		 * Вес брутто одного кейса продукта
		 * ===================================
		 */
		AuTableColumn weightBruttoColumn = new AuTableColumn( Glossary.get( "glossary.weight_brutto_of_case" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				// This is the gross weight of one case; the total gross weight further down comes
				// from a separate getter, getTotalWeightBrutto.
				return ( ( OrderItemModel ) object ).getWeightBrutto();
			}
		} );
		addColumn( weightBruttoColumn, renderer );

		/*
		 * ===================================
		 * Кейсы на паллете
		 * ===================================
		 */
		AuTableColumn casePerPalletColumn = new AuTableColumn( Glossary.get( "glossary.case_per_pallet" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getCasePerPallet();
			}
		} );
		// The three packing columns (cases per pallet, layers per pallet, cases per layer) come
		// before the pallet, layer and case counts, and each is read from its own getter.
		addColumn( casePerPalletColumn, renderer );

		/*
		 * ===================================
		 * Слоев на паллете
		 * ===================================
		 */
		AuTableColumn layerPerPalletColumn = new AuTableColumn( Glossary.get( "glossary.layer_per_pallet" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getLayerPerPallet();
			}
		} );
		addColumn( layerPerPalletColumn, renderer );
		
		/*
		 * ===================================
		 * Кейсы в слое
		 * ===================================
		 */
		AuTableColumn casePerLayerColumn = new AuTableColumn( Glossary.get( "glossary.case_per_layer" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getCasePerLayer();
			}
		} );
		addColumn( casePerLayerColumn, renderer );


		/*
		 * ===================================
		 * Паллеты
		 * ===================================
		 */
		AuTableColumn palletColumn = new AuTableColumn( Glossary.get( "glossary.pallets" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getPallet();
			}
		} );
		addColumn( palletColumn, renderer );

		/*
		 * ===================================
		 * Слои
		 * ===================================
		 */
		AuTableColumn layerColumn = new AuTableColumn( Glossary.get( "glossary.layers" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getLayer();
			}
		} );
		addColumn( layerColumn, renderer );

		/*
		 * ===================================
		 * Кейсы
		 * ===================================
		 */
		AuTableColumn casesColumn = new AuTableColumn( Glossary.get( "glossary.cases" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getCases();
			}
		} );
		addColumn( casesColumn, renderer );

		/*
		 * ===================================
		 * Всего кейсов
		 * ===================================
		 */
		AuTableColumn totalCasesColumn = new AuTableColumn( Glossary.get( "glossary.total_cases" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				// Total cases is read from the model as it is; nothing here derives it from the
				// pallet, layer and case columns.
				return ( ( OrderItemModel ) object ).getTotalCases();
			}
		} );
		addColumn( totalCasesColumn, renderer );

		/*
		 * ===================================
		 * Общий вес брутто
		 * ===================================
		 */
		AuTableColumn totalWeightBruttoColumn = new AuTableColumn( Glossary.get( "glossary.weight_brutto" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getTotalWeightBrutto();
			}
		} );
		addColumn( totalWeightBruttoColumn, renderer );		 

		/*
		 * ===================================
		 * Общий вес нетто
		 * ===================================
		 */
		AuTableColumn totalWeightNettoColumn = new AuTableColumn( Glossary.get( "glossary.weight_netto" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getTotalWeightNetto();
			}
		} );
		addColumn( totalWeightNettoColumn, renderer );

		/*
		 * ===================================
		 * Итоговая стоимость без скидок и НДС
		 * ===================================
		 */
		AuTableColumn totalLowCostColumn = new AuTableColumn( Glossary.get( "glossary.cost.without.discounts.vat" ), new ObjectAccessor() {
			public Object getValue( Object object )
			{
				return ( ( OrderItemModel ) object ).getTotalLowCost();
			}
		} );
		// This is the sixteenth and last column, index 15. The grouping set up right after it uses
		// index 0, which is the SAP code column, the first one added.
		addColumn( totalLowCostColumn, renderer );

		// Установка группирования
		addGroupedColumn( 0, null );
	}
}
