/*
 * Backs a manager's stock-days table: it builds a StockDayList from the criteria it is given,
 * converts it into rows, and feeds two named datasources, a header holding the interval and
 * refresh time and a center table with one column per day. init or reload calls buildStockDays,
 * which either loads a stored list by OID or has the server assemble a fresh one, then rebuilds
 * stockDayRowsList; refresh then pushes the header model or the rows, rebuilding the center
 * columns first. The UI records the chosen cell through setSelectedModel, and the check methods
 * validate it before deleteDay, the report delete methods or the unlock methods act on storage.
 * stockDayList, stockDayRowsList and selectedModel are state shared between these methods.
 */
package compass.aurora.client.newui.manager.stock.data.impl;

import compass.aurora.business.DistributorList;
import compass.aurora.business.Interval;
import compass.aurora.business.stock.SocratReport;
import compass.aurora.business.stock.StockDay;
import compass.aurora.business.stock.StockDayList;
import compass.aurora.business.stock.StockDayListServer;
import compass.aurora.business.stock.StockReport;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.stock.data.StockDayBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModel;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModelList;
import compass.aurora.client.newui.manager.stock.data.model.StockDayRowsList;
import compass.aurora.client.newui.manager.stock.data.model.StockDaysHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.descriptors.FixedTableColumn;
import compass.aurora.client.newui.manager.stock.data.model.pojodescriptors.POJOStockDayListModelDescriptor;
import compass.aurora.client.newui.widget.impl.ManagerFormDirector;
import compass.aurora.client.newui.widget.renderers.StockReportTableCellRenderer;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.employee.stock.actions.NoReportsException;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.StringUtil;
import core.aurora.service.datatypes.AuDate;

public class ManagerStockDaysListFormTransformer extends AbstractTransformer {

	/**
	 * Set only by buildStockDays and edited in place by delete and update; refresh and
	 * updateDescriptor dereference it, so a build must have run first.
	 */
	private StockDayList stockDayList;
	/**
	 * Row form of stockDayList, one StockDayModelList per row; rebuilt only at the end of
	 * buildStockDays, so edits made through delete or update reach the table only after a rebuild.
	 */
	private StockDayRowsList stockDayRowsList;
	private DistributorList distributorList;
	/**
	 * Cell last chosen in the table; every check method reads it, and the later checks assume it
	 * is already known to be non-null with a date.
	 */
	private StockDayModel selectedModel;
	/**
	 * Sentinel value of the OID criterion telling buildStockDays to skip the stored list and ask
	 * the server for a fresh one.
	 */
	private final String NOT_USE_CACHED_REPORTS = "-9999";
	
	public StockDayList getStockDayList() {
		return stockDayList;
	}

