/*
 * Loads the identified payments for a period and presents them in one table. init marks the given
 * criteria as identified-only, fetches the list from object storage and stamps the list with the
 * criteria's date range. refresh converts that list through a payment-identification wrapper into
 * the table model. The edit hooks are empty, so nothing is written back.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.IdentifiedPaymentList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.PaymentIdentificationItemBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.PaymentIdentificationItemModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;

public class PaymentIdentificationFormTransformer extends AbstractTransformer {
    /**
     * Fetched once in init; each refresh converts this same list.
     */
    private IdentifiedPaymentList identifiedList;

    public PaymentIdentificationFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor desc) throws Exception {
        GenericDatasource ds = null;

        // Only this descriptor gets a datasource, with a fresh wrapper; other names return null.
        if (desc.getDescriptorName().equalsIgnoreCase("PAYMENTIDENTIFICATIONITEMMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, desc, this);
            ds.setWrapper(new PaymentIdentificationItemBOWrapper());
            putDatasource(ds);
        }

        return ds;
    }

    @Override
    public void refresh(String dsName, Object object) throws Exception {
        Datasource ds = getDatasource(dsName);
        if (ds.getName().equalsIgnoreCase("PAYMENTIDENTIFICATIONITEMMODEL_MODEL_DS")) {
            PaymentIdentificationItemModelList payments = (PaymentIdentificationItemModelList) ds.getWrapper().
                    convertToDataModelList(this.identifiedList, PaymentIdentificationItemModelList.class.getName());
            ds.setData(payments);
        }
    }

    @Override
    public void reload(String dsName, Object object) throws Exception {
    }

    @Override
    public void update(String dsName, Object object) throws AuException {
    }

    @Override
    public void validate(String dsName) throws Exception {
    }

    @Override
    public void send(String dsName) throws Exception {
    }

    @Override
    public void init(Object parameter) throws Exception {
        AuCriteria criteria = (AuCriteria) parameter;
        // Sets Identified on the caller's criteria object itself, so the caller sees the change
        // after init.
        criteria.setCriterion("Identified", "yes");
        this.identifiedList = (IdentifiedPaymentList) this.objectStorage.get(IdentifiedPaymentList.class.getName(), criteria);
        // Date bounds are copied from the criteria onto the list after the fetch, as the raw
        // criterion values.
        this.identifiedList.setDateFrom(criteria.getCriterion("DateFrom"));
        this.identifiedList.setDateTo(criteria.getCriterion("DateTo"));
    }
}
