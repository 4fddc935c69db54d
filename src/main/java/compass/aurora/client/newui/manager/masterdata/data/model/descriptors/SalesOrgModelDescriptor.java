/*
 * Builds one editable field over SalesOrgModel, labelled through Glossary. The field reads the
 * organization name with getName and writes it back with setName. Its metadata ties the field to a
 * result list whose table descriptor comes from SALESORG_FILTER_SEARCH_LIST_DS and whose action id
 * is SHOW_SALES_ORG. The title width is 120, narrower than the 170 used by the distributor
 * settings sections.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.data.model.SalesOrgModel;
import compass.aurora.client.newui.widget.AuItemSelection;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

import java.lang.reflect.InvocationTargetException;

/**
 * Single editable sales organization column whose metadata attaches a result-list action for picking
 * the sales organization.
 */
public class SalesOrgModelDescriptor extends TableModelDescriptor {
    /**
     * Action id passed in the column metadata below; it is public so other code can match on it.
     */
    public  static final String SHOW_SALES_ORG = "SHOW_SALES_ORG";
    /**
     * Callers must handle these reflection exceptions. The constructor builds a nested table
     * descriptor by name through ModelDescriptorsFactory.
     */
    public SalesOrgModelDescriptor(String pName) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        super(pName);

        //columns
        AuGridObjectPair field = new AuGridObjectPair(Glossary.get("glossary.sales_organization"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((SalesOrgModel) pObject).getName();
            }

            // Only the name travels through this field, because setName receives the String value
            // and nothing else of SalesOrgModel changes. A non-String value throws
            // ClassCastException, while null is stored as a null name.
            @Override
            public void setValue(Object pObject, Object pValue) throws Exception {
                ((SalesOrgModel) pObject).setName((String) pValue);
			}
		});
        field.setTitleWidth(120);
        field.putConstraints(0,0);
        field.setEditableControlType(3);
        // The nested table descriptor is built here by the factory, which is why the constructor
        // declares the reflection exceptions.
        field.setMetadata(new AuItemSelection.ResultListActionData(SHOW_SALES_ORG,"Список сбытовых организаций", "", MasterdataModelDescriptorsFactory.createTableDescriptor(MasterdataModelDescriptorsFactory.SALESORG_FILTER_SEARCH_LIST_DS), "Открыть список сбытовых организаций", 0));
        addColumn(field, true);
    }
}
