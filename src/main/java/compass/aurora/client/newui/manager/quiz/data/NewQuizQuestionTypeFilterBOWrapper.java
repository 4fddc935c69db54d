/*
 * Offers a fixed set of question types, ids 1 to 4 with display labels, as a selectable list, and
 * returns the chosen one as a single model. convertToDataModelList must run before
 * convertToDataModel, because the single-model lookup searches the list built there.
 */
package compass.aurora.client.newui.manager.quiz.data;

import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.quiz.data.model.QuizQuestionTypeModel;
import compass.aurora.client.newui.manager.quiz.data.model.QuizQuestionTypeModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

import java.util.HashMap;
import java.util.Map;

public class NewQuizQuestionTypeFilterBOWrapper extends GenericAuroraBOWrapper {

    private Map<Integer, String> initMap;
    private QuizQuestionTypeModelList list;

    /**
     * Defaults to 0, which matches none of the ids 1 to 4, so the single-model lookup yields null
     * until setSelectedType is called.
     */
    private int selectedId;

    public NewQuizQuestionTypeFilterBOWrapper(){
        initMap = new HashMap<>();

        this.initMap.put(1, "Текст");
        this.initMap.put(2, "Выбор");
        this.initMap.put(3, "Оценка");
        this.initMap.put(4, "Да/Нет");
    }

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws Exception {
        // Ignores the business object and returns the model from the last built list whose id
        // equals selectedId, or null if none does.
        if (dataModelClassName.equalsIgnoreCase(QuizQuestionTypeModel.class.getName())){
            for ( DataModel model: list){
                if (model.getId() == selectedId){
                    return model;
                }
            }
        }

        return null;
    }

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) {
        // Builds a fresh list on every call from initMap and keeps it for later lookups, ignoring
        // the given business object list and class name.
        list = new QuizQuestionTypeModelList(OID.POSITIVE.toInt());

        for (Map.Entry<Integer, String> e: initMap.entrySet()){
            QuizQuestionTypeModel model = new QuizQuestionTypeModel(e.getKey());
            model.setName(e.getValue());

            list.add(model);
        }

        return list;
    }

    public void setSelectedType(int id){
        this.selectedId = id;
    }

    public int getSelectedId() {
        return selectedId;
    }
}
