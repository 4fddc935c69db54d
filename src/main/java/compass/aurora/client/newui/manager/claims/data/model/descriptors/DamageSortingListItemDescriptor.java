/*
 * Describes a table of damage sorting list items with seven columns. Each column is an
 * AuTableColumn whose anonymous ObjectAccessor casts the row to DamageSortingListItemModel and
 * returns one getter's value. Columns are registered with addColumn in the order written, each
 * with its own new GroupTableCellRenderer and no editor. EditDamageSortingListItemDescriptor uses
 * the same seven labels and getters, but there the last four columns also accept edits.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.claims.data.model.DamageSortingListItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class DamageSortingListItemDescriptor extends TableModelDescriptor {

	/**
	 * descriptorName goes straight to TableModelDescriptor, and all column setup happens in this
	 * constructor, so the descriptor is complete once construction returns.
	 */
	public DamageSortingListItemDescriptor(String descriptorName) {
		super(descriptorName);

		AuTableColumn productSapCodeColumn = new AuTableColumn("Код продукта", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				// The cast throws ClassCastException if the table is given rows of any other type;
				// every accessor in this class relies on that same row type.
				return ((DamageSortingListItemModel) model).getSapCode();
			}
		});
		addColumn(productSapCodeColumn, new GroupTableCellRenderer());

		AuTableColumn productNameColumn = new AuTableColumn("Название", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DamageSortingListItemModel) model).getName();
			}
		});
		addColumn(productNameColumn, new GroupTableCellRenderer());

		AuTableColumn casesColumn = new AuTableColumn("Коробов", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DamageSortingListItemModel) model).getCases();
			}
		});
		addColumn(casesColumn, new GroupTableCellRenderer());

		AuTableColumn forSaleCasesCountColumn = new AuTableColumn("Для продажи", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				// The three count columns (for sale, destruction, samples) show whatever the
				// model's getters return; nothing here formats, checks or sums them.
				return ((DamageSortingListItemModel) model).getForSaleCasesCount();
			}
		});
		addColumn(forSaleCasesCountColumn, new GroupTableCellRenderer());

		AuTableColumn desctructCasesCountColumn = new AuTableColumn("На уничтожение", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DamageSortingListItemModel) model).getDesctructCasesCount();
			}
		});
		addColumn(desctructCasesCountColumn, new GroupTableCellRenderer());

		AuTableColumn samplesCasesCountColumn = new AuTableColumn("На образцы", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DamageSortingListItemModel) model).getSamplesCasesCount();
			}
		});
		addColumn(samplesCasesCountColumn, new GroupTableCellRenderer());

		AuTableColumn commentColumn = new AuTableColumn("Комментарии", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DamageSortingListItemModel) model).getComment();
			}
		});

		// Each column gets a fresh renderer instance rather than one shared across columns.
		addColumn(commentColumn, new GroupTableCellRenderer());
	}
}
