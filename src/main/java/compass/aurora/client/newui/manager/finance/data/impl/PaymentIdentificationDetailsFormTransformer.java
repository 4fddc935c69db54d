/*
 * Shows one payment-identification item in a details form. init stores the item model passed in,
 * and refresh wraps that model in a one-element list for the only datasource. No wrapper or
 * storage fetch is involved, and the edit hooks do nothing.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.model.PaymentIdentificationItemModel;
import compass.aurora.client.newui.manager.finance.data.model.PaymentIdentificationItemModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuException;
import core.aurora.service.OID;

public class PaymentIdentificationDetailsFormTransformer extends AbstractTransformer {
    /**
     * Holds the item passed to init; it is null until then, so refresh must follow init.
     */
    private PaymentIdentificationItemModel model;

    public PaymentIdentificationDetailsFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor desc) throws Exception {
        GenericDatasource ds = null;

        // The datasource gets no wrapper, since refresh builds its data directly.
        if (desc.getDescriptorName().equalsIgnoreCase("PAYMENTIDENTIFICATIONDETAILSITEMMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, desc, this);
            putDatasource(ds);
        }

        return ds;
    }

    @Override
    public void refresh(String dsName, Object object) throws Exception {
        Datasource ds = getDatasource(dsName);

        // Compares against the name argument; the new list holds just the one stored model each
        // time.
        if (dsName.equalsIgnoreCase("PAYMENTIDENTIFICATIONDETAILSITEMMODEL_MODEL_DS")) {            
            PaymentIdentificationItemModelList list = new PaymentIdentificationItemModelList(OID.POSITIVE.toInt());
            list.addDataModel(this.model);
            ds.setData(list);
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
        this.model = (PaymentIdentificationItemModel) parameter;
    }
}
