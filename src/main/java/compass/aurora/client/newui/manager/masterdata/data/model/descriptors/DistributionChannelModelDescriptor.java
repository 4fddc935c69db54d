/*
 * Builds a one-field form over DistributionChannelModel that reads and writes the channel name.
 * Its metadata ties the SHOW_DISTR_CHANNEL action id to a nested table descriptor for the channel
 * search list. The nested descriptor is created in the constructor, so a reflection failure in the
 * factory call stops construction with one of the declared exceptions.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.data.model.DistributionChannelModel;
import compass.aurora.client.newui.widget.AuItemSelection;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

import java.lang.reflect.InvocationTargetException;

/**
 * Single editable distribution channel column whose metadata attaches a result-list action for
 * picking the channel.
 */
public class DistributionChannelModelDescriptor extends TableModelDescriptor {
    /**
     * Action id passed in the column metadata below; it is public so other code can match on it.
     */
    public  static final String SHOW_DISTR_CHANNEL = "SHOW_DISTR_CHANNEL";
    /**
     * Callers must handle these reflection exceptions. The constructor builds a nested table
     * descriptor by name through ModelDescriptorsFactory.
     */
    public DistributionChannelModelDescriptor(String pName) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        super(pName);

        //columns
        AuGridObjectPair field = new AuGridObjectPair("Канал сбыта", new ObjectAccessor() {
            // Only the channel name is shown; no code or other field of the model reaches the
            // form.
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((DistributionChannelModel) pObject).getName();
            }

            // The cast to String throws ClassCastException for any non-String edit, and null is
            // stored as is.
            @Override
            public void setValue(Object pObject, Object pValue) throws Exception {
                ((DistributionChannelModel) pObject).setName((String) pValue);
			}
		});
        // Width 120 matches CurrencyModelDescriptor, the other single-field picker form here.
        field.setTitleWidth(120);
        field.putConstraints(0,0);
        // The literal control type 3 is the same value CurrencyModelDescriptor uses for its picker
        // field.
        field.setEditableControlType(3);
        // The factory is named by its full package path here. The list comes from
        // MATDET_DISTR_CHANNEL_FILTER_SEARCH_LIST_DS; the third argument is empty and the last is
        // 0, as in the currency form.
        field.setMetadata(new AuItemSelection.ResultListActionData(SHOW_DISTR_CHANNEL,"Список каналов сбыта", "", compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory.createTableDescriptor(compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory.MATDET_DISTR_CHANNEL_FILTER_SEARCH_LIST_DS), "Открыть список каналов сбыта", 0));
        // Editable, so a chosen or typed name goes through the setValue above.
        addColumn(field, true);
    }
}
