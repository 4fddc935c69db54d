/*
 * Describes a single editable plant column over PlantModel that is backed by a lookup list. The
 * accessor reads and writes the plant name as a String, and the pair carries ResultListActionData
 * that ties the action key SHOW_PLANT to a table descriptor built from
 * "PLANT_FILTER_SEARCH_LIST_DS".
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.data.model.PlantModel;
import compass.aurora.client.newui.widget.AuItemSelection;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

import java.lang.reflect.InvocationTargetException;

public class PlantModelDescriptor extends TableModelDescriptor {
    /**
     * The same string is passed as the action key in the metadata below, so code reacting to that
     * action must compare against this constant.
     */
    public  static final String SHOW_PLANT = "SHOW_PLANT";
    /**
     * The reflective exceptions are declared because building the lookup metadata below can throw
     * them; this constructor does not catch them.
     */
    public PlantModelDescriptor(String pName) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        super(pName);

        //columns
        AuGridObjectPair plant = new AuGridObjectPair(Glossary.get("glossary.plant"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PlantModel) pObject).getName();
            }

            @Override
            public void setValue(Object pObject, Object pValue) throws Exception {
                ((PlantModel) pObject).setName((String) pValue);
			}
		});
        plant.setTitleWidth(120);
        plant.putConstraints(0,0);
        plant.setEditableControlType(3);
        plant.setMetadata(new AuItemSelection.ResultListActionData(SHOW_PLANT,"Список заводов", "", ModelDescriptorsFactory.createTableDescriptor("PLANT_FILTER_SEARCH_LIST_DS"), "Открыть список заводов", 0));
        addColumn(plant, true);
    }
}
