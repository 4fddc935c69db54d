/*
 * Backs an editable report form with two named datasources: a distributor header and a list of
 * report rows. init loads the report that matches the criteria passed in, attaches the current
 * period and records the logged-in user as editor. makeDatasource builds each datasource with a
 * wrapper chosen by descriptor name. refresh converts the loaded report into the header model or
 * the row list, and save reads the sales plan row back into the report and stores it. init must
 * run before refresh or save, since both read the report field.
 */
package compass.aurora.client.newui.manager.reporting.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.Period;
import compass.aurora.business.reporting.STAReport;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.reporting.data.STAReportBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.STADistributorModel;
import compass.aurora.client.newui.manager.reporting.data.model.STARowModel;
import compass.aurora.client.newui.manager.reporting.data.model.STARowModelList;
import compass.aurora.client.newui.manager.reporting.data.model.pojodescriptors.POJOSTADistributorModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;

public class ManagerSTAReportFormTransformer extends AbstractTransformer {
	private Distributor distributor;
	/**
	 * Loaded by init and shared by refresh, updatePeriodInfo and save; it stays null until init
	 * has run.
	 */
	private STAReport report;
	
	public ManagerSTAReportFormTransformer(Application application,
            Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        // Descriptor names are compared ignoring case; a name matching neither branch registers
        // nothing and returns null.
        if (descriptor.getDescriptorName().equalsIgnoreCase("STADISTRIBUTORMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
            // The header wrapper is given a POJO descriptor for the distributor model, while the
            // row wrapper below brings its own conversion logic.
            headerWrapper.setDescriptor(new POJOSTADistributorModelDescriptor());
            datasource.setWrapper(headerWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("STAROWMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            // refresh later casts this wrapper back to STAReportBOWrapper to reach
            // convertToDataModelList, so the two must stay paired.
            GenericAuroraBOWrapper centerWrapper = new STAReportBOWrapper();
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        // The two checks below are independent; a name that matches neither leaves the
        // datasource's data unchanged.
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("STADISTRIBUTORMODEL_MODEL_DS")) {
        	STADistributorModel model = 
        		(STADistributorModel)datasource.getWrapper().convertToDataModel(this.report.getDistributor(),
                		STADistributorModel.class.getName());
        	// Days passed and period name come from the report, not the distributor, so they are
        	// copied onto the model after conversion.
        	updatePeriodInfo(model);
        	datasource.setData(model);
        }

        if (datasource.getName().equalsIgnoreCase("STAROWMODEL_MODEL_DS")) {
        	STAReportBOWrapper wrap = (STAReportBOWrapper)datasource.getWrapper();
        	STARowModelList modelList = (STARowModelList)wrap.convertToDataModelList(this.report, STARowModelList.class.getName());
            
            datasource.setData(modelList);
        }
    }

    private void updatePeriodInfo(STADistributorModel model) {
    	model.setDaysPassed(this.report.getDaysPassedAsString());
    	model.setPeriodName(this.report.getPeriodName());
	}

    /**
     * delete, reload, update, validate and send do nothing for this form, so only init, refresh
     * and save affect the report.
     */
    public void delete(String dataSourceName, DataModel dataModel) throws AuException {	
	}

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
    }

    @Override
    public void update(String dataSourceName, Object param) throws AuException {	
    }

    @Override
    public void save(String dataSourceName) throws Exception {
        if (dataSourceName.equalsIgnoreCase("STAROWMODEL_MODEL_DS")) {
            GenericDatasource datasource = (GenericDatasource) getDatasource(dataSourceName);
            STARowModelList modelList = (STARowModelList)datasource.getData();
            // The sales plan is taken from the row at SALES_PLAN_INDEX of the list that refresh
            // built, so refresh must have run first.
            STARowModel model = (STARowModel)modelList.get(STAReportBOWrapper.SALES_PLAN_INDEX);
            
            // The row value is parsed as text: "1500.5" becomes 1500.5, while a non-numeric value
            // throws NumberFormatException and nothing is saved.
            report.setSalesPlan(Double.parseDouble(model.getValue()));
            
            application.getObjectStorage().saveBO(report);
        }
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }
    
    @Override
    public void init(Object param) throws Exception {
    	// param must be an AuCriteria, otherwise the cast throws ClassCastException.
    	AuCriteria criteria = (AuCriteria)param;
    	report = 
    		(STAReport)application.getObjectStorage().
    			get(STAReport.class.getName(), criteria);
    	
    	// The period looked up with Period.CURRENT replaces whatever period the loaded report
    	// carried.
    	Period period = (Period)application.getObjectStorage().get(Period.class.getName(),Period.CURRENT);
    	
    	report.setPeriod(period);
    	
    	report.setEditor(
    			application.getObjectStorage().
    				getAuthorizedUser().getUserAccount().getFullName());
    }
}
