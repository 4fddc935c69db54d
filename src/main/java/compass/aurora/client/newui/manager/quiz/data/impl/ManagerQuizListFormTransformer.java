/*
 * Backs the manager's quiz list. init loads the QuizList returned for an empty AuCriteria, and
 * refresh converts that list into a QuizModelList for the single QUIZMODEL_MODEL_DS data source.
 * removeQuiz deletes a quiz in storage but leaves the loaded list as it is, so the deleted quiz
 * stays in the model until init runs again.
 */
package compass.aurora.client.newui.manager.quiz.data.impl;

import compass.aurora.business.quiz.Quiz;
import compass.aurora.business.quiz.QuizList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.quiz.data.model.QuizModelList;
import compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors.POJOQuizModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

public class ManagerQuizListFormTransformer extends AbstractTransformer {
    private QuizList quizList;

    public ManagerQuizListFormTransformer(Application application, Object param) {
        super(application, param);
    }

    /**
     * Only the name QUIZMODEL_MODEL_DS, matched ignoring case, yields a data source. Any other
     * name returns null.
     */
    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;

        if (descriptor.getDescriptorName().equalsIgnoreCase("QUIZMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJOQuizModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        }

        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        // Other data source names are ignored. The whole list is converted again on each call.
        if (datasource.getName().equalsIgnoreCase("QUIZMODEL_MODEL_DS")) {
            QuizModelList modelList = (QuizModelList) datasource.getWrapper().convertToDataModelList(quizList, QuizModelList.class.getName());
            datasource.setData(modelList);
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    @Override
    public void init(Object param) throws Exception {
        AuCriteria criteria = new AuCriteria();

        quizList = (QuizList) objectStorage.get(QuizList.class.getName(), criteria);
    }

    /**
     * The id is wrapped in an OID and deleted directly in storage.
     */
    public void removeQuiz(int id) throws Exception {
        objectStorage.delete(Quiz.class.getName(), new OID(id));
    }
}
