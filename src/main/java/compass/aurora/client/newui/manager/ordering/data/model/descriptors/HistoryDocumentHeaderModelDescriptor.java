/*
 * Describes a header view of one history record, HistoryDocumentObjectModel, as nine columns
 * labelled with the model's raw field names. Each accessor casts the row to the model type, and
 * every column except XID also writes edits back. Every column gets a distinct constraint pair.
 * They are added in ascending order of the second number, then the first, running from (0,0) to
 * (3,3).
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.data.model.HistoryDocumentObjectModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

public class HistoryDocumentHeaderModelDescriptor extends TableModelDescriptor {

	public HistoryDocumentHeaderModelDescriptor(String descriptorName) {
		super(descriptorName);

		// XID overrides only getValue, so this descriptor supplies no code to write an XID back.
		// The XID column in the list descriptor does have a setter.
		AuGridObjectPair XIDColumn = new AuGridObjectPair("XID", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getXID();
			}
		});
		XIDColumn.putConstraints(0, 0);
		addColumn(XIDColumn);
		
		AuGridObjectPair endDateColumn = new AuGridObjectPair("EndDate", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getEndDate();
			}

			// Casts EndDate edits to AuDate, so a String or other type throws ClassCastException.
			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setEndDate((AuDate) value);
			}
		});
		// Shares second number 0 with XID, at first number 3, which leaves (1,0) and (2,0)
		// unassigned.
		endDateColumn.putConstraints(3, 0);
		addColumn(endDateColumn);

		AuGridObjectPair endSCNColumn = new AuGridObjectPair("EndSCN", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getEndSCN();
			}

			// Casts SCN values to Long, so a boxed Integer coming from an editor throws
			// ClassCastException; null passes.
			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setEndSCN((Long) value);
			}
		});
		endSCNColumn.putConstraints(0, 1);
		addColumn(endSCNColumn);

		AuGridObjectPair endUTCDateColumn = new AuGridObjectPair("EndUTCDate", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getEndUTCDate();
			}

			// Stores EndUTCDate as a String, not as an AuDate like EndDate, so edits are cast to
			// String and no date parsing happens here.
			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setEndUTCDate((String) value);
			}
		});
		endUTCDateColumn.putConstraints(1, 1);
		addColumn(endUTCDateColumn);

		// This column is labelled Id but reads and writes the model's document ID, not the row ID,
		// which has its own column at (1,3).
		AuGridObjectPair idColumn = new AuGridObjectPair("Id", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getDocumentID();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setDocumentID((String) value);
			}
		});
		idColumn.putConstraints(3, 1);
		addColumn(idColumn);

		AuGridObjectPair operationColumn = new AuGridObjectPair("Operation", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getOperation();
			}

			// Casts edits to String; a non-String value throws ClassCastException.
			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setOperation((String) value);
			}
		});
		operationColumn.putConstraints(3, 2);
		addColumn(operationColumn);

		AuGridObjectPair rowIDColumn = new AuGridObjectPair("RowID", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getRowID();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setRowID((String) value);
			}
		});
		// With (1,3) and (2,3), only RowID and StartSCN use second number 3 before TableName takes
		// (3,3).
		rowIDColumn.putConstraints(1, 3);
		addColumn(rowIDColumn);

		AuGridObjectPair startSCNColumn = new AuGridObjectPair("StartSCN", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getStartSCN();
			}

			// Uses the same Long cast as EndSCN, so edits must already be Long.
			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setStartSCN((Long) value);
			}
		});
		startSCNColumn.putConstraints(2, 3);
		addColumn(startSCNColumn);

		AuGridObjectPair tableNameColumn = new AuGridObjectPair("TableName", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				return ((HistoryDocumentObjectModel) object).getTableName();
			}

			@Override
			public void setValue(Object object, Object value) throws Exception {
				((HistoryDocumentObjectModel) object).setTableName((String) value);
			}
		});
		// Ends the layout at the largest pair, (3,3).
		tableNameColumn.putConstraints(3, 3);
		addColumn(tableNameColumn);
	}
}
