package core.aurora.client.newui;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.client.newui.data.model.TotalElement;

/**
 * The table model of a grouped grid: each group is a header row ({@link GroupElement}) followed
 * by its item rows and a group total row ({@link TotalElement}); a document total may end the
 * table. Header rows show the group's name in the first column (and, when the column can read
 * them, their own values in the others); total rows are read through the
 * totals descriptor, whose columns stand under the columns of the data descriptor. Header and
 * total rows are never editable.
 */
public class GroupTableModel extends AuroraSpecificTM {

	private static final long serialVersionUID = 1L;

	protected TableModelDescriptor totalsDescriptor;

	/**
	 * @param dataDescriptor   columns of the item rows
	 * @param totalsDescriptor columns of the total rows; null when total rows are read through
	 *                         the data descriptor
	 */
	public GroupTableModel(TableModelDescriptor dataDescriptor, TableModelDescriptor totalsDescriptor) {
		super(dataDescriptor);
		this.totalsDescriptor = totalsDescriptor;
	}

	public TableModelDescriptor getTotalsDescriptor() {
		return totalsDescriptor;
	}

	@Override
	public DataModel getRowObject(int rowIndex) {
		return (DataModel) data.get(rowIndex);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object row = data.get(rowIndex);
		if (row instanceof GroupElement) {
			if (columnIndex == 0) {
				return ((GroupElement) row).getGroupName();
			}
			// A header row that is also an item (MatDetGroupModel is a MatDetModel) gives its own
			// values, which the columns' renderers expect; any other header shows nothing there.
			try {
				Object value = column(dataDescriptor, columnIndex).getObjectValue(row);
				return value != null ? value : "";
			} catch (Exception e) {
				return "";
			}
		}
		if (row instanceof TotalElement && totalsDescriptor != null) {
			if (columnIndex >= totalsDescriptor.getColumnCount()) {
				return "";
			}
			return readValue(totalsDescriptor, rowIndex, columnIndex);
		}
		return super.getValueAt(rowIndex, columnIndex);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		Object row = data.get(rowIndex);
		if (row instanceof GroupElement || row instanceof TotalElement) {
			return false;
		}
		return super.isCellEditable(rowIndex, columnIndex);
	}
}
