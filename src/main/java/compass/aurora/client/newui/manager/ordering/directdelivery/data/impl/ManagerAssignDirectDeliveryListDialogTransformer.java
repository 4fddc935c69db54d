/*
 * Backs a dialog that binds a direct-delivery template to one distributor address for a date
 * period. init takes the distributor model as its parameter, loads the existing filters for the
 * available distributors and the template list, and seeds the shared filter with a one-month
 * default period. makeDatasource registers a template grid and a filter header, and refresh fills
 * them from ddTemplateList and that filter. prepareResult validates the edited dates and the
 * template/address pair, fills the filter and puts a storage copy in the list returned by
 * getResult. So init must run before refresh, and both datasources must exist before
 * prepareResult.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.impl;

import compass.aurora.business.DistributorList;
import compass.aurora.business.orders.DDTemplate;
import compass.aurora.business.orders.DDTemplateList;
import compass.aurora.business.orders.DirectDeliveryFilter;
import compass.aurora.business.orders.DirectDeliveryFilterList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDTemplateModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDTemplateModelList;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryDistributorModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryFilterModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors.POJODDTemplateModelDescriptor;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors.POJODirectDeliveryFilterModelDescriptor;
import compass.aurora.client.newui.widget.impl.ManagerFormDirector;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.BusinessObjectState;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.DateUtil;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.util.Calendar;
import java.util.Date;

public class ManagerAssignDirectDeliveryListDialogTransformer extends AbstractTransformer {
    /**
     * Existing filters for the available distributors, loaded in init and used by prepareResult to
     * reject duplicate pairs.
     */
    private DirectDeliveryFilterList directDeliveryFilterList;
    private DDTemplateList ddTemplateList;
    /**
     * Stays null until prepareResult runs, and getResult returns it as is.
     */
    private DirectDeliveryFilterList ddFilterListToSave;
    private DirectDeliveryDistributorModel selectedDistributorModel;
    /**
     * A single filter instance: refresh shows it in the header model, and prepareResult overwrites
     * its fields before copying it.
     */
    private DirectDeliveryFilter filter = new DirectDeliveryFilter();

    public ManagerAssignDirectDeliveryListDialogTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        // Names are compared ignoring case, and a name matching neither branch returns null
        // without registering anything.
        GenericDatasource datasource = null;
        if (descriptor.getDescriptorName().equalsIgnoreCase("DDTEMPLATEMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper gridWrapper = new GenericAuroraBOWrapper();
            gridWrapper.setDescriptor(new POJODDTemplateModelDescriptor());
            datasource.setWrapper(gridWrapper);
            putDatasource(datasource);
        }
        if (descriptor.getDescriptorName().equalsIgnoreCase("DIRECTDELIVERYFILTERHEADERMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJODirectDeliveryFilterModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        // The result is dereferenced at once, so makeDatasource must already have registered this
        // name.
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("DDTEMPLATEMODEL_MODEL_DS")) {
            DataModelList model = datasource.getWrapper().convertToDataModelList(ddTemplateList, DDTemplateModelList.class.getName());
            datasource.setData(model);
        }
        if (datasource.getName().equalsIgnoreCase("DIRECTDELIVERYFILTERHEADERMODEL_MODEL_DS")) {
            // The header is built from the shared filter, so before prepareResult it shows the
            // default period set in init.
            DataModel model = datasource.getWrapper().convertToDataModel(filter, DirectDeliveryFilterModel.class.getName());
            datasource.setData(model);
        }

    }

    /**
     * reload, validate, send and save do nothing; the dialog's outcome comes only from
     * prepareResult.
     */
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
    public void save(String dataSourceName) throws Exception {

    }

    public void prepareResult(DDTemplateModel selectedModel) throws Exception {
        // The header model holds the dates the user edited; the cast assumes the datasource is a
        // GenericDatasource.
        DirectDeliveryFilterModel filterModel = (DirectDeliveryFilterModel) ((GenericDatasource) getDatasource("DIRECTDELIVERYFILTERHEADERMODEL_MODEL_DS")).getData();
        ddFilterListToSave = new DirectDeliveryFilterList();
        // The template is found in ddTemplateList by the id of the selected grid row.
        DDTemplate selectedTemplate = (DDTemplate) ddTemplateList.getBO(new OID(selectedModel.getId()));
        Date finishDate = DateUtil.getDate(new AuDate(filterModel.getFinishDate()));
        Date startDate = DateUtil.getDate(new AuDate(filterModel.getStartDate()));
        // A negative compareDates means the first date is earlier; the message says the finish
        // date must not be before the current date.
        if (DateUtil.compareDates(finishDate, new Date()) < 0)
            throw new AuErrorException("Конечная дата не должна быть меньше текущей даты");
        // Equal start and finish dates pass; only a finish date before the start date is rejected,
        // with a message saying so.
        if (DateUtil.compareDates(finishDate, startDate) < 0)
            throw new AuErrorException("Конечная дата не должна быть меньше начальной");
        AuDate startAuDate = new AuDate(startDate);
        AuDate finishAuDate = new AuDate(finishDate);
        // Rejects the request when a filter for this template and distributor address already
        // exists; the message says the pair already exists.
        if (directDeliveryFilterList.getFilter(selectedTemplate.getOid(), new OID(selectedDistributorModel.getAddressId())) != null) {
            throw new AuErrorException("Заданная пара \"Шаблон поставки -- Адрес дистрибьютора\" уже существует");
        }
        filter.setDdTemplateId(selectedTemplate.getOid());
        filter.setDdTemplateName(selectedTemplate.getHeader().getName());
        filter.setDdTemplateStorageLocationId(selectedTemplate.getHeader().getStorage().getOid());
        filter.setDistributorAddressId(new OID(selectedDistributorModel.getAddressId()));
        filter.setDistributorAddressName(selectedDistributorModel.getAddressName());
        filter.setDistributorAddressSapCode(selectedDistributorModel.getAddressCode());
        filter.setDistributorName(selectedDistributorModel.getName());
        filter.setStartDate(startAuDate);
        filter.setFinishDate(finishAuDate);
        // Marking the filter NEW lets its stored copy be treated as a new record.
        filter.setState(BusinessObjectState.NEW);
        // The copy is added only when the template's oid equals the selected row's id; otherwise
        // the result list stays empty.
        if (filter.getDdTemplateId().compareTo(new OID(selectedModel.getId())) == 0)
            ddFilterListToSave.addBO(filter.makeCopyForStorage());
    }

    @Override
    public void init(Object param) throws Exception {
        // The parameter must be a DirectDeliveryDistributorModel or the cast fails.
        selectedDistributorModel = (DirectDeliveryDistributorModel) param;
        DistributorList distributorList = ManagerFormDirector.getAvailableDistributorList();
        String ids = distributorList.getOids();
        AuCriteria byAddresses = new AuCriteria();
        // The ids string from getOids limits the loaded filters to the available distributors.
        byAddresses.setCriterion("DistributorIds", ids);
        directDeliveryFilterList = (DirectDeliveryFilterList) application.getObjectStorage().get(DirectDeliveryFilterList.class.getName(), byAddresses);
        // Any loaded entry that is itself a list has its contents emptied, while the entry stays
        // in directDeliveryFilterList.
        for (BusinessObject bo : directDeliveryFilterList.getItems()) {
            if (bo instanceof BusinessObjectList) {
                ((BusinessObjectList) bo).clear();
            }
        }
        ddTemplateList = (DDTemplateList) application.getObjectStorage().get(DDTemplateList.class.getName(), new OID(1));
        // Default period: from today to one month ahead
        Date startDate = Calendar.getInstance().getTime();
        Calendar plusMonth = Calendar.getInstance();
        // Calendar.add clamps the day, so from the 31st of a month before a shorter month the
        // finish date becomes that month's last day.
        plusMonth.add(Calendar.MONTH, 1);
        Date finishDate = plusMonth.getTime();
        filter.setStartDate(new AuDate(startDate));
        filter.setFinishDate(new AuDate(finishDate));
    }

    /**
     * Returns null if prepareResult has not run.
     */
    public DirectDeliveryFilterList getResult() {
        return ddFilterListToSave;
    }

}
