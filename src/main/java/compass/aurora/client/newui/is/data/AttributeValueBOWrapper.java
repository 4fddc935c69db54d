/*
 * Turns an Attribute business object's values into an AttributeValueModelList, one
 * AttributeValueModel per value, each tagged with the same caller-supplied field position.
 */
package compass.aurora.client.newui.is.data;

import compass.aurora.business.is.Attribute;
import compass.aurora.business.is.AttributeValue;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.is.data.model.AttributeValueModel;
import compass.aurora.client.newui.is.data.model.AttributeValueModelList;

import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class AttributeValueBOWrapper extends GenericAuroraBOWrapper {

    /**
     * The list takes the attribute's id and each model takes its value's id, so an attribute with
     * no values yields an empty list carrying that id.
     */
    public DataModelList convertToDataModelList(Attribute businessObject, int fieldPos)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {

        AttributeValueModelList dataModelList = new AttributeValueModelList(businessObject.getOidAsInt());
        for (AttributeValue attributeValue : businessObject.getValues()) {
            AttributeValueModel attributeValueModel = new AttributeValueModel(attributeValue.getOidAsInt());
            attributeValueModel.setAttrId(attributeValue.getAttrId());
            attributeValueModel.setValue(attributeValue.getValue());
            attributeValueModel.setPositionNumber(attributeValue.getPositionNumber());
            // fieldPos is the same for every item, while positionNumber comes from each value.
            attributeValueModel.setFieldPos(fieldPos);
            dataModelList.add(attributeValueModel);
        }
        return dataModelList;
    }
}
