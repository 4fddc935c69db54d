/*
 * Shows invoice-in-transit details for the distributor in object storage, as a header model and an
 * item list. init keeps the AuCriteria it is given, defaults the filter to BILL_TO and loads the
 * details. changeFilterType toggles between BILL_TO and SOLD_TO and loads again. loadData builds
 * fresh criteria from the saved ones and fetches the details. It then stores those criteria back
 * in param, so the next load starts from them. refresh converts the distributor into the header
 * model and the loaded details into the item list.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.finance.InvoiceInTransitDetails;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.model.InvoiceInTransitHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.InvoiceInTransitItemModelList;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOInvoiceInTransitHeaderDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOInvoiceInTransitItemDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;

public class InvoiceInTransitDetailedFormTransformer extends AbstractTransformer {


    public enum FilterType {
        BILL_TO, SOLD_TO
    }

    ;

    /**
     * Null until init sets it. Later init calls keep whatever changeFilterType chose.
     */
    private FilterType selectedFilterType;
    private InvoiceInTransitDetails invoiceInTransitDetails;
    private Distributor distributor;

    public InvoiceInTransitDetailedFormTransformer(Application app, Object param) {
        super(app, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        // Each descriptor name gets its own wrapper and POJO descriptor. An unknown name returns
        // null.
        if (descriptor.getDescriptorName().equalsIgnoreCase("INVOICEINTRANSITHEADERMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
            headerWrapper.setDescriptor(new POJOInvoiceInTransitHeaderDescriptor());
            datasource.setWrapper(headerWrapper);

            this.putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("INVOICEINTRANSITITEMMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJOInvoiceInTransitItemDescriptor());
            datasource.setWrapper(centerWrapper);

            this.putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String sourceName, Object parameter) throws Exception {
        Datasource datasource = getDatasource(sourceName);

        // The names differ, so at most one of the two conversions runs per call.
        if (datasource.getName().equalsIgnoreCase("INVOICEINTRANSITHEADERMODEL_MODEL_DS")) {
            InvoiceInTransitHeaderModel model = (InvoiceInTransitHeaderModel) datasource.getWrapper().convertToDataModel(
                    distributor, InvoiceInTransitHeaderModel.class.getName());
            datasource.setData(model);
        }
        if (datasource.getName().equalsIgnoreCase("INVOICEINTRANSITITEMMODEL_MODEL_DS")) {
            InvoiceInTransitItemModelList modelList = (InvoiceInTransitItemModelList) datasource.getWrapper().convertToDataModelList(
                    invoiceInTransitDetails, InvoiceInTransitItemModelList.class.getName());
            datasource.setData(modelList);
        }
    }

    @Override
    public void reload(String sourceName, Object parameter) throws Exception {

    }

    @Override
    public void update(String sourceName, Object parameter) throws AuException {
    }

    @Override
    public void validate(String s) throws Exception {

    }

    @Override
    public void send(String s) throws Exception {

    }

    @Override
    public void init(Object parameterObject) throws Exception {
        // The parameter must be an AuCriteria, because loadData casts param to it.
        this.param = parameterObject;

        distributor = (Distributor) objectStorage.get(Distributor.class.getName());
        if (selectedFilterType == null) {
            this.selectedFilterType = FilterType.BILL_TO;
        }

        loadData();
    }

    public FilterType getSelectedFilterType() {
        return selectedFilterType;
    }

    public void changeFilterType() throws Exception {

        // Toggles the filter: SOLD_TO becomes BILL_TO, and anything else, including BILL_TO,
        // becomes SOLD_TO.
        if (this.selectedFilterType == FilterType.SOLD_TO) {
            this.selectedFilterType = FilterType.BILL_TO;
        } else {
            this.selectedFilterType = FilterType.SOLD_TO;
        }

        loadData();

    }

    private void loadData() throws Exception {
        AuCriteria savedCriteria = (AuCriteria) this.param;

        // Only OID, the date range and language data carry over. BillToId is never copied, so
        // switching to SOLD_TO drops it, and BILL_TO adds it again only when the distributor has a
        // bill-to.
        AuCriteria criteria = new AuCriteria("OID", savedCriteria.getCriterion("OID"));
        criteria.setCriterion("DateFrom", savedCriteria.getCriterion("DateFrom"));
        criteria.setCriterion("DateTo", savedCriteria.getCriterion("DateTo"));
        criteria.setCriterion("LanguageData", savedCriteria.getCriterion("LanguageData"));

        //Если находим, что условие фильтра Bill To
        if(this.selectedFilterType == FilterType.BILL_TO) {
            //Если Distributor имеет Bill To
			if(distributor.getBillTo() != null) {
				//То заносим в criteria для дальнейшего использования
				criteria.setCriterion("BillToId", distributor.getBillToId().toString());
			}
        }

        // The details fetched depend on whether BillToId was added above.
        invoiceInTransitDetails =
                (InvoiceInTransitDetails) objectStorage.get(InvoiceInTransitDetails.class.getName(), criteria);

        // Saving the rebuilt criteria means the next load copies from them instead of from the
        // caller's original object.
        param = criteria;
    }
}
