/*
 * Builds the item table for compensation for price change from fifteen AuTableColumn entries. Each
 * entry has a fixed caption and an accessor that casts its argument to
 * CompensationForPriceChangeItemModel and returns one getter's value. Columns are appended with
 * addColumn in the order written. Each setComparator call that follows gives an AlphanumComparator
 * to the column at the index passed, so thirteen columns get one. Only product name and comments
 * are left without.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.manager.finance.data.model.CompensationForPriceChangeItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class CompensationForPriceChangeItemModelDescriptor extends TableModelDescriptor {
	public CompensationForPriceChangeItemModelDescriptor(String descriptorName) {
		// The descriptor name is passed straight to TableModelDescriptor before any column is
		// added.
		super(descriptorName);

		// Captions here are literal strings, whereas the invoice-in-transit item descriptor looks
		// its captions up through Glossary.get.
		AuTableColumn DistributionChannelShortNameColumn = new AuTableColumn("Канал сбыта", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				// Any object other than CompensationForPriceChangeItemModel makes this cast throw
				// ClassCastException; the same holds for each accessor below.
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getDistributionChannelShortName();
			}
		});
		addColumn(DistributionChannelShortNameColumn);
		// Each index passed to setComparator equals the number of addColumn calls made before that
		// column: 0 here for the first column. Inserting, removing or moving a column means
		// renumbering every later index to keep them in step.
		setComparator(0, new AlphanumComparator());

		AuTableColumn DistributorSapCodeColumn = new AuTableColumn("Клиент", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getDistributorSapCode();
			}
		});
		addColumn(DistributorSapCodeColumn);
		// Index 1, since the client column is the second one added.
		setComparator(1, new AlphanumComparator());

		AuTableColumn DateColumn = new AuTableColumn("Дата изменения", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getDate();
			}
		});
		addColumn(DateColumn);
		// The change date gets the same AlphanumComparator as the code columns, applied to
		// whatever getDate returns.
		setComparator(2, new AlphanumComparator());

		AuTableColumn ProductSapCodeColumn = new AuTableColumn("Код", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getProductSapCode();
			}
		});
		addColumn(ProductSapCodeColumn);
		// Index 3: channel, client and date were added before the product code.
		setComparator(3, new AlphanumComparator());

		AuTableColumn ProductNameColumn = new AuTableColumn("Наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getProductName();
			}
		});
		// No setComparator call uses index 4, so the product name column gets no comparator from
		// this constructor.
		addColumn(ProductNameColumn);

		AuTableColumn OldPriceNameColumn = new AuTableColumn("Старая цена", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getOldPriceName();
			}
		});
		addColumn(OldPriceNameColumn);
		// Index 5 rather than 4: the old price is the sixth column added, because the product name
		// above took position 4.
		setComparator(5, new AlphanumComparator());

		AuTableColumn NewPriceNameColumn = new AuTableColumn("Новая цена", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getNewPriceName();
			}
		});
		addColumn(NewPriceNameColumn);
		// From here each comparator index rises by one per column: 6 for new price through 13 for
		// the cost difference.
		setComparator(6, new AlphanumComparator());

		AuTableColumn OldVATasStringColumn = new AuTableColumn("Старый НДС", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getOldVATasString();
			}
		});
		addColumn(OldVATasStringColumn);
		setComparator(7, new AlphanumComparator());

		AuTableColumn NewVATasStringColumn = new AuTableColumn("Новый НДС", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getNewVATasString();
			}
		});
		addColumn(NewVATasStringColumn);
		setComparator(8, new AlphanumComparator());

		AuTableColumn DiffPriceNameColumn = new AuTableColumn("Общая разница", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getDiffPriceName();
			}
		});
		addColumn(DiffPriceNameColumn);
		// Index 9: the total difference is the tenth column added.
		setComparator(9, new AlphanumComparator());

		AuTableColumn AmountAsStringColumn = new AuTableColumn("Количество по отчету", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getAmountAsString();
			}
		});
		addColumn(AmountAsStringColumn);
		// Index 10: the report quantity follows the total difference.
		setComparator(10, new AlphanumComparator());

		AuTableColumn OldCostColumn = new AuTableColumn("Старая стоимость", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getOldCost();
			}
		});
		addColumn(OldCostColumn);
		setComparator(11, new AlphanumComparator());

		AuTableColumn NewCostColumn = new AuTableColumn("Новая стоимость", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getNewCost();
			}
		});
		addColumn(NewCostColumn);
		setComparator(12, new AlphanumComparator());

		AuTableColumn DiffCostNameColumn = new AuTableColumn("Разница в стоимости", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getDiffCostName();
			}
		});
		addColumn(DiffCostNameColumn);
		// Index 13 is the last comparator set; the comment column added next would be 14.
		setComparator(13, new AlphanumComparator());

		AuTableColumn CommentsColumn = new AuTableColumn("Комментарий", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeItemModel model = (CompensationForPriceChangeItemModel) object;
				return model.getComments();
			}
		});
		// The comment column, position 14 and the last, gets no comparator.
		addColumn(CommentsColumn);

	}
}
