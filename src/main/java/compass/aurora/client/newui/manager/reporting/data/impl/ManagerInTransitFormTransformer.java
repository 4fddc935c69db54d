/*
 * Loads the in-transit report for one distributor and splits it into one partial report per
 * arrival date. It then serves three datasources: a distributor header, the items for the selected
 * date and the list of arrival dates. load, which init calls, fills arrivalDatesList and
 * dateToInTransit and selects the first date; refresh and the getters read these shared fields.
 * When the header is refreshed with an arrival date model, that date becomes the selection, and a
 * later item refresh shows that date's part. An empty report stops loading with an error message
 * for the user.
 */
package compass.aurora.client.newui.manager.reporting.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.ProductList;
import compass.aurora.business.reporting.Intransit;
import compass.aurora.business.reporting.IntransitItem;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.reporting.data.InTransitArrivalDateBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.InTransitItemBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.InTransitArrivalDateModel;
import compass.aurora.client.newui.manager.reporting.data.model.InTransitArrivalDateModelList;
import compass.aurora.client.newui.manager.reporting.data.model.InTransitDistributorModel;
import compass.aurora.client.newui.manager.reporting.data.model.IntransitItemModelList;
import compass.aurora.client.newui.manager.reporting.data.model.pojodescriptors.POJOInTransitDistributorModelDescriptor;
import compass.aurora.client.ui.Application;
import compass.aurora.service.ObjectStorage;

import core.aurora.business.Item;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// компоновка данных в форме - грид-контейнер
public class ManagerInTransitFormTransformer extends AbstractTransformer {
    private Distributor distributor;
    private ProductList catalog;
    private AuDate selectedDate;
    /**
     * Arrival dates in the order the report returns them; load selects the first one by default.
     */
    private List<AuDate> arrivalDatesList = new ArrayList<>();
    /**
     * One partial report per arrival date; lookups by selectedDate depend on AuDate equality with
     * these keys and return null when no key matches.
     */
    private Map<AuDate, Intransit > dateToInTransit  = new HashMap<>();

