/*
 * Adds a second, fixed descriptor for totals rows to a GenericDatasource. Everything else,
 * including the name taken from the row descriptor when none is given, works as in the parent.
 */
package compass.aurora.client.newui.data;

import core.aurora.client.newui.TableModelDescriptor;

/**
 * Datasource of a grouped grid: besides the descriptor of the rows it carries the descriptor of
 * the totals rows, which the grouped grid builds under each group. The data is the flat list of
 * group header and item rows, in display order.
 */
public class GroupDatasource extends GenericDatasource {

	/**
	 * May be null; it is set once and only read through getTotalsDescriptor.
	 */
	private final TableModelDescriptor totalsDescriptor;

	/**
	 * @param totalsDescriptor descriptor of the totals rows; null when the grid shows no totals
	 */
	public GroupDatasource(String name, TableModelDescriptor descriptor, Transformer transformer,
			TableModelDescriptor totalsDescriptor) {
		super(name, descriptor, transformer);
		this.totalsDescriptor = totalsDescriptor;
	}

	public TableModelDescriptor getTotalsDescriptor() {
		return totalsDescriptor;
	}
}
