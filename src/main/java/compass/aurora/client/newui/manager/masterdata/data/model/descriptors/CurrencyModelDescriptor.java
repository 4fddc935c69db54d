/*
 * Builds a one-field form over CurrencyModel that reads and writes the currency name. The field
 * carries a ResultListActionData as metadata, tying the SHOW_CURRENCY action id to a nested table
 * descriptor for the currency search list. The nested descriptor is made in the constructor, so a
 * reflection failure in MasterdataModelDescriptorsFactory.createTableDescriptor escapes as one of
 * the declared exceptions and no descriptor is returned.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.manager.masterdata.data.model.CurrencyModel;
import compass.aurora.client.newui.widget.AuItemSelection;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

import java.lang.reflect.InvocationTargetException;

/**
 * Single editable currency column whose metadata attaches a result-list action for picking the
 * currency.
 */
public class CurrencyModelDescriptor extends TableModelDescriptor {
    /**
     * Action id passed in the column metadata below; it is public so other code can match on it.
     */
    public  static final String SHOW_CURRENCY = "SHOW_CURRENCY";
    /**
     * Callers must handle these reflection exceptions. The constructor builds a nested table
     * descriptor by name through ModelDescriptorsFactory.
     */
    public CurrencyModelDescriptor(String pName) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        super(pName);

        //columns
        AuGridObjectPair field = new AuGridObjectPair(Glossary.get("glossary.currency"), new ObjectAccessor() {
            // Returns the name only, so the currency's other data never shows in the field.
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((CurrencyModel) pObject).getName();
            }

            // Edits are cast to String; any other value type throws ClassCastException, and null
            // is passed on as is.
            @Override
            public void setValue(Object pObject, Object pValue) throws Exception {
                ((CurrencyModel) pObject).setName((String) pValue);
			}
		});
        // Title width 120 is the same as in DistributionChannelModelDescriptor, the other
        // single-field picker form here.
        field.setTitleWidth(120);
        field.putConstraints(0,0);
        // The control type is the literal 3 rather than one of the named AuGridObjectPair
        // constants used elsewhere, so it must be kept in step with those constants by hand.
        field.setEditableControlType(3);
        // The nested list descriptor comes from CURRENCY_FILTER_SEARCH_LIST_DS and is built anew
        // each time this descriptor is constructed. The third argument is left empty and the last
        // is 0.
        field.setMetadata(new AuItemSelection.ResultListActionData(SHOW_CURRENCY,"Список валют", "", MasterdataModelDescriptorsFactory.createTableDescriptor(MasterdataModelDescriptorsFactory.CURRENCY_FILTER_SEARCH_LIST_DS), "Открыть список валют", 0));
        // true lets the field be edited, which is the path that reaches the setValue above.
        addColumn(field, true);
    }
}
