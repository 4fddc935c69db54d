/*
 * Backs a question-type filter with two datasources, one for the selected type and one for the
 * list of types, both built on the same wrapper. That wrapper holds the selected id. init prepares
 * the wrapper's list and selects type 1. refresh on the single-type datasource stores a picked
 * row's id as the selection and rebuilds that model. getSelectedQuestionType reads the selection
 * back. refresh finds its datasource by name, so makeDatasource must have registered that name
 * first.
 */
package compass.aurora.client.newui.manager.quiz.data.impl;

import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.quiz.data.NewQuizQuestionTypeFilterBOWrapper;
import compass.aurora.client.newui.manager.quiz.data.model.QuizModelDescriptorsFactory;
import compass.aurora.client.newui.manager.quiz.data.model.QuizQuestionTypeModel;
import compass.aurora.client.newui.manager.quiz.data.model.QuizQuestionTypeModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;

public class NewQuizQuestionTypeFilterTransformer extends AbstractTransformer {

    /**
     * Shared by both datasources and by getSelectedQuestionType, so a selection made in init or
     * refresh is what they all see.
     */
    private NewQuizQuestionTypeFilterBOWrapper wrapper = new NewQuizQuestionTypeFilterBOWrapper();

    public NewQuizQuestionTypeFilterTransformer(Application app, Object data) {
        super(app, data);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource dataSource = null;

        // A match on the single-type name returns at once. A name matching neither check falls
        // through and returns null.
        if (descriptor.getDescriptorName().equalsIgnoreCase(QuizModelDescriptorsFactory.QUIZ_QUESTION_TYPE_MODEL_MODEL_DS)) {
            dataSource = new GenericDatasource(null, descriptor, this);
            dataSource.setWrapper(wrapper);
            putDatasource(dataSource);
            return dataSource;
        }

        if (descriptor.getDescriptorName().equalsIgnoreCase(QuizModelDescriptorsFactory.QUIZ_QUESTION_TYPE_LIST_MODEL_MODEL_DS)) {
            dataSource = new GenericDatasource(null, descriptor, this);
            dataSource.setWrapper(wrapper);
            putDatasource(dataSource);
        }
        return dataSource;
    }


    @Override
    public void refresh(String dataSourceName, Object rowItem) throws Exception {
        // A null row leaves both datasources as they were.
        if (rowItem == null) {
            return;
        }

        Datasource ds = getDatasource(dataSourceName);

        if (dataSourceName.equalsIgnoreCase(QuizModelDescriptorsFactory.QUIZ_QUESTION_TYPE_MODEL_MODEL_DS)) {
            // For example, a row with id 3 makes 3 the selection. A row of another type keeps the
            // old selection, but the model is still rebuilt.
            if (rowItem instanceof QuizQuestionTypeModel) {
                wrapper.setSelectedType(((QuizQuestionTypeModel) rowItem).getId());
            }
            // The null source means the wrapper builds the model from the state it holds.
            ds.setData(wrapper.convertToDataModel(null, QuizQuestionTypeModel.class.getName()));
        } else if (dataSourceName.equalsIgnoreCase(QuizModelDescriptorsFactory.QUIZ_QUESTION_TYPE_LIST_MODEL_MODEL_DS)) {
            ds.setData(wrapper.convertToDataModelList(null, QuizQuestionTypeModelList.class.getName()));
        }

    }

    @Override
    public void reload(String dataSourceName, Object rowItem) {

    }

    @Override
    public void validate(String dataSourceName) throws Exception {

    }

    @Override
    public void send(String tableName) {

    }

    @Override
    public void init(Object initParam) throws Exception {
        // The returned list is discarded; the call runs for its effect on the wrapper and comes
        // before the default selection of 1.
        wrapper.convertToDataModelList(null, QuizQuestionTypeModelList.class.getName());
        wrapper.setSelectedType(1);
    }

    /**
     * Gives 1 after init until a refresh with a QuizQuestionTypeModel row picks another id.
     */
    public int getSelectedQuestionType() {
        return wrapper.getSelectedId();
    }
}
