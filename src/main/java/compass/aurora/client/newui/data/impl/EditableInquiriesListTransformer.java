package compass.aurora.client.newui.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.InquiryList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.InquiryHeaderModelList;
import compass.aurora.client.newui.data.model.pojodescriptors.POJOInquiryHeaderDescriptor;
import compass.aurora.client.newui.distributor.ordering.data.model.InquiryAndOrderListHeaderModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.log.LoggerContainer;

/**
 * Класс представляет собой трансформер данных для списка запросов цен
 * на редактируемые товарные позиции
 */
@Deprecated
public class EditableInquiriesListTransformer extends AbstractTransformer {

	/**
	 * Поставщик, который необходим для получения данных по запросам!
	 */
	private Distributor distributor;
	
	/**
	 * Список запросов цен. Он уже с данными!
	 */
	private InquiryList inquiryList;
	
	
	/**
	 * Стандартный конструктор.
	 * Входным параметром передается критерий по которому отфильтрован список запросов цен
	 * если это необходимо
	 * @param application
	 * @param param
	 */
	public EditableInquiriesListTransformer(Application application,
			Object param) {
		// Keeps the filter criteria; init falls back to it when called with a null argument.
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
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Descriptor names are matched ignoring case, and refresh branches on the same names, so
		// both places must change together.
		if(descriptor.getDescriptorName().equalsIgnoreCase("EDIT_INQ_LIST_DISTRIBUTOR_INFO_MODEL_DS")){
			// Turns the Distributor loaded by init into a single header row before handing it to
			// the base conversion.
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this){
				@Override
				public void convertBoToModel(Object sourceBo) {
					Distributor distr = (Distributor) sourceBo;					
					// Every header row gets the same fixed id.
					InquiryAndOrderListHeaderModel model = new InquiryAndOrderListHeaderModel(OID.POSITIVE.toInt());
					model.setClientCode(distr.getDistributorCode());
					model.setClientName(distr.getName());
					model.setClientType(distr.getDistributorTypeName());
					super.convertBoToModel(model);
				}
			};
			this.putDatasource(datasource);
			
			return datasource;
		}
		
		if(descriptor.getDescriptorName().equalsIgnoreCase("EDIT_INQUIRY_HEADER_LIST_MODEL_DS")){
			
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper inquiryHeaderWrapper = new GenericAuroraBOWrapper();
			inquiryHeaderWrapper.setDescriptor(new POJOInquiryHeaderDescriptor());
			datasource.setWrapper(inquiryHeaderWrapper);
			this.putDatasource(datasource);
			
			return datasource;
		}
		// Any other descriptor name yields null, and no datasource is registered.
		return null;
	}

	/**
	 * Метод загружает данные в источники данных
	 * (Данные уже выбраны в InititableObjectsStorage и держаться в
	 * локальных переменных
	 * <br>
	 * @param dataSourceName
	 * @param param
	 * @throws Exception
	 */
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		LoggerContainer.error("REFRESH DATA");
		Datasource datasource = getDatasource(dataSourceName);
		
		// Requires init to have run first; otherwise distributor is null and the conversion throws
		// NullPointerException.
		if(datasource.getName().equalsIgnoreCase("EDIT_INQ_LIST_DISTRIBUTOR_INFO_MODEL_DS")){
			((GenericDatasource)datasource).convertBoToModel(distributor);
		}
		if(datasource.getName().equalsIgnoreCase("EDIT_INQUIRY_HEADER_LIST_MODEL_DS")){
			InquiryHeaderModelList modelList = (InquiryHeaderModelList)
					datasource.getWrapper().convertToDataModelList(inquiryList,
						InquiryHeaderModelList.class.getName());
			
			datasource.setData(modelList);
		}
	}
	
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// Only stores the parameter; the data changes on the next init called with a null
		// argument.
		this.param = param;
	}

	
	@Override
	public void validate(String dataSourceName) throws Exception {
		
	}

	
	@Override
	public void send(String dataSourceName) throws Exception {
		
	}

	/**
	 * Считывает из хранилища все необходимые нам данные для редактирования прайс листов
	 */
	@Override
	public void init(Object param) throws Exception {
		// A non-null argument wins for this call only; the stored parameter stays unchanged.
		Object filterParam = this.param;
		
		if(param != null){
			filterParam = param;
		}
		
		// The distributor is looked up by class name alone, without the filter.
		distributor = (Distributor)objectStorage.get(Distributor.class.getName());
		
		// The filter must be an AuCriteria holding an OID under "OID", or this throws
		// ClassCastException or NullPointerException.
		OID oid = (OID) ((AuCriteria)filterParam).getObjectCriterion("OID");
		
		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("Status", Integer.valueOf(0));
		criteria.setCriterion("DistributorId", oid.toString());
		
		LoggerContainer.error("GET DISTRIBUTOR DATA");
		inquiryList = (InquiryList) objectStorage.get(InquiryList.class.getName(), criteria);
		param = criteria;
	
	}
	
}
