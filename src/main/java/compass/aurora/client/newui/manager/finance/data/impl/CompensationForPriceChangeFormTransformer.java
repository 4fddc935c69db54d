/*
 * Loads one price-change compensation record for the distributor held in object storage and
 * exposes it through two table datasources: a header built from the distributor and an item list
 * built from the loaded record. The caller must call init before refresh, because init reads the
 * distributor and runs loadData, which fills the record that refresh converts. The criteria stored
 * in param are rebuilt on every load, and the bill-to or sold-to filter mode decides whether a
 * bill-to restriction is added. changeFilterType flips that mode and reloads immediately.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.finance.CompensationForPriceChange;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.model.CompensationForPriceChangeHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.CompensationForPriceChangeItemModelList;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOCompensationForPriceChangeHeaderDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOCompensationForPriceChangeItemDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;

public class CompensationForPriceChangeFormTransformer extends AbstractTransformer {
    /**
     * BILL_TO adds a BillToId criterion to the query when the distributor has a bill-to; SOLD_TO
     * adds no extra criterion, so the query covers the distributor's full data.
     */
    public enum FilterType {BILL_TO, SOLD_TO}

    /**
     * Kept across init calls: it is defaulted only while still null, so a mode chosen by
     * changeFilterType survives a later init.
     */
    private FilterType selectedFilterType;
    private CompensationForPriceChange compensationForPriceChange;
    private Distributor distributor;

    public CompensationForPriceChangeFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        // Any descriptor name other than the two handled ones leaves this null, and the caller
        // gets null back with nothing registered.
        GenericDatasource datasource = null;

        if (descriptor.getDescriptorName().equalsIgnoreCase("COMPENSATIONFORPRICECHANGEHEADERMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
            headerWrapper.setDescriptor(new POJOCompensationForPriceChangeHeaderDescriptor());
            datasource.setWrapper(headerWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("COMPENSATIONFORPRICECHANGEITEMMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJOCompensationForPriceChangeItemDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        }

        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);

        // The two checks are independent, so a name matching neither leaves the datasource's data
        // untouched; the header is built from the distributor set in init, not from the loaded
        // record.
        if (datasource.getName().equalsIgnoreCase("COMPENSATIONFORPRICECHANGEHEADERMODEL_MODEL_DS")) {
            CompensationForPriceChangeHeaderModel model = (CompensationForPriceChangeHeaderModel) datasource.getWrapper().convertToDataModel(distributor, CompensationForPriceChangeHeaderModel.class.getName());
            datasource.setData(model);
        }

        if (datasource.getName().equalsIgnoreCase("COMPENSATIONFORPRICECHANGEITEMMODEL_MODEL_DS")) {
            // Reads the record produced by the last loadData, so it shows data for the filter mode
            // that was active at that load.
            CompensationForPriceChangeItemModelList modelList = (CompensationForPriceChangeItemModelList) datasource.getWrapper().convertToDataModelList(compensationForPriceChange, CompensationForPriceChangeItemModelList.class.getName());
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
    public void init(Object param) throws Exception {
        // The distributor must be read before loadData, which dereferences it when the mode is
        // BILL_TO.
        this.param = param;
        distributor = (Distributor) objectStorage.get(Distributor.class.getName());

        if (selectedFilterType == null) {
            selectedFilterType = FilterType.BILL_TO;
        }
        loadData();
    }

    public FilterType getSelectedFilterType() {
        return selectedFilterType;
    }

    /**
     * Toggles between the two modes and reloads at once; the datasources keep their old data until
     * refresh is called again.
     */
    public void changeFilterType() throws Exception {
        if (selectedFilterType == FilterType.SOLD_TO) {
            selectedFilterType = FilterType.BILL_TO;
        } else {
            selectedFilterType = FilterType.SOLD_TO;
        }
        loadData();
    }

    private void loadData() throws Exception {
        // param must be an AuCriteria on the first call; afterwards it is the trimmed criteria
        // written back at the end of this method.
        AuCriteria savedCriteria = (AuCriteria) this.param;
        // Only OID, DateFrom, DateTo and LanguageData are copied, so a BillToId added by an
        // earlier load is dropped; switching from BILL_TO to SOLD_TO therefore really removes the
        // bill-to restriction.
        AuCriteria criteria = new AuCriteria("OID", savedCriteria.getCriterion("OID"));
        criteria.setCriterion("DateFrom", savedCriteria.getCriterion("DateFrom"));
        criteria.setCriterion("DateTo", savedCriteria.getCriterion("DateTo"));
        criteria.setCriterion("LanguageData", savedCriteria.getCriterion("LanguageData"));

        if (selectedFilterType == FilterType.BILL_TO) {
            if (distributor.getBillTo() != null) {
                criteria.setCriterion("BillToId", distributor.getBillToId().toString());//фильтруем по билу
            }
        }

        // Overwrites the previous record; this is the only place it is set.
        compensationForPriceChange = (CompensationForPriceChange) this.objectStorage.get(CompensationForPriceChange.class.getName(), criteria);

        this.param = criteria;// избавляемся от лишних параметров в критерии
    }

}
