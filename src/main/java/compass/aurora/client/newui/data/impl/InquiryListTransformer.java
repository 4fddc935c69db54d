/*
 * Loads a distributor and its price inquiries for a date range and exposes them as two table
 * datasources: a one-row header with the distributor's code, name and date interval, and a list of
 * inquiry headers. makeDatasource creates and registers a datasource for each recognised
 * descriptor name, init reads the filter criteria and fetches both objects from the object storage
 * into fields, and refresh pushes those fields into the named datasource. The fields are shared
 * state, so init has to run before refresh, and reload only swaps the stored parameter.
 */
package compass.aurora.client.newui.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.InquiryList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.distributor.ordering.data.model.InquiryAndOrderListHeaderModel;
import compass.aurora.client.newui.distributor.ordering.data.model.InquiryHeaderModelList;
import compass.aurora.client.newui.distributor.ordering.data.model.pojodescriptors.POJOInquiryHeaderDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

/**
 * Класс представляет собой трансформер данных для списка запросов цен
 */
@Deprecated
public class InquiryListTransformer extends AbstractTransformer {

	public static String INQUIRY_LIST_DISTR_INFO_DS = "INQUIRY_LIST_DISTR_INFO_DS";
	public static String INQUIRY_LIST_DS = "INQUIRY_LIST_DS";
	
	/**
	 * Date bounds copied as plain strings from the input criteria in init; they are sent back in
	 * the inquiry filter and joined with a hyphen for the header's date interval.
	 */
	private String dateFrom;
	private String dateTo;
	
	/**
	 * Список запросов цен. Он уже с данными!
	 */
	private InquiryList inquiryList;
	
	/**
	 * Поставщик, который необходим для получения данных по запросам!
	 */
	private Distributor distributor;

	/**
	 * Стандартный конструктор.
	 * Входным параметром передается критерий по которому отфильтрован список запросов цен
	 * если это необходимо
	 * @param application
	 * @param param
	 */
	public InquiryListTransformer(Application application, Object param) {
		super(application);
		this.param = param; 
	}

	/**
	 * Метод по-умолчанию, который создает источник данных
	 * 
	 * @param descriptor
	 * @return
	 * @throws Exception
	 */
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor)
			throws Exception {
		// Descriptor names are matched case-insensitively; any name other than the two handled
		// here returns null and registers nothing.
		if (descriptor.getDescriptorName().equalsIgnoreCase(
				"INQUIRY_AND_ORDER_LIST_HEADER_MODEL_DS")) {

			// The anonymous subclass accepts the Distributor instead of a model, builds a header
			// row from it plus the current date range, and passes that row on to the base
			// conversion.
			GenericDatasource datasource = new GenericDatasource(null,
					descriptor, this) {
				@Override
				public void convertBoToModel(Object sourceBo) {
					Distributor distr = (Distributor) sourceBo;
					InquiryAndOrderListHeaderModel model = new InquiryAndOrderListHeaderModel(
							OID.POSITIVE.toInt());
					model.setClientCode(distr.getDistributorCode());
					model.setClientName(distr.getName());
					// Dates are read at conversion time, so the values left by the latest init are
					// used; with dates A and B the interval reads "A-B", and unset dates give
					// "null-null".
					model.setDatesInterval(InquiryListTransformer.this.getDateFrom() + "-"
							+ InquiryListTransformer.this.getDateTo());
					model.setAddress("Все");
					super.convertBoToModel(model);
				}
			};
			this.putDatasource(datasource);
			return datasource;
		}

		if (descriptor.getDescriptorName().equalsIgnoreCase(
				"EDIT_INQUIRY_HEADER_LIST_MODEL_DS")) {

			// Inquiry headers are converted by a wrapper driven by the POJO inquiry header
			// descriptor instead of by overriding the conversion.
			GenericDatasource datasource = new GenericDatasource(null,
					descriptor, this);
			GenericAuroraBOWrapper inquiryHeaderWrapper = new GenericAuroraBOWrapper();
			inquiryHeaderWrapper.setDescriptor(new POJOInquiryHeaderDescriptor());
			datasource.setWrapper(inquiryHeaderWrapper);
			this.putDatasource(datasource);

			return datasource;
		}

		return null;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		// Both branches use fields filled by init, so init must have run first; the param argument
		// is not used here.
		Datasource datasource = getDatasource(dataSourceName);

		if (datasource.getName().equalsIgnoreCase(
				"INQUIRY_AND_ORDER_LIST_HEADER_MODEL_DS")) {
			
			((GenericDatasource) datasource)
					.convertBoToModel(distributor);
		}

		if (datasource.getName().equalsIgnoreCase(
				"EDIT_INQUIRY_HEADER_LIST_MODEL_DS")) {
			// The wrapper turns the loaded inquiry list into an InquiryHeaderModelList, which
			// replaces the datasource's data.
			InquiryHeaderModelList modelList = (InquiryHeaderModelList) datasource
					.getWrapper().convertToDataModelList(inquiryList,
							InquiryHeaderModelList.class.getName());

			datasource.setData(modelList);
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// Only stores the parameter; the next init call made with a null argument picks it up.
		this.param = param;
	}

	@Override
	public void validate(String dataSourceName) throws Exception {

	}

	@Override
	public void send(String dataSourceName) {

	}

	@Override
	public void init(Object param) throws AuException{
		// A non-null argument replaces the stored parameter, so later calls with null reuse the
		// last criteria given.
		if (param != null) {
			this.param = param;
		}

		// The parameter must be an AuCriteria with "DateFrom", "DateTo" and "OID" entries; the OID
		// string selects the distributor to load.
		AuCriteria inputFilter = (AuCriteria) this.param;
		AuCriteria criteria = new AuCriteria();

		setDateFrom(inputFilter.getCriterion("DateFrom"));
		setDateTo(inputFilter.getCriterion("DateTo"));

		String dId = inputFilter.getCriterion("OID");
		distributor = (Distributor)objectStorage.get(Distributor.class.getName(), new OID(dId));
		// The inquiry filter uses the loaded distributor's own OID and the same date strings,
		// limiting inquiries to that distributor and period.
		criteria.setCriterion("DistributorId", distributor.getOid().toString());
		criteria.setCriterion("DateFrom", getDateFrom());
		criteria.setCriterion("DateTo", getDateTo());

		inquiryList = (InquiryList) objectStorage
				.get(InquiryList.class.getName(), criteria);
	}

	public String getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	public String getDateTo() {
		return dateTo;
	}

	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * Builds the same header row as the anonymous datasource's conversion, from the distributor
	 * and dates loaded by init.
	 */
	private InquiryAndOrderListHeaderModel convertToInquiryDistributorInfoHeaderModel() {

		InquiryAndOrderListHeaderModel model = new InquiryAndOrderListHeaderModel(
				OID.POSITIVE.toInt());
		model.setClientCode(distributor.getDistributorCode());
		model.setClientName(distributor.getName());
		model.setDatesInterval(getDateFrom() + "-" + getDateTo());
		model.setAddress("Все");

		return model;
	}
}
