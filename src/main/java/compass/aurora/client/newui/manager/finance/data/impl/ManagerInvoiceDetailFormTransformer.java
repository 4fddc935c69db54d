/*
 * Loads one invoice and its transit corrections, and feeds three named datasources through a
 * shared wrapper: a header, a product discount list and a discount allowance list. init fetches
 * the invoice and the transit correction list with the same criteria. It then narrows the
 * corrections to this invoice's id and passes their total to the wrapper. refresh converts the
 * stored invoice or one of its lists into a data model, so init must run before refresh.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Invoice;
import compass.aurora.business.TransitCorrectionList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.InvoiceDetailBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceDetailDiscountAllowanceModelList;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceDetailHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceDetailProductDiscountModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;

import java.util.HashSet;

public class ManagerInvoiceDetailFormTransformer extends AbstractTransformer {

    private InvoiceDetailBOWrapper wrapper;

    private Invoice invoice;
    private TransitCorrectionList transitCorrectionList;


    public ManagerInvoiceDetailFormTransformer(Application application, Object param) {
        super(application, param);
        wrapper = new InvoiceDetailBOWrapper();
    }


    /**
     * Any of the three names gets a GenericDatasource that is registered and bound to the single
     * wrapper; any other name returns null.
     */
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {

        GenericDatasource datasource = null;

        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERINVOICEDETAILHEADERMODEL_MODEL_DS") ||
                descriptor.getDescriptorName().equalsIgnoreCase("MANAGERINVOICEDETAILPRODUCTDISCOUNTMODEL_MODEL_DS") ||
                descriptor.getDescriptorName().equalsIgnoreCase("MANAGERINVOICEDETAILDISCOUNTALLOWANCEMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }

        return datasource;
    }


    public void refresh(String dataSourceName, Object param) throws Exception {

        Datasource datasource = getDatasource(dataSourceName);

        if (datasource.getName().equalsIgnoreCase("MANAGERINVOICEDETAILHEADERMODEL_MODEL_DS")) {
            ManagerInvoiceDetailHeaderModel model = (ManagerInvoiceDetailHeaderModel)
                    datasource.getWrapper().convertToDataModel(invoice,
                            ManagerInvoiceDetailHeaderModel.class.getName());
            datasource.setData(model);
        }

        // The product discount table is built from the invoice's discount list, while the
        // allowance table below is built from its item list.
        if (datasource.getName().equalsIgnoreCase("MANAGERINVOICEDETAILPRODUCTDISCOUNTMODEL_MODEL_DS")) {
            ManagerInvoiceDetailProductDiscountModelList model = (ManagerInvoiceDetailProductDiscountModelList)
                    datasource.getWrapper().convertToDataModelList(invoice.getDiscountList(),
                            ManagerInvoiceDetailProductDiscountModelList.class.getName());
            datasource.setData(model);
        }

        if (datasource.getName().equalsIgnoreCase("MANAGERINVOICEDETAILDISCOUNTALLOWANCEMODEL_MODEL_DS")) {
            ManagerInvoiceDetailDiscountAllowanceModelList model = (ManagerInvoiceDetailDiscountAllowanceModelList)
                    datasource.getWrapper().convertToDataModelList(invoice.getInvoiceItemList(),
                            ManagerInvoiceDetailDiscountAllowanceModelList.class.getName());
            datasource.setData(model);
        }
    }


    public void reload(String dataSourceName, Object param) throws Exception {
        getDatasource(dataSourceName);
    }


    /**
     * A param that is not an Integer fails here with ClassCastException; null casts without error.
     */
    public void update(String dataSourceName, Object param) throws AuException {
        Integer id = (Integer) param;
        getDatasource(dataSourceName);
    }

    public void validate(String dataSourceName) throws Exception {
    }


    public void send(String dataSourceName) throws Exception {
    }


    public void init(Object param) throws Exception {
        // A non-null parameter replaces the stored one. The criteria below are always taken from
        // the stored parameter.
        if (param != null) {
            this.param = param;
        }

        AuCriteria criteria = (AuCriteria) this.param;

        // The invoice comes from the application's object storage and the transit corrections from
        // the inherited objectStorage, both with the same criteria.
        invoice = (Invoice) application.getObjectStorage()
                .get(Invoice.class.getName(), criteria);
        transitCorrectionList = (TransitCorrectionList) objectStorage
                .get(TransitCorrectionList.class.getName(), criteria);

        // A one-element id set makes the list-based filter return only this invoice's corrections;
        // their total goes to the wrapper as a string.
        HashSet<Integer> invoiceId = new HashSet<Integer>();
        invoiceId.add(invoice.getOidAsInt());
        TransitCorrectionList tciList = transitCorrectionList
                .getTransitCorrectionListByInvoiceIdList(invoiceId);
        wrapper.setTotalAmountByRate(tciList.getTotalAmountByRate().toString());
    }


    public Invoice getInvoice() {
        return invoice;
    }
}
