/*
 * Feeds a read-only quiz preview through two datasources. One shows distributor info from a sample
 * distributor, converted by a generic wrapper with a POJO descriptor. The other shows the quiz's
 * questions through the question wrapper. init must run before refresh, because it sets the quiz
 * and builds the distributor that refresh converts. reload, validate and send do nothing.
 */
package compass.aurora.client.newui.manager.quiz.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorDivision;
import compass.aurora.business.quiz.Quiz;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.quiz.data.ViewQuizQuestionsBOWrapper;
import compass.aurora.client.newui.manager.quiz.data.model.QuizModelDescriptorsFactory;
import compass.aurora.client.newui.manager.quiz.data.model.ViewQuizDistributorInfoModel;
import compass.aurora.client.newui.manager.quiz.data.model.ViewQuizQuestionModelList;
import compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors.POJODistributorQuizDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

public class ViewQuizFormTransformer extends AbstractTransformer {

    /**
     * Set only in init; refreshing the question datasource calls getQuestions on it.
     */
    private Quiz quiz;
    /**
     * Built in memory by createPreviewDistributor during init, not loaded from storage.
     */
    private Distributor distributor;
    /**
     * Gets the quiz in init and serves as the wrapper of the question datasource.
     */
    private ViewQuizQuestionsBOWrapper wrapper = new ViewQuizQuestionsBOWrapper();


    public ViewQuizFormTransformer(Application app, Object data) {
        super(app, data);
    }


    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource dataSource = null;

        // The two names differ, so at most one branch runs. The distributor datasource gets its
        // own new generic wrapper, and an unmatched name returns null.
        if (descriptor.getDescriptorName().equalsIgnoreCase(QuizModelDescriptorsFactory.VIEW_QUIZ_DISTRIBUTOR_INFO_MODEL_DS)) {
            dataSource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper distributorBOWrapper = new GenericAuroraBOWrapper();
            distributorBOWrapper.setDescriptor(new POJODistributorQuizDescriptor());
            dataSource.setWrapper(distributorBOWrapper);
            putDatasource(dataSource);
        }

        if (descriptor.getDescriptorName().equalsIgnoreCase(QuizModelDescriptorsFactory.VIEW_QUIZ_QUESTION_ANSWER_VARIANT_MODEL_DS)) {
            dataSource = new GenericDatasource(null, descriptor, this);
            dataSource.setWrapper(wrapper);
            putDatasource(dataSource);
        }
        return dataSource;
    }

    @Override
    public void refresh(String dataSourceName, Object rowItem) throws Exception {
        Datasource ds = getDatasource(dataSourceName);
        // Compares the datasource's own name and converts through the wrapper that makeDatasource
        // attached to it.
        if (ds.getName().equalsIgnoreCase(QuizModelDescriptorsFactory.VIEW_QUIZ_DISTRIBUTOR_INFO_MODEL_DS)) {
            ds.setData(ds.getWrapper().convertToDataModel(distributor, ViewQuizDistributorInfoModel.class.getName()));
        } else if (ds.getName().equalsIgnoreCase(QuizModelDescriptorsFactory.VIEW_QUIZ_QUESTION_ANSWER_VARIANT_MODEL_DS)) {
            // The question wrapper turns the quiz's questions into one mixed
            // ViewQuizQuestionModelList.
            ds.setData(ds.getWrapper().convertToDataModelList(quiz.getQuestions(), ViewQuizQuestionModelList.class.getName()));
        }
    }

    @Override
    public void reload(String s, Object o) throws Exception {

    }

    @Override
    public void validate(String tableName) throws Exception {

    }

    @Override
    public void send(String tableName) throws Exception {

    }

    @Override
    public void init(Object initParam) throws Exception {
        // initParam is either the Quiz itself or an AuCriteria whose "OID" criterion holds the
        // quiz's OID. Any other type fails the cast with a ClassCastException.
        if (initParam instanceof Quiz) {
            quiz = (Quiz) initParam;
        } else {
            quiz = (Quiz) objectStorage.get(Quiz.class.getName(), (OID) ((AuCriteria) initParam).getObjectCriterion("OID"));
        }
        // The wrapper has to hold the quiz before the question datasource is refreshed.
        wrapper.setQuiz(quiz);
        distributor = createPreviewDistributor();
    }

    /**
     * Builds a distributor with OID 1, fixed names, a fixed SAP code and division "DD", so the
     * preview shows sample details without a storage lookup.
     */
    private Distributor createPreviewDistributor(){
        Distributor distributor = new Distributor(new OID(1));
        distributor.setNationalName("Любитель опросов");
        distributor.setSapCode("QQQQQQ");
        distributor.setName("Любитель опросов");
        distributor.setInternationalName("Любитель опросов");
        distributor.setDistributorDivision(new DistributorDivision("DD"));
        return distributor;
    }
}
