/*
 * Defines the price-list item table over PriceListItemModel as eight AuTableColumn entries, each
 * reading one model property through a getValue-only ObjectAccessor. Each column is registered
 * with its own new GroupTableCellRenderer instance. Three setComparator calls attach an
 * AlphanumComparator to column positions 2, 4 and 5 as counted by TableModelDescriptor. Columns
 * are registered in the order they appear, from SAP code through VAT.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.masterdata.data.model.PriceListItemModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class PriceListItemModelDescriptor extends TableModelDescriptor{
    public PriceListItemModelDescriptor(String pName){
        // pName is only handed to super; the column set is fixed and built entirely here.
        super(pName);

        //columns
        AuTableColumn SAPCode = new AuTableColumn(Glossary.get("glossary.product.sapcode"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListItemModel)pObject).getSapCode();
            }
        });
        // Each column receives a fresh renderer, so no GroupTableCellRenderer instance is shared
        // between columns.
        addColumn(SAPCode, new GroupTableCellRenderer());

        AuTableColumn itemCode = new AuTableColumn(Glossary.get("glossary.product.repitemcode"),new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListItemModel)pObject).getRepItemCode();
            }
        });
        addColumn(itemCode, new GroupTableCellRenderer());

        AuTableColumn refMat = new AuTableColumn(Glossary.get("glossary.product.pricerefmat"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListItemModel)pObject).getPriceRefMat();
            }
        });
        addColumn(refMat,new GroupTableCellRenderer());

        AuTableColumn name = new AuTableColumn(Glossary.get("glossary.product.name"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListItemModel)pObject).getName();
            }
        });
        addColumn(name, new GroupTableCellRenderer());

        AuTableColumn unitPrice = new AuTableColumn(Glossary.get("glossary.unit_price"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                // The unit-price column reads getPriceIncome, while the case-price column further
                // down reads getPrice.
                return ((PriceListItemModel)pObject).getPriceIncome();
            }
        });
        addColumn(unitPrice, new GroupTableCellRenderer());
        // The comparator is bound by numeric position, not by a column object, so inserting or
        // reordering addColumn calls above changes which column position 2 refers to.
        setComparator(2, new AlphanumComparator());

        AuTableColumn SapCodeMU = new AuTableColumn(Glossary.get("glossary.title.mu"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListItemModel)pObject).getMuSapCode();
            }
        });
        addColumn(SapCodeMU,new GroupTableCellRenderer());

        AuTableColumn price = new AuTableColumn(Glossary.get("glossary.case_price"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListItemModel)pObject).getPrice();
            }
        });
        addColumn(price,new GroupTableCellRenderer());
        // Position 4 gets its own new comparator instance, bound the same positional way.
        setComparator(4, new AlphanumComparator());

        AuTableColumn vat = new AuTableColumn(Glossary.get("glossary.vat"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListItemModel)pObject).getVat();
            }
        });

        addColumn(vat,new GroupTableCellRenderer());
        // This is the last of the three positional comparator bindings; which column it affects
        // depends only on the argument 5.
        setComparator(5, new AlphanumComparator());
    }
}
