/*
 * Defines thirteen columns of a product: codes, names, division, packing counts, weights and
 * validity dates. Every accessor first checks that the row is a ProductListItemModel and returns
 * null otherwise, so a group header row gets empty cells instead of a ClassCastException.
 */
package compass.aurora.client.newui.data.model.descriptors;

import compass.aurora.client.newui.manager.masterdata.data.model.ProductListItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Read-only columns of the product list. The list is grouped: its group header rows are not
 * products and show nothing in these columns.
 */
public class ProductListItemModelDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public ProductListItemModelDescriptor(String name) {
		super(name);
		// Columns are added inline in display order, so moving a call moves its column.
		addColumn(new AuTableColumn("SAP код", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				// The instanceof test also gives null for a null row, because instanceof is false
				// for null.
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getSapCode() : null;
			}
		}));
		addColumn(new AuTableColumn("Rep item", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getRepItemCode() : null;
			}
		}));
		addColumn(new AuTableColumn("Наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getNationalName() : null;
			}
		}));
		addColumn(new AuTableColumn("Международное наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getInternationalName() : null;
			}
		}));
		addColumn(new AuTableColumn("Дивизион", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getDivisionName() : null;
			}
		}));
		addColumn(new AuTableColumn("Штук в коробке", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				// Each packing figure is read as the model holds it; no column here works out one
				// figure from another, so cases per pallet is read and not multiplied from cases
				// per layer and layers per pallet.
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getPiecePerCase() : null;
			}
		}));
		addColumn(new AuTableColumn("Коробок в слое", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getCasePerLayer() : null;
			}
		}));
		addColumn(new AuTableColumn("Слоёв на паллете", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getLayerPerPallet() : null;
			}
		}));
		addColumn(new AuTableColumn("Коробок на паллете", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getCasePerPallet() : null;
			}
		}));
		addColumn(new AuTableColumn("Вес брутто", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				// Both weights are passed to the table as the model returns them, with no
				// conversion here.
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getWeightBrutto() : null;
			}
		}));
		addColumn(new AuTableColumn("Вес нетто", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getWeightNetto() : null;
			}
		}));
		addColumn(new AuTableColumn("Начало", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				// Start and finish dates go to the table as returned; a product with no finish
				// date shows an empty cell when the getter gives null.
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getStartDate() : null;
			}
		}));
		addColumn(new AuTableColumn("Окончание", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return obj instanceof ProductListItemModel ? ((ProductListItemModel) obj).getFinishDate() : null;
			}
		}));
	}
}
