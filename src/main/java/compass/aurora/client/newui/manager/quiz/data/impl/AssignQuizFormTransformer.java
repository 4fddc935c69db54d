/*
 * Backs a form for assigning quizzes to distributors, holding the distributors, the assigned quiz
 * list and the pool of unassigned quizzes, and exposing them through three table datasources. init
 * loads both lists with the criteria it is given, takes the distributors from the assigned list
 * and removes already assigned quizzes from the pool. assignQuiz and deleteAssignation move one
 * quiz between the two lists and flag both quiz tables as changed. refresh rebuilds a table from
 * the current lists, and save persists the assigned list.
 */
package compass.aurora.client.newui.manager.quiz.data.impl;

import compass.aurora.business.DistributorList;
import compass.aurora.business.quiz.AssignedQuizList;
import compass.aurora.business.quiz.Quiz;
import compass.aurora.business.quiz.QuizList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.quiz.data.model.DistributorToAssignQuizModelList;
import compass.aurora.client.newui.manager.quiz.data.model.QuizToAssignModel;
import compass.aurora.client.newui.manager.quiz.data.model.QuizToAssignModelList;
import compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors.POJODistributorToAssignQuizModelDescriptor;
import compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors.POJOQuizToAssignModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

public class AssignQuizFormTransformer extends AbstractTransformer {

    /**
     * Taken from the assigned-quiz list rather than loaded separately.
     */
    private DistributorList distributorList;
    private AssignedQuizList alreadyAssignedQuizList;
    /**
     * Starts as the full quiz list for the criteria, and becomes the pool once assigned quizzes
     * are filtered out.
     */
    private QuizList notAssignedQuizList;

    public AssignQuizFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;

        // The distributor table and the quiz tables use different POJO descriptors, and the two
        // quiz tables share one. Any other descriptor name returns null and registers nothing.
        if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORTOASSIGNQUIZMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);

            GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
            headerWrapper.setDescriptor(new POJODistributorToAssignQuizModelDescriptor());

            datasource.setWrapper(headerWrapper);

            putDatasource(datasource);

        } else if (descriptor.getDescriptorName().equalsIgnoreCase("ASSIGNEDQUIZLISTMODEL_MODEL_DS")
            || descriptor.getDescriptorName().equalsIgnoreCase("QUIZTOASSIGNMODEL_MODEL_DS")){

            datasource = new GenericDatasource(null, descriptor, this);

            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJOQuizToAssignModelDescriptor());

            datasource.setWrapper(centerWrapper);

            putDatasource(datasource);
        }

        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        // Each branch converts the list that matches the datasource's name into models and sets
        // them as its data. The lists are read as they stand, so moves show up on the next
        // refresh.
        Datasource datasource = getDatasource(dataSourceName);

        if (datasource.getName().equalsIgnoreCase("DISTRIBUTORTOASSIGNQUIZMODEL_MODEL_DS")){

            DistributorToAssignQuizModelList modelList = (DistributorToAssignQuizModelList) datasource.getWrapper()
                .convertToDataModelList(distributorList, DistributorToAssignQuizModelList.class.getName());

            datasource.setData(modelList);
        }

        if (datasource.getName().equalsIgnoreCase("ASSIGNEDQUIZLISTMODEL_MODEL_DS")){

            QuizToAssignModelList modelList = (QuizToAssignModelList) datasource.getWrapper()
                .convertToDataModelList(alreadyAssignedQuizList.getQuizList(), QuizToAssignModelList.class.getName());

            datasource.setData(modelList);
        }

        if (datasource.getName().equalsIgnoreCase("QUIZTOASSIGNMODEL_MODEL_DS")){

            QuizToAssignModelList modelList = (QuizToAssignModelList) datasource.getWrapper()
                .convertToDataModelList(notAssignedQuizList, QuizToAssignModelList.class.getName());

            datasource.setData(modelList);
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
    }

    @Override
    public void update(String dataSourceName, Object param) throws AuException {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    @Override
    public void save(String dataSourceName) throws Exception {
        // The assigned list is stored before the inherited save runs.
        objectStorage.saveBO(alreadyAssignedQuizList);
        super.save(dataSourceName);
    }

    @Override
    public void init(Object param) throws Exception{
        // The parameter must be an AuCriteria, and the same criteria select both quiz lists.
        AuCriteria receivedCriteria = (AuCriteria) param;

        // Order matters: the distributors are read from the assigned list, and filtering needs
        // both lists loaded.
        initFullQuizList(receivedCriteria);
        initAlreadyAssignedToDistributorsQuizList(receivedCriteria);
        initDistributorsList();
        filterAlreadyAssignedCommonQuizList();

        setDataChanged(true);
    }

    private void initFullQuizList(AuCriteria criteria) throws Exception{
        notAssignedQuizList = (QuizList) application.getObjectStorage()
            .get(QuizList.class.getName(), criteria);
    }

    private void initAlreadyAssignedToDistributorsQuizList(AuCriteria receivedCriteria) throws Exception{
        alreadyAssignedQuizList = (AssignedQuizList) objectStorage.get(AssignedQuizList.class.getName(), receivedCriteria);
    }

    private void initDistributorsList(){
        distributorList = alreadyAssignedQuizList.getDistributors();
    }

    private void filterAlreadyAssignedCommonQuizList(){
        // Removes from the pool every quiz whose OID is already in the assigned list, so a quiz is
        // not offered in both tables.
        for (Object o : notAssignedQuizList){

            OID quizId = ((Quiz)o).getOid();

            if (alreadyAssignedQuizList.getQuizList().containsOid(quizId)){
                notAssignedQuizList.removeOid(quizId);
            }
        }
    }

    public void assignQuiz(QuizToAssignModel model){
        // The model id is turned back into an OID to find the quiz in the source list.
        moveBetweenLists(notAssignedQuizList, alreadyAssignedQuizList.getQuizList(), new OID(model.getId()));
    }

    public void deleteAssignation(QuizToAssignModel model){
        moveBetweenLists(alreadyAssignedQuizList.getQuizList(), notAssignedQuizList, new OID(model.getId()));
    }

    private void moveBetweenLists(BusinessObjectList listFrom, BusinessObjectList listTo, OID id){
        // The quiz is fetched and added to the target before it is removed from the source,
        // because the lookup needs it still present.
        listTo.add(listFrom.getBO(id));
        listFrom.removeOid(id);
        setDataChanged();
    }

    /**
     * Calls the inherited setDataChanged(false), then marks only the two quiz tables as changed.
     * The distributor table is left alone because moves never alter it.
     */
    private void setDataChanged(){
        setDataChanged(false);
        setDatasourceChanged("ASSIGNEDQUIZLISTMODEL_MODEL_DS");
        setDatasourceChanged("QUIZTOASSIGNMODEL_MODEL_DS");
    }

    /**
     * Needs the datasource to have been registered through makeDatasource, and its descriptor must
     * be a TableModelDescriptor.
     */
    private void setDatasourceChanged(String datasourceName){
        ((TableModelDescriptor) getDatasource(datasourceName).getDescriptor()).setModelChanged(true);
    }
}
