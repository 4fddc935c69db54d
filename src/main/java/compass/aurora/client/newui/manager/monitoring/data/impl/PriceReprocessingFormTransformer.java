/*
 * Loads the failed prices once in init and keeps them as the one PriceReprocessingList that every
 * other method works on. refresh converts that list into grid rows through the wrapper. The user's
 * checkbox edits land in the rows, and update or save copy them back into the matching prices by
 * OID. save then writes only the marked prices and clears the changed flag; init also clears that
 * flag and update sets it.
 */
package compass.aurora.client.newui.manager.monitoring.data.impl;

import compass.aurora.business.PriceReprocessing;
import compass.aurora.business.PriceReprocessingList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.monitoring.data.model.MonitoringModelDescriptorsFactory;
import compass.aurora.client.newui.manager.monitoring.data.model.PriceReprocessingModel;
import compass.aurora.client.newui.manager.monitoring.data.model.PriceReprocessingModelList;
import compass.aurora.client.newui.manager.monitoring.data.model.pojodescriptors.POJOPriceReprocessingModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;

/**
 * The prices SAP sent that failed (PRICEREPROCESSINGMODEL_MODEL_DS), each with the user's mark
 * "Обработать". Save sends the marked ones to be processed again.
 */
public class PriceReprocessingFormTransformer extends AbstractTransformer {

    /**
     * Starts as an empty list, so a refresh before init shows an empty grid instead of failing.
     * init replaces it.
     */
    private PriceReprocessingList priceList = new PriceReprocessingList();

    public PriceReprocessingFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        // Any other descriptor name gets no datasource, and null is returned.
        if (descriptor.getDescriptorName().equalsIgnoreCase(MonitoringModelDescriptorsFactory.PRICEREPROCESSINGMODEL_MODEL_DS)) {
            datasource = new GenericDatasource(null, descriptor, this);
            // The wrapper's POJO descriptor drives the conversion of prices into rows in refresh.
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJOPriceReprocessingModelDescriptor());
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase(MonitoringModelDescriptorsFactory.PRICEREPROCESSINGMODEL_MODEL_DS)) {
            // The rows are rebuilt from priceList on every refresh.
            datasource.setData(datasource.getWrapper().convertToDataModelList(priceList, PriceReprocessingModelList.class.getName()));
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

    /**
     * Reads the prices waiting for reprocessing.
     */
    @Override
    public void init(Object param) throws Exception {
        // An empty criteria is passed, so nothing narrows the query on this side. The result is
        // cast, so anything other than a PriceReprocessingList throws ClassCastException.
        priceList = (PriceReprocessingList) objectStorage.get(PriceReprocessingList.class.getName(), new AuCriteria());
        setDataChanged(false);
    }

    public PriceReprocessingList getPriceList() {
        return priceList;
    }

    /**
     * A row the user touched (the grid's selection): its mark goes into its price, and the form
     * has changes to save.
     */
    @Override
    public void update(String dataSourceName, Object param) throws Exception {
        // Any other param is ignored and leaves the changed flag as it was.
        if (param instanceof PriceReprocessingModel) {
            takeMark((PriceReprocessingModel) param);
            setDataChanged(true);
        }
    }

    private void takeMark(PriceReprocessingModel model) {
        // The row id is turned into an OID, so this relies on each row carrying its price's id. A
        // row with no matching price is skipped silently.
        PriceReprocessing price = (PriceReprocessing) priceList.getBO(new OID(model.getId()));
        if (price != null) {
            price.setReprocess(model.getReprocess());
        }
    }

    /**
     * Takes the marks of every row into the prices and saves the marked ones: the server
     * processes them again.
     *
     * @throws AuErrorException when no price is marked
     */
    @Override
    public void save(String dataSourceName) throws Exception {
        Datasource datasource = getDatasource(MonitoringModelDescriptorsFactory.PRICEREPROCESSINGMODEL_MODEL_DS);
        // Copying every row again catches marks that never reached update. Rows of other types,
        // and data that is not Iterable, are passed over.
        if (datasource != null && datasource.getData() instanceof Iterable) {
            for (Object row : (Iterable<?>) datasource.getData()) {
                if (row instanceof PriceReprocessingModel) {
                    takeMark((PriceReprocessingModel) row);
                }
            }
        }
        PriceReprocessingList marked = new PriceReprocessingList();
        for (BusinessObject bo : priceList.getItems()) {
            if (((PriceReprocessing) bo).isReprocess()) {
                marked.add(bo);
            }
        }
        // Thrown before anything is written, so the changed flag stays set and the user can mark a
        // price and save again.
        if (marked.size() == 0) {
            throw new AuErrorException("Не отмечено ни одной цены для повторной обработки");
        }
        // Each price is saved on its own. If one save throws, the ones before it stay saved and
        // the changed flag is not cleared.
        for (BusinessObject bo : marked.getItems()) {
            objectStorage.saveBO(bo);
        }
        setDataChanged(false);
    }
}
