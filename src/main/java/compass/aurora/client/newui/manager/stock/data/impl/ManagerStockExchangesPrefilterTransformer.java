/*
 * Drives a prefilter form in which a manager chooses a date for one distributor's stock exchanges.
 * init reads the distributor OID from the AuCriteria and loads the last closed report day with
 * those same criteria. refresh records the date chosen in the model on the shared wrapper and
 * rebuilds the model from the last closed day. getAndCheckBo then loads the bulk for the
 * distributor and the selected date. The calls therefore need the order init, refresh, then
 * getAndCheckBo, since the bulk query reads the field and wrapper date the earlier calls set.
 */
package compass.aurora.client.newui.manager.stock.data.impl;

import compass.aurora.business.LastClosedReportDay;
import compass.aurora.business.stock.StockExchangesBulk;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.stock.data.ManagerStockExchangesPrefilterBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesPrefilterModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * Manager StockExchangesPrefilter data transformer
 *
 */
public class ManagerStockExchangesPrefilterTransformer extends AbstractTransformer {
    /**
     * OID of the distributor this transformer works for.
     */
    private OID distributorId;
    /**
     * Last closed stock report day
     */
    private LastClosedReportDay lastClosedReportDay;
    /**
     * Stock exchanges prefilter wrapper
     */
    private ManagerStockExchangesPrefilterBOWrapper wrapper = new ManagerStockExchangesPrefilterBOWrapper();

    /**
     * Constructor
     * 
     * @param application Application instance
     * @param param additional params (like selected Distributor or so)
     */
    public ManagerStockExchangesPrefilterTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        // Only this one name is supported. Any other descriptor returns null without registering
        // anything.
        if (descriptor.getDescriptorName().equalsIgnoreCase("STOCK_EXCHANGES_PREFILTER_MODEL_DS")) {
            GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
            return datasource;
        }
        return null;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        // A null param leaves the datasource data unchanged.
        if (param != null) {
            Datasource datasource = getDatasource(dataSourceName);
            if (dataSourceName.equalsIgnoreCase("STOCK_EXCHANGES_PREFILTER_MODEL_DS")) {
                // A param that is not a StockExchangesPrefilterModel still triggers conversion,
                // using whatever date the wrapper already holds.
                if (param instanceof StockExchangesPrefilterModel) {
                    wrapper.setSelectedDate(((StockExchangesPrefilterModel) param).getDate());
                }
                datasource.setData(wrapper.convertToDataModel(lastClosedReportDay, StockExchangesPrefilterModel.class.getName()));
            }
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) {
    }
    
	@Override
	public void init(Object param) throws Exception {
        AuCriteria receivedCriteria = (AuCriteria) param;
        // The "DistributorId" criterion is wrapped in an OID and kept for the bulk query in
        // getAndCheckBo.
        this.distributorId = new OID(receivedCriteria.getCriterion("DistributorId"));
        // Load last closed report day for distributor
        this.lastClosedReportDay = (LastClosedReportDay) objectStorage.get(LastClosedReportDay.class.getName(),
                receivedCriteria);
	}

    /**
     * Selected date
     * @return Selected date
     */
    public AuDate getSelectedDate() {
        return wrapper.getSelectedDate();
    }

    /**
     * Loads the bulk for the distributor and the date selected in refresh. Returns null when it
     * has no groups, and the bulk otherwise.
     */
    public StockExchangesBulk getAndCheckBo() throws Exception {
        // The query combines the distributor from init with the date most recently stored by
        // refresh.
        AuCriteria criteria = new AuCriteria("DistributorId", distributorId);
        criteria.setCriterion("Date", wrapper.getSelectedDate());
        criteria.setCriterion("LanguageData", "0");
        StockExchangesBulk stockExchangesBulk = (StockExchangesBulk) application.getObjectStorage().get(StockExchangesBulk.class.getName(), criteria);
        // The distributor id is copied onto the bulk because
        // ManagerStockExchangesFormTransformer.init reads it to load the distributor.
        stockExchangesBulk.setDistributorId(distributorId);
        // A bulk with zero groups yields null, so callers must handle null before opening the
        // form.
        return stockExchangesBulk.getGroupCount() != 0 ? stockExchangesBulk : null;
    }
}