    public ManagerInTransitFormTransformer(Application application, Object value) {
        super(application, value);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource ds = null;
        // Each datasource gets its own wrapper; names are matched case-insensitively, and an
        // unknown name returns null without registering anything.
        if (descriptor.getDescriptorName().equalsIgnoreCase("INTRANSITDISTRIBUTORMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper descriptorWrapper = new GenericAuroraBOWrapper();
            // The distributor header uses a generic wrapper driven by a POJO descriptor.
            descriptorWrapper.setDescriptor(new POJOInTransitDistributorModelDescriptor());
            ds.setWrapper(descriptorWrapper);
            putDatasource(ds);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("INTRANSITITEMMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper descriptorWrapper = new InTransitItemBOWrapper();
            ds.setWrapper(descriptorWrapper);
            putDatasource(ds);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("INTRANSITARRIVALDATEMODEL_MODEL_LIST_DS")) {
            ds = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper wrapper = new InTransitArrivalDateBOWrapper();
            ds.setWrapper(wrapper);
            putDatasource(ds);
        }
        return ds;
    }

    @Override
    public void refresh(String datasourceName, Object value) throws Exception {
        Datasource ds = getDatasource(datasourceName);
        if (ds.getName().equalsIgnoreCase("INTRANSITDISTRIBUTORMODEL_MODEL_DS")) {
            InTransitDistributorModel model = (InTransitDistributorModel) ds.getWrapper().convertToDataModel(distributor, InTransitDistributorModel.class.getName());
            // When a date chosen in the arrival date list is passed as the value, it updates the
            // shown date and selectedDate, which the item datasource and the getters then use.
            if( value instanceof InTransitArrivalDateModel) {
                InTransitArrivalDateModel dateModel = (InTransitArrivalDateModel) value;
                model.setPossibleArrivalDate(dateModel.getPossibleArrivalDateAsString());
                selectedDate = dateModel.getPossibleArrivalDate();
            }
            // Overwrites the address and arrival date from the selected date's part, so
            // selectedDate must map to a part here.
            updateDistributorModel(model);
            ds.setData(model);
        }

        if (ds.getName().equalsIgnoreCase("INTRANSITITEMMODEL_MODEL_DS")) {
            InTransitItemBOWrapper wrapper = (InTransitItemBOWrapper) ds.getWrapper();
            // Converts only the part for selectedDate; refreshing the header with a new date first
            // is what switches this list.
            IntransitItemModelList modelList = (IntransitItemModelList) wrapper.convertToDataModelList(dateToInTransit.get(selectedDate), IntransitItemModelList.class.getName());
            ds.setData(modelList);
        }

        if ( ds.getName().equalsIgnoreCase( "INTRANSITARRIVALDATEMODEL_MODEL_LIST_DS" )) {
            InTransitArrivalDateBOWrapper wrapper = (InTransitArrivalDateBOWrapper) ds.getWrapper();
            // Converts the full list of arrival dates loaded by load.
            InTransitArrivalDateModelList modelList = (InTransitArrivalDateModelList) wrapper.convertToDataModelList(arrivalDatesList, InTransitArrivalDateModelList.class.getName());
            ds.setData(modelList);
        }
    }

    private void updateDistributorModel(InTransitDistributorModel model) {
        model.setAddressName(dateToInTransit.get(selectedDate).getAddressName());
        model.setPossibleArrivalDate(selectedDate.toString());
    }

    public void delete(String datasourceName, DataModel model) throws AuException {
    }

    @Override
    public void reload(String datasourceName, Object value) throws Exception {
    }

    @Override
    public void update(String datasourceName, Object value) throws AuException {
    }

    @Override
    public void validate(String datasourceName) throws Exception {
    }

    @Override
    public void send(String datasourceName) throws Exception {
    }

    public void load(Object param) throws Exception {
        // A null param is ignored and the previously loaded data stays in place.
        if (param == null) {
            return;
        }
        AuCriteria criteria = (AuCriteria) param;
        ObjectStorage storage = application.getObjectStorage();
        // DistributorId must parse as an integer; the resolved distributor's oid is written back
        // into the criteria before the report lookup.
        Integer distributorId = Integer.valueOf(((AuCriteria)param).getCriterion("DistributorId"));
        distributor = (Distributor) objectStorage.get(Distributor.class.getName(), new OID(distributorId));
        criteria.setCriterion("DistributorId", distributor.getOid().toString());
        // 1. загрузить отчет "вТТ" по переданному набору критериев
        Intransit intransit = (Intransit) storage.get(Intransit.class.getName(), criteria);
        // With no items there is nothing to split by date, so loading stops with a user-facing
        // error.
        if ( intransit.getAllItems().size() == 0 ) {
            throw new AuErrorException("Для этого склада дистрибьютора на данный момент нет товаров \"в процессе\"." );
        }
        catalog = (ProductList) storage.get(ProductList.class.getName(), OID.POSITIVE);
        // 2. поделить отчет "вТТ" на несколько отчетов по одному на каждую дату прибытия
        arrivalDatesList = intransit.getArrivalDateList();
        // The first arrival date becomes the default selection.
        selectedDate = arrivalDatesList.get(0);
        // Parts from an earlier load are dropped so dates from a previous request do not remain.
        dateToInTransit.clear();
        for( AuDate date : arrivalDatesList ) {
            Intransit part = new Intransit();
            part.setAddress(intransit.getAddress());
            part.setDistributor(intransit.getDistributor());
            part.setDate(date);
            List<Item> items = intransit.getAllItems();
            for( Item baseItem : items ) {
                IntransitItem item = (IntransitItem) baseItem;
                // Dates are compared by their string form, and each matching item is copied into a
                // new IntransitItem with the same oid, arrival date, cases, pallets and document
                // numbers.
                if( item.getArrivalDate().toString().equals(date.toString()) ) {
                    part.addItem(new IntransitItem( item.getOid(), item.getArrivalDate(),
                                                    item.getTotalCases(), item.getTotalPallets(),
                                                    item.getDocumentNumbers() ));
                }
            }
            // Each part is set up with the catalog only after all its items are added.
            part.setup(catalog);
            dateToInTransit.put(date, part);
        }
    }

    // разбиваем даты на две получается
    private void perturbDates(Intransit intransit) {
        int half = intransit.getAllItems().size() / 2;
        List<Item> items = intransit.getAllItems();
        int index = 0;
        for( Item baseItem : items ) {
            if(index > half) {
                ((IntransitItem)baseItem).setArrivalDate(new AuDate(new Date()));
            }
            index++;
        }
    }

    @Override
    public void init(Object param) throws Exception {
        // init only delegates to load.
        load(param);
    }

    public Intransit getInTransit() {
        // Returns null when the selected date has no part in the map.
        return dateToInTransit.get(selectedDate);
    }

    public Address getSelectedAddress() {
        return dateToInTransit.get(selectedDate).getAddress();
    }
}
