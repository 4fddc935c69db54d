/*
 * Describes the DSE report item table as four fixed columns (rep code, sap code, name, parameter)
 * followed by one column per week code found in weekAmounts, all drawn by
 * ManagerDSEReportItemRenderer. The constructor runs rebuild while weekAmounts is still null, so a
 * new descriptor has only the fixed columns; callers must call setWeekAmounts and then rebuild to
 * get the week columns. Week cells look up values through the weekAmounts field when a cell is
 * read, so their data comes from whichever map is set at that moment.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import compass.aurora.client.newui.manager.reporting.data.model.DSEReportItemModel;
import compass.aurora.client.newui.widget.renderers.ManagerDSEReportItemRenderer;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.OID;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDouble;

import java.util.Map;

public class DSEReportItemModelDescriptor extends TableModelDescriptor {

	/**
	 * Outer key is a week code, also used as that column's header; inner key is the item's OID
	 * string concatenated with its parameter, and the value is the amount shown.
	 */
	private Map<String, Map<String, AuDouble>> weekAmounts;

	public DSEReportItemModelDescriptor(String descriptorName) {
		super(descriptorName);
		rebuild();
	}

	/**
	 * Clears existing columns first, so calling rebuild again replaces the week columns instead of
	 * appending duplicates.
	 */
	public void rebuild() {
		removeAllColumns();
		buildLeftHeaderColumns();
		buildWeeksColumns();
	}

	private void buildLeftHeaderColumns() {
		AuTableColumn repCodeColumn = new AuTableColumn(Glossary.get("glossary.product.repcode"),
				new ObjectAccessor() {
					@Override
					public Object getValue(Object containerObject) {
						return ((DSEReportItemModel) containerObject).getRepCode();
					}
				});
		// Each column gets its own renderer instance rather than sharing one.
		addColumn(repCodeColumn, new ManagerDSEReportItemRenderer());

		AuTableColumn sapCodeColumn = new AuTableColumn(Glossary.get("glossary.product.sapcode"),
				new ObjectAccessor() {
					@Override
					public Object getValue(Object containerObject) {
						return ((DSEReportItemModel) containerObject).getSapCode();
					}
				});
		addColumn(sapCodeColumn, new ManagerDSEReportItemRenderer());

		AuTableColumn nameColumn = new AuTableColumn(Glossary.get("glossary.product.name"),
				new ObjectAccessor() {
					@Override
					public Object getValue(Object containerObject) {
						return ((DSEReportItemModel) containerObject).getName();
					}
				});
		addColumn(nameColumn, new ManagerDSEReportItemRenderer());

		AuTableColumn parameterColumn = new AuTableColumn(Glossary.get("glossary.parameter"),
				new ObjectAccessor() {
					@Override
					public Object getValue(Object containerObject) {
						return ((DSEReportItemModel) containerObject).getParameter();
					}
				});
		addColumn(parameterColumn, new ManagerDSEReportItemRenderer());
	}

	private void buildWeeksColumns() {
		// Happens on the constructor's call and whenever no week data was set, leaving only the
		// four fixed columns.
		if (weekAmounts == null)
			return;

		// Week columns appear in the key iteration order of the supplied map, so a HashMap gives
		// no defined order, while a LinkedHashMap or TreeMap keeps its own.
		for(final String weekCode : weekAmounts.keySet()) {
			buildSingleWeekColumn(weekCode);
		}
	}

    private void buildSingleWeekColumn(final String weekCode) {
        AuTableColumn parameterColumn = new AuTableColumn(weekCode,
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object containerObject) {
                        DSEReportItemModel itemModel = (DSEReportItemModel) containerObject;
                        // For example, an item whose parameter is "P" is found under its OID
                        // string followed by "P"; a missing inner key yields an empty (null) cell,
                        // while a week code absent from a newly set map throws
                        // NullPointerException.
                        return weekAmounts.get(weekCode).get(new OID(Integer.valueOf(itemModel.getId())).toString() + itemModel.getParameter());
                    }
                });
        addColumn(parameterColumn, new ManagerDSEReportItemRenderer());
    }

	/**
	 * Only stores the map; the column set changes only after rebuild, though existing week columns
	 * read from the new map at once.
	 */
	public void setWeekAmounts(Map<String, Map<String, AuDouble>> weekAmounts) {
		this.weekAmounts = weekAmounts;
	}
}
