/*
 * Describes a product detail item table as a localized name column followed by five amount
 * columns, each reading amount0 through amount4 from a DSEProductDetailItemModel. The amount
 * columns start with empty headers; callers set their labels afterwards through setCoulmnsNames,
 * which depends on the columns having been added in the order the constructor adds them.
 */
package compass.aurora.client.newui.manager.reporting.data.model.descriptors;

import compass.aurora.client.newui.manager.reporting.data.model.DSEProductDetailItemModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

import java.util.List;

public class DSEProductDetailItemModelDescriptor extends TableModelDescriptor{
    public DSEProductDetailItemModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuTableColumn nameColumn = new AuTableColumn(Glossary.get("glossary.product.name"), new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) throws Exception {
				return ((DSEProductDetailItemModel) containerObject).getName();
			}

		});
		addColumn(nameColumn);

		// Header left empty on purpose here; the real label is supplied later by setCoulmnsNames,
		// for example a list of period names.
		AuTableColumn value0Column = new AuTableColumn("", new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) throws Exception {
				return ((DSEProductDetailItemModel) containerObject).getAmount0();
			}

		});
		addColumn(value0Column);

		AuTableColumn value1Column = new AuTableColumn("", new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) throws Exception {
				return ((DSEProductDetailItemModel) containerObject).getAmount1();
			}

		});
		addColumn(value1Column);

		AuTableColumn value2Column = new AuTableColumn("", new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) throws Exception {
				return ((DSEProductDetailItemModel) containerObject).getAmount2();
			}

		});
		addColumn(value2Column);

		AuTableColumn value3Column = new AuTableColumn("", new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) throws Exception {
				return ((DSEProductDetailItemModel) containerObject).getAmount3();
			}

		});
		addColumn(value3Column);

		AuTableColumn value4Column = new AuTableColumn("", new ObjectAccessor() {

			@Override
			public Object getValue(Object containerObject) throws Exception {
				return ((DSEProductDetailItemModel) containerObject).getAmount4();
			}

		});
		addColumn(value4Column);
	}
    
    /**
     * Copies names index i onto column i + 1, skipping the name column at index 0; for example,
     * names A, B, C, D, E label the amount0 to amount4 columns in that order. The list needs at
     * least five entries, or List.get throws IndexOutOfBoundsException; entries beyond the fifth
     * are ignored.
     */
    public void setCoulmnsNames(List<String> names) {
        for (int i = 0; i < 5; i ++)
            tableColumns.get(i + 1).setHeaderValue(names.get(i));
    }
}
