/*
 * Describes one editable price-list-type column over PriceListTypeModel, built the same way as
 * PlantModelDescriptor. It has a String accessor on the model's name, title width 120 and editable
 * control type 3. Its ResultListActionData binds the action key SHOW_PRICELIST_TYPE to a table
 * descriptor created from "PRICELIST_TYPE_FILTER_SEARCH_LIST_DS".
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.data.model.PriceListTypeModel;
import compass.aurora.client.newui.widget.AuItemSelection;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

import java.lang.reflect.InvocationTargetException;

public class PriceListTypeModelDescriptor extends TableModelDescriptor {
    /**
     * Used as the action key in the metadata below; handlers of that action must match this exact
     * string.
     */
    public  static final String SHOW_PRICELIST_TYPE = "SHOW_PRICELIST_TYPE";
    /**
     * The reflective exceptions come from building the lookup metadata, which this constructor
     * does not catch.
     */
    public PriceListTypeModelDescriptor(String pName) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        super(pName);

        //columns
        AuGridObjectPair priceListType = new AuGridObjectPair(Glossary.get("glossary.pricelist_type"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListTypeModel) pObject).getName();
            }

            @Override
            public void setValue(Object pObject, Object pValue) throws Exception {
                ((PriceListTypeModel) pObject).setName((String) pValue);
            }
        });
        priceListType.setTitleWidth(120);
        priceListType.putConstraints(0,0);
        priceListType.setEditableControlType(3);
        // The captions for the list and its action are passed as Russian literals rather than
        // looked up through Glossary like the column title.
        priceListType.setMetadata(new AuItemSelection.ResultListActionData(SHOW_PRICELIST_TYPE,"Список региональных прайс-листов", "", ModelDescriptorsFactory.createTableDescriptor("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS"), "Открыть список региональных прайс-листов", 0));
        addColumn(priceListType, true);

    }
}
