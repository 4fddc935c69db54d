/*
 * Converts level business objects into level display models, either singly or as a whole list. The
 * single conversion reads the level code from a MatDetLevelBO and adds the description found
 * through MatDetLevel. The list conversion delegates to it for each item, so the mapping is
 * defined in one place. Both return null unless the requested class name and the object's type
 * match.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import compass.aurora.business.MatDetLevelBO;
import compass.aurora.business.MatDetLevelBOList;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLevelModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLevelModelList;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class MatDetControlLevelBOWrapper extends GenericAuroraBOWrapper
{
    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException,
            InstantiationException
    {
        // Both the class name, compared without case, and the runtime type must match; otherwise
        // null is returned and no cast is tried.
        if (dataModelClassName.equalsIgnoreCase(ManagerMatDetControlLevelModel.class.getName())
                && bo instanceof MatDetLevelBO)
        {
            MatDetLevelBO matDetLevelBO = (MatDetLevelBO) bo;

            // The model keeps the business object's oid, so each row can be matched to its stored
            // level.
            ManagerMatDetControlLevelModel model = new ManagerMatDetControlLevelModel(bo.getOidAsInt());
            String levelCode = matDetLevelBO.getLevel();
            model.setLevel(levelCode);
            // The result of getEnum is used directly, so every stored level code is expected to
            // resolve to a MatDetLevel.
            MatDetLevel matDetLevel = MatDetLevel.getEnum(levelCode);
            model.setLevelDescription(matDetLevel.getDescription());

            return model;
        }
        else
        {
            return null;
        }
    }

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList,
                                                String dataModelListClassName)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException,
            InstantiationException
    {
        // The list class name and a MatDetLevelBOList instance are both required; anything else
        // gives null.
        if (dataModelListClassName.equalsIgnoreCase(ManagerMatDetControlLevelModelList.class.getName())
                && boList instanceof MatDetLevelBOList)
        {
            MatDetLevelBOList matDetLevelBOList = (MatDetLevelBOList) boList;

            // The model list takes the oid of the business object list it came from.
            ManagerMatDetControlLevelModelList list = new ManagerMatDetControlLevelModelList(
                    matDetLevelBOList.getOidAsInt());

            // Items keep the order of getItems. Each is cast to MatDetLevelBO, so an item of
            // another type throws ClassCastException instead of being skipped. An item that passes
            // the cast also passes the type check in convertToDataModel, so no null ends up in the
            // list.
            for (BusinessObject bo : boList.getItems())
            {
                MatDetLevelBO matDetLevelBO = (MatDetLevelBO) bo;

                ManagerMatDetControlLevelModel model = (ManagerMatDetControlLevelModel) this.convertToDataModel(
                        matDetLevelBO, ManagerMatDetControlLevelModel.class.getName());

                list.add(model);
            }

            return list;
        }
        else
        {
            return null;
        }
    }
}
