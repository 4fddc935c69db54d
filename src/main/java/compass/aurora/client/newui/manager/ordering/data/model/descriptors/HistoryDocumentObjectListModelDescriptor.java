/*
 * Lists HistoryDocumentObjectModel records as a ten-column table with Russian labels, covering
 * table name, operation, change and creation dates and logins, the start and end SCN, the row ID
 * and the transaction. Every column is an AuTableColumn whose accessor both reads and writes the
 * model. No constraint pairs are set, so the order of the addColumn calls is the only layout
 * input. The header descriptor shows the same model with English labels.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.manager.ordering.data.model.HistoryDocumentObjectModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class HistoryDocumentObjectListModelDescriptor extends TableModelDescriptor {

	public HistoryDocumentObjectListModelDescriptor(String descriptorName) {
		super(descriptorName);

		// Labelled "data table"; shows the raw table name string.
		AuTableColumn tableNameColumn = new AuTableColumn("Таблица данных", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getTableName();
			}

			// Casts edits to String, so a value of another type throws ClassCastException.
			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setTableName((String) value);
			}
		});
		addColumn(tableNameColumn);

		AuTableColumn operationColumn = new AuTableColumn("Операция", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getOperation();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setOperation((String) value);
			}
		});
		addColumn(operationColumn);

		// Labelled "date data changed"; it is added before the creation date and shows the raw
		// getEndUTCDate string with no date conversion.
		AuTableColumn endUTCDateColumn = new AuTableColumn("Дата изменения данных", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getEndUTCDate();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setEndUTCDate((String) value);
			}
		});
		addColumn(endUTCDateColumn);

		// Labelled "changed/deleted, login"; pairs with the end date column just before it.
		AuTableColumn endLoginColumn = new AuTableColumn("Изменено/удалено, логин", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getEndLogin();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setEndLogin((String) value);
			}
		});
		addColumn(endLoginColumn);

		// Labelled "date data created"; it holds a String like the end date, so edits go through a
		// String cast.
		AuTableColumn startUTCDateColumn = new AuTableColumn("Дата создания данных", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getStartUTCDate();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setStartUTCDate((String) value);
			}
		});
		addColumn(startUTCDateColumn);

		// Labelled "created, login"; it follows the creation date, mirroring the end date and
		// login pair above.
		AuTableColumn startLoginColumn = new AuTableColumn("Создано, логин", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getStartLogin();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setStartLogin((String) value);
			}
		});
		addColumn(startLoginColumn);

		// Labelled "SCN when the record took effect"; the value is a Long, and edits of another
		// boxed type throw ClassCastException.
		AuTableColumn startSCNColumn = new AuTableColumn("SCN начала действия записи", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getStartSCN();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setStartSCN((Long) value);
			}
		});
		addColumn(startSCNColumn);

		// Labelled "SCN when the record stopped taking effect"; it uses the same Long cast as the
		// start SCN.
		AuTableColumn endSCNColumn = new AuTableColumn("SCN конца действия записи", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getEndSCN();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setEndSCN((Long) value);
			}
		});
		addColumn(endSCNColumn);

		// Keeps the untranslated label RowID, as the header descriptor does.
		AuTableColumn rowIDColumn = new AuTableColumn("RowID", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getRowID();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setRowID((String) value);
			}
		});
		addColumn(rowIDColumn);

		// Labelled "creation transaction". Unlike the header descriptor's XID column, this one has
		// a setter that casts edits to String.
		AuTableColumn XIDColumn = new AuTableColumn("Транзакция создания", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getXID();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setXID((String) value);
			}
		});
		addColumn(XIDColumn);
	}
}