	public ManagerStockDaysListFormTransformer(Application application, Object param) {
		super(application,param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Stays null when the descriptor name matches neither known datasource, so callers get
		// null for unknown names.
		GenericDatasource dataSource = null;
		
		// Header Table Model 
		if(descriptor.getDescriptorName().equalsIgnoreCase("STOCKDAYSHEADERMODEL_MODEL_DS")) {
			dataSource = new GenericDatasource(null, descriptor, this);
			
			GenericAuroraBOWrapper headerDataWrapper = new GenericAuroraBOWrapper();
			// The header has no column descriptor; its single StockDaysHeaderModel is set directly
			// in refresh.
			headerDataWrapper.setDescriptor(null);
			dataSource.setWrapper(headerDataWrapper);
			// Registering the datasource lets refresh, update and updateDescriptor find it later
			// through getDatasource.
			this.putDatasource(dataSource);
		}
		
		// Center Table Model 
		if(descriptor.getDescriptorName().equalsIgnoreCase("STOCKDAYLISTMODEL_MODEL_DS")) {
			dataSource = new GenericDatasource(null, descriptor, this);
		
			GenericAuroraBOWrapper centerDataWrapper = new GenericAuroraBOWrapper();
			// Starts from a POJO descriptor; updateDescriptor replaces all its columns on every
			// refresh to match the current interval.
			centerDataWrapper.setDescriptor(new POJOStockDayListModelDescriptor());
			dataSource.setWrapper(centerDataWrapper);
			this.putDatasource(dataSource);
		}

		return dataSource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);

		if(datasource.getName().equalsIgnoreCase("STOCKDAYSHEADERMODEL_MODEL_DS")) {
			StockDaysHeaderModel stockDaysHeaderModel = new StockDaysHeaderModel(1);
			// Both interval bounds use the pattern dd.MM.yyyy and are joined by a spaced dash; the
			// refresh time below also carries hours and minutes.
			stockDaysHeaderModel.setInterval(stockDayList.getInterval().getStartDate().format("dd.MM.yyyy")+
					" - "+
					stockDayList.getInterval().getFinishDate().format("dd.MM.yyyy"));
			stockDaysHeaderModel.setRefreshDateTime(stockDayList.getRefreshDatetime().format("dd.MM.yyyy HH:mm"));
			datasource.setData(stockDaysHeaderModel);
		}
		
		if(datasource.getName().equalsIgnoreCase("STOCKDAYLISTMODEL_MODEL_DS"))	{
			// Columns are rebuilt before the data is set because each day column reads the row
			// element at its own index, and the interval may differ from the last build.
			updateDescriptor();
			datasource.setData(stockDayRowsList.getStockDayModelLists());
		}
	}

	public void delete(String dataSourceName, DataModel dataModel)
			throws AuException {
		
		// A null model means nothing is selected, so the call does nothing.
		if (dataModel == null) {
			return;
		}
		if (dataSourceName.equalsIgnoreCase("STOCKDAYLISTMODEL_MODEL_DS")) {
			// Integer.valueOf throws NumberFormatException for a non-numeric id. Storage is
			// deleted first, so if that call throws, the cached list keeps the entry.
			application.getObjectStorage().delete(StockDay.class.getName(), new OID(Integer.valueOf(dataModel.getId())));
			stockDayList.removeOid(new OID(Integer.valueOf(dataModel.getId())));
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// Ignores its own param and rebuilds from this.param; because buildStockDays overwrites
		// the OID criterion with the sentinel, a criteria object that was already used to load a
		// stored list takes the server path on the next build.
		buildStockDays(this.param);
	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException {
		
		// param must be an Integer or null; any other type fails this cast with
		// ClassCastException, and null skips the update.
		Integer id = (Integer)param;
		Datasource datasource = getDatasource(dataSourceName);
		if(datasource.getName().equalsIgnoreCase("STOCKDAYLISTMODEL_MODEL_DS") && (id != null))	{
			// Removing before adding replaces the stale copy with the freshly loaded object
			// instead of keeping both; only stockDayList changes here, not stockDayRowsList.
			stockDayList.removeOid(new OID(id));
			StockDay bo = (StockDay) application.getObjectStorage().get(StockDay.class.getName(), new OID(id));
			
			stockDayList.addBO(bo);
		}
	}

	/**
	 * No validation is done for these datasources; the call returns at once.
	 */
	@Override
	public void validate(String dataSourceName) throws Exception {
		
	}

	/**
	 * Nothing is sent for these datasources; the call returns at once.
	 */
	@Override
	public void send(String dataSourceName) throws Exception {
		
	}
	
	/**
	 * Rejects a missing selection, a plain-text cell or a cell without a date, all with the same
	 * message, so that deleteDay only receives a model with a date.
	 */
	public void checkDayForDeletion() throws AuErrorException{
		if (selectedModel == null) {
			throw new AuErrorException("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0442\u0447\u0435\u0442\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0434\u043b\u044f \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u044f.");
		}
		
		if (selectedModel.getType() == StockDayModel.CELL_TYPE_PLAIN_TEXT) {
			throw new AuErrorException("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0442\u0447\u0435\u0442\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0434\u043b\u044f \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u044f.");
		}
		
		if (selectedModel.getDate() == null) {
			throw new AuErrorException("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0442\u0447\u0435\u0442\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0434\u043b\u044f \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u044f.");
		}
	}
	
	/**
	 * Same three checks as checkDayForDeletion with its own message, plus a fourth that rejects
	 * Socrat cells flagged as dummy.
	 */
	public void checkReportForDeletion() throws AuErrorException{
		if (selectedModel == null) {
			throw new AuErrorException("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0442\u0447\u0435\u0442 \u0434\u043b\u044f \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u044f.");
		}
		
		if (selectedModel.getType() == StockDayModel.CELL_TYPE_PLAIN_TEXT) {
			throw new AuErrorException("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0442\u0447\u0435\u0442 \u0434\u043b\u044f \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u044f.");
		}
			
		if (selectedModel.getDate() == null) {
			throw new AuErrorException("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0442\u0447\u0435\u0442 \u0434\u043b\u044f \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u044f.");
		}

		if (selectedModel.getType() == StockDayModel.CELL_TYPE_REPORT_SOCRAT && selectedModel.isDummy()) {
			throw new AuErrorException("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0442\u0447\u0435\u0442 \u0434\u043b\u044f \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u044f.");
		}
	}
	
	/**
	 * Dereferences selectedModel, its date and its last report date without null checks, so
	 * checkReportForDeletion should pass first. For stock and Socrat report cells it throws when
	 * getLastReportDate().minusDate(getDate()) is positive, naming the distributor, the last
	 * report date and the selected date; zero or less passes, and other cell types are not
	 * checked.
	 */
	public void onDeletionlastReportCheck() throws AuErrorException{

		if (selectedModel.getType() == StockDayModel.CELL_TYPE_REPORT_STOCK) {
		if(selectedModel.getLastReportDate().minusDate(selectedModel.getDate())>0){
			throw new AuErrorException("\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u0439 \u043e\u0442\u0447\u0435\u0442\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0434\u0438\u0441\u0442\u0440\u0438\u0431\u044c\u044e\u0442\u043e\u0440\u0430 " + selectedModel.getDistributorName()+" - " +selectedModel.getLastReportDate().toString() + "."+
				"\n\u041f\u0435\u0440\u0435\u0434 \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u0435\u043c \u041e\u0442\u0447\u0435\u0442\u0430 \u043e \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0438 \u0442\u043e\u0432\u0430\u0440\u0430 \u0437\u0430 "+selectedModel.getDate().toString()+" \u0443\u0434\u0430\u043b\u0438\u0442\u0435 \u0432\u0441\u0435 \u043f\u043e\u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0435 \u043e\u0442\u0447\u0435\u0442\u043d\u044b\u0435 \u0434\u043d\u0438.");
		}} else if (selectedModel.getType() == StockDayModel.CELL_TYPE_REPORT_SOCRAT) {
			if(selectedModel.getLastReportDate().minusDate(selectedModel.getDate())>0){
				throw new AuErrorException("\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u0439 \u043e\u0442\u0447\u0435\u0442\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0434\u0438\u0441\u0442\u0440\u0438\u0431\u044c\u044e\u0442\u043e\u0440\u0430 " + selectedModel.getDistributorName()+" - " +selectedModel.getLastReportDate().toString() + "."+
						"\n\u041f\u0435\u0440\u0435\u0434 \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u0435\u043c \u041e\u0442\u0447\u0435\u0442\u0430 \u043f\u043e \u0441\u043e\u0431\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u043c\u0443 \u0441\u043a\u043b\u0430\u0434\u0443 \u0437\u0430 "+selectedModel.getDate().toString()+" \u0443\u0434\u0430\u043b\u0438\u0442\u0435 \u0432\u0441\u0435 \u043f\u043e\u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0435 \u043e\u0442\u0447\u0435\u0442\u043d\u044b\u0435 \u0434\u043d\u0438.");
			} 
		}
	}
	
	/**
	 * Same rule as onDeletionlastReportCheck with unlock wording; it likewise assumes
	 * checkReportForUnlocking has already confirmed a selection with a date.
	 */
	public void onUnlockinglastReportCheck() throws AuErrorException{
		
		if (selectedModel.getType() == StockDayModel.CELL_TYPE_REPORT_STOCK) {
		if(selectedModel.getLastReportDate().minusDate(selectedModel.getDate())>0) {
			throw new AuErrorException("\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u0439 \u043e\u0442\u0447\u0435\u0442\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0434\u0438\u0441\u0442\u0440\u0438\u0431\u044c\u044e\u0442\u043e\u0440\u0430 " + selectedModel.getDistributorName()+" - " +selectedModel.getLastReportDate().toString() + "."+
				"\n\u041f\u0435\u0440\u0435\u0434 \u0440\u0430\u0437\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435\u043c \u041e\u0442\u0447\u0435\u0442\u0430 \u043e \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0438 \u0442\u043e\u0432\u0430\u0440\u0430 \u0437\u0430 "+selectedModel.getDate().toString()+" \u0443\u0434\u0430\u043b\u0438\u0442\u0435 \u0432\u0441\u0435 \u043f\u043e\u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0435 \u043e\u0442\u0447\u0435\u0442\u043d\u044b\u0435 \u0434\u043d\u0438.");
			}} else if (selectedModel.getType() == StockDayModel.CELL_TYPE_REPORT_SOCRAT) {
			
			   if(selectedModel.getLastReportDate().minusDate(selectedModel.getDate())>0){
					throw new AuErrorException("\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u0439 \u043e\u0442\u0447\u0435\u0442\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0434\u0438\u0441\u0442\u0440\u0438\u0431\u044c\u044e\u0442\u043e\u0440\u0430 " + selectedModel.getDistributorName()+" - " +selectedModel.getLastReportDate().toString() + "."+
					"\n\u041f\u0435\u0440\u0435\u0434 \u0440\u0430\u0437\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435\u043c \u041e\u0442\u0447\u0435\u0442\u0430 \u043f\u043e \u0441\u043e\u0431\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u043c\u0443 \u0441\u043a\u043b\u0430\u0434\u0443 \u0437\u0430 "+selectedModel.getDate().toString()+" \u0443\u0434\u0430\u043b\u0438\u0442\u0435 \u0432\u0441\u0435 \u043f\u043e\u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0435 \u043e\u0442\u0447\u0435\u0442\u043d\u044b\u0435 \u0434\u043d\u0438.");
			} 
		}
	}
	
	/**
	 * Applies only to stock report cells: a non-null sibling blocks deletion, and the message
	 * carries the distributor name, the address passed through StringUtil.wrap with 150 and a
	 * newline, and the selected date twice. Socrat cells pass unchecked.
	 */
	public void deleteReportExistenceCheck() throws AuErrorException {
		if (selectedModel.getType() == StockDayModel.CELL_TYPE_REPORT_STOCK) {
		if (selectedModel.getSibling() != null) {
			throw new AuErrorException(
					"\u0423 \u0434\u0438\u0441\u0442\u0440\u0438\u0431\u044c\u044e\u0442\u043e\u0440\u0430 "
					+ selectedModel.getDistributorName()
					+ " \u043f\u043e \u0441\u043a\u043b\u0430\u0434\u0443 \n"
					+ StringUtil.wrap(selectedModel.getAddressName(), 150, "\n", true)
					+ "\n\u0437\u0430 "
					+ selectedModel.getDate().toString()
					+ " \u0441\u043e\u0437\u0434\u0430\u043d \u041e\u0442\u0447\u0435\u0442 \u043f\u043e \u0441\u043e\u0431\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u043c\u0443 \u0441\u043a\u043b\u0430\u0434\u0443.\n\u041f\u0435\u0440\u0435\u0434 \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u0435\u043c \u041e\u0442\u0447\u0435\u0442\u0430 \u043e \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0438 \u0442\u043e\u0432\u0430\u0440\u0430 \u0437\u0430 "
					+ selectedModel.getDate().toString()
					+ " \u0443\u0434\u0430\u043b\u0438\u0442\u0435 \u0441\u043e\u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0443\u044e\u0449\u0438\u0439 \u041e\u0442\u0447\u0435\u0442 \u043f\u043e \u0441\u043e\u0431\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u043c\u0443 \u0441\u043a\u043b\u0430\u0434\u0443.");
		}
		} 

	}
	
	/**
	 * Unlock counterpart of deleteReportExistenceCheck, with the same sibling rule and the same
	 * stock-only scope.
	 */
	public void unlockReportExistenceCheck() throws AuErrorException {
		if (selectedModel.getType() == StockDayModel.CELL_TYPE_REPORT_STOCK) {
		if (selectedModel.getSibling() != null) {
			throw new AuErrorException(
					"\u0423 \u0434\u0438\u0441\u0442\u0440\u0438\u0431\u044c\u044e\u0442\u043e\u0440\u0430 " + selectedModel.getDistributorName()
					+ " \u043f\u043e \u0441\u043a\u043b\u0430\u0434\u0443 \n"
					+ StringUtil.wrap(selectedModel.getAddressName(), 150, "\n", true)
					+ "\n \u0437\u0430 "
					+ selectedModel.getDate().toString()
					+ " \u0441\u043e\u0437\u0434\u0430\u043d \u041e\u0442\u0447\u0435\u0442 \u043f\u043e \u0441\u043e\u0431\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u043c\u0443 \u0441\u043a\u043b\u0430\u0434\u0443.\n\u041f\u0435\u0440\u0435\u0434 \u0440\u0430\u0437\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435\u043c \u041e\u0442\u0447\u0435\u0442\u0430 \u043e \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0438 \u0442\u043e\u0432\u0430\u0440\u0430 \u0437\u0430 "
					+ selectedModel.getDate().toString()
					+ " \u0443\u0434\u0430\u043b\u0438\u0442\u0435 \u0441\u043e\u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0443\u044e\u0449\u0438\u0439 \u041e\u0442\u0447\u0435\u0442 \u043f\u043e \u0441\u043e\u0431\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u043c\u0443 \u0441\u043a\u043b\u0430\u0434\u0443.");
		}
		} 
	}

	/**
	 * Deletes by criteria on DistributorId and the date's toString form rather than by OID, so
	 * whatever StockDay objects storage matches for that distributor and date go; stockDayList is
	 * not touched here.
	 */
	public void deleteDay(StockDayModel stockDayModel) throws AuException {
		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("DistributorId", String.valueOf(stockDayModel
				.getDistributorId()));
		criteria.setCriterion("Date", stockDayModel.getDate().toString());

		application.getObjectStorage().delete(StockDay.class.getName(),
				criteria);
	}

	/**
	 * Deletes the StockReport whose OID is the model's report id and returns true;
	 * deleteSocratReport does the same with the SocratReport class name.
	 */
	public boolean deleteStockReport(StockDayModel stockDayModel)
			throws AuException {

		OID deletedOid = new OID(stockDayModel.getReportId());
		if (deletedOid != null) {
			application.getObjectStorage().delete(
					StockReport.class.getName(),
					new OID(stockDayModel.getReportId()));
			return true;
		}

		throw new AuErrorException("Error! No id for deleting report.");
	}

	public boolean deleteSocratReport(StockDayModel stockDayModel)
			throws AuException {

		OID deletedOid = new OID(stockDayModel.getReportId());
		if (deletedOid != null) {
			application.getObjectStorage().delete(
					SocratReport.class.getName(),
					new OID(stockDayModel.getReportId()));
			return true;
		}

		throw new AuErrorException("Error! No id for deleting report.");
	}
	
	/**
	 * Rebuilds the center columns from scratch: code (width 100), distribution channel (width 30)
	 * and name (width 200), then one data column per interval day, all drawn by
	 * StockReportTableCellRenderer.
	 */
	private void updateDescriptor() {
	
		Datasource datasource  = getDatasource("STOCKDAYLISTMODEL_MODEL_DS");
		
		TableModelDescriptor descriptor = (TableModelDescriptor)datasource.getDescriptor();
		descriptor.removeAllColumns();
		// Each accessor casts the row to StockDayModelList, so rows set on this datasource must be
		// of that type.
		FixedTableColumn sapcodeColumn = new FixedTableColumn(Glossary.get("glossary.code"), new ObjectAccessor() {

			@Override
			public Object getValue(Object obj) throws Exception {
				return((StockDayModelList)obj).getSapcode();
			}} , false );
		sapcodeColumn.setPreferredWidth(100);
		
		descriptor.addColumn(sapcodeColumn, new StockReportTableCellRenderer());
		
		FixedTableColumn distributionChannelColumn = new FixedTableColumn(Glossary.get("glossary.distributionchannel"), new ObjectAccessor() {

			@Override
			public Object getValue(Object obj) throws Exception {
				return((StockDayModelList)obj).getDistributionChannel();
			}} , false );
		distributionChannelColumn.setPreferredWidth(30);		
		
		descriptor.addColumn(distributionChannelColumn, new StockReportTableCellRenderer());
		
		FixedTableColumn nameColumn = new FixedTableColumn(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {

			@Override
			public Object getValue(Object obj) throws Exception {
				return((StockDayModelList)obj).getName();
			}} , false );
		nameColumn.setPreferredWidth(200);

		descriptor.addColumn(nameColumn, new StockReportTableCellRenderer());
		
		// One data column per day of the interval
		int i = 0;
		for (final Object o : stockDayList.getInterval()) {
			final Interval.Day day =(Interval.Day)o;
	
			// The counter is copied into a final local so each anonymous accessor keeps its own
			// index, e.g. the third day column always reads element 2.
			final int finalI = i;
			FixedTableColumn reportDayColumn = new FixedTableColumn(day.getDate().toString(), new ObjectAccessor() {

				@Override
				public Object getValue(Object obj) throws Exception {
					StockDayModel stockDayModel = (StockDayModel) ((StockDayModelList)obj).get(finalI);
					return stockDayModel.getTotalSum();
				}} , true );
			
			// Marks the per-day columns as data columns, unlike the three fixed columns before
			// them.
			reportDayColumn.setDataColumn(true);
			
			descriptor.addColumn(reportDayColumn, new StockReportTableCellRenderer());
			i++;
		}
	}
	
	public StockDayModel getSelectedModel() {
		return selectedModel;
	}

	public void setSelectedModel(StockDayModel selectedModel) {
		this.selectedModel = selectedModel;
	}

	/**
	 * Expects an AuCriteria; any OID criterion other than the sentinel selects a stored
	 * StockDayList by that integer OID, otherwise the server assembles a new list from the same
	 * criteria.
	 */
	private void buildStockDays(Object param) throws Exception {
		
		AuCriteria criteria = (AuCriteria)param;
		
		if (!criteria.getCriterion("OID").equalsIgnoreCase(NOT_USE_CACHED_REPORTS)){
			stockDayList = (StockDayList)application.getObjectStorage().get(StockDayList.class.getName(), new OID(criteria.getIntCriterion("OID")));
			// Overwriting the criterion makes the next build with this criteria object go to the
			// server instead of returning the stored list again.
			criteria.setCriterion("OID", NOT_USE_CACHED_REPORTS);
		} else {
			stockDayList = new StockDayList();
			application.getObjectStorage().setTimeout(999);
			// The server object is read with the full criteria, turned into a StockDayList and
			// then removed from storage, so it does not remain there.
			StockDayListServer serverList = (StockDayListServer)application.getObjectStorage().get(StockDayListServer.class.getName(), criteria);
			// The interval bounds come from the DateFrom and DateTo criteria as AuDate parses
			// them.
			AuDate startDate = new AuDate(criteria.getCriterion("DateFrom"));
			AuDate finishDate = new AuDate(criteria.getCriterion("DateTo"));
			stockDayList = serverList.createStockDayList();
			application.getObjectStorage().remove(StockDayListServer.class.getName(), serverList.getOid());
			stockDayList.setInterval(startDate,finishDate);
			stockDayList.initRefreshDatetime();
			// The list is stored and its refresh time set before the empty check, so a
			// NoReportsException still leaves the new list stored and assigned to stockDayList,
			// while stockDayRowsList keeps its previous value.
			application.getObjectStorage().add(stockDayList);

			if (!stockDayList.isAnyStockDay())
				throw new NoReportsException(
						"\u0414\u043b\u044f \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u044b\u0445 \u0434\u0438\u0441\u0442\u0440\u0438\u0431\u044c\u044e\u0442\u043e\u0440\u043e\u0432 \u0432 \u0443\u043a\u0430\u0437\u0430\u043d\u043d\u044b\u0439 \u0438\u043d\u0442\u0435\u0440\u0432\u0430\u043b \u043d\u0435\u0442 \u043e\u0442\u0447\u0435\u0442\u043e\u0432.");
		}
		
		// Both branches end here: the current distributor list from ManagerFormDirector and
		// stockDayList are converted into the row model that refresh shows.
		this.distributorList = ManagerFormDirector.getAvailableDistributorList();	
		
		StockDayBOWrapper stockDayBOWrapper = new StockDayBOWrapper();
		stockDayRowsList = stockDayBOWrapper.convertToStockDayRowList(stockDayList, distributorList);
	}
	
	/**
	 * Unlocks the StockReport with the model's report id and returns true; unlockSocratReport does
	 * the same for SocratReport.
	 */
	public boolean unlockStockReport(StockDayModel stockDayModel)
			throws AuException {
		OID deletedOid = new OID(stockDayModel.getReportId());
		if (deletedOid != null) {
			application.getObjectStorage().unlock(
					StockReport.class.getName(),
					new OID(stockDayModel.getReportId()));
			return true;
		}

		throw new AuErrorException("Error! No id for unlocking report.");
	}

	public boolean unlockSocratReport(StockDayModel stockDayModel)
			throws AuException {
		OID deletedOid = new OID(stockDayModel.getReportId());
		if (deletedOid != null) {
			application.getObjectStorage().unlock(
					SocratReport.class.getName(),
					new OID(stockDayModel.getReportId()));
			return true;
		}

		throw new AuErrorException("Error! No id for unlocking report.");
	}

	/**
	 * Same three checks as checkDayForDeletion with the unlock message; unlike
	 * checkReportForDeletion it lets dummy Socrat cells through.
	 */
	public void checkReportForUnlocking() throws AuErrorException{
		if (selectedModel == null) {
			throw new AuErrorException("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0442\u0447\u0435\u0442 \u0434\u043b\u044f \u0440\u0430\u0437\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f.");
		}
		
		if (selectedModel.getType() == StockDayModel.CELL_TYPE_PLAIN_TEXT) {
			throw new AuErrorException("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0442\u0447\u0435\u0442 \u0434\u043b\u044f \u0440\u0430\u0437\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f.");
		}
			
		if (selectedModel.getDate() == null) {
			throw new AuErrorException("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0442\u0447\u0435\u0442 \u0434\u043b\u044f \u0440\u0430\u0437\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f.");
		}
	}

	@Override
	public void init(Object param) throws Exception {
		// The first build runs here with the caller's criteria; refresh depends on the
		// stockDayList and stockDayRowsList it sets.
		buildStockDays(param);
	}
	
}
