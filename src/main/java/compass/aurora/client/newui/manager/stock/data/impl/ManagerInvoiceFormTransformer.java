/*
 * Feeds an invoice detail form with three datasources: header, product discounts and discount
 * allowances, all sharing one InvoiceDetailBOWrapper. init must run before refresh. It loads the
 * invoice and the transit corrections with the criteria parameter, and hands the wrapper the total
 * amount by rate for corrections of this invoice. refresh then converts the loaded invoice into
 * the model for whichever datasource is named.
 */
package compass.aurora.client.newui.manager.stock.data.impl;

import compass.aurora.business.Invoice;
import compass.aurora.business.TransitCorrectionList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.stock.data.InvoiceDetailBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceDiscountAllowanceModelList;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceProductDiscountModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;

import java.util.HashSet;

public class ManagerInvoiceFormTransformer extends AbstractTransformer {
    /**
     * Shared by all three datasources, so the total set in init is visible to every conversion.
     */
    private InvoiceDetailBOWrapper wrapper = new InvoiceDetailBOWrapper();
    private Invoice invoice;
    private TransitCorrectionList transitCorrectionList;

    public ManagerInvoiceFormTransformer(Application application, Object param) {
        super(application, param);
    }

   @Override
    public Datasource makeDatasource(TableModelDescriptor tableModelDescriptor)
            throws Exception
    {
        // Stays null for any other descriptor name, and that null is returned.
        GenericDatasource datasource = null;

        if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("MANAGERINVOICEHEADERMODEL_MODEL_DS")
                || (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("MANAGERINVOICEPRODUCTDISCOUNTMODEL_MODEL_DS"))
                || (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("MANAGERINVOICEDISCOUNTALLOWANCEMODEL_MODEL_DS")))
        {
            datasource = new GenericDatasource(null, tableModelDescriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }
        return datasource;
    }


    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        // load and set data in datasource from the loaded invoice
        Datasource datasource = getDatasource(dataSourceName);
        ManagerInvoiceHeaderModel model = null;
        ManagerInvoiceProductDiscountModelList prlist = null;
        ManagerInvoiceDiscountAllowanceModelList dalist = null;

        // Each check is separate, so a call fills only the datasource whose name matches, compared
        // ignoring case.
        if (datasource.getName().equalsIgnoreCase("MANAGERINVOICEHEADERMODEL_MODEL_DS")) {
            model = (ManagerInvoiceHeaderModel)datasource.getWrapper().convertToDataModel(
                    invoice, ManagerInvoiceHeaderModel.class.getName());
            datasource.setData(model);
        }
        if (datasource.getName().equalsIgnoreCase("MANAGERINVOICEPRODUCTDISCOUNTMODEL_MODEL_DS")) {
            prlist = (ManagerInvoiceProductDiscountModelList)datasource.getWrapper().convertToDataModelList(
                    invoice.getDiscountList(), ManagerInvoiceProductDiscountModelList.class.getName());
            datasource.setData(prlist);
        }
        if (datasource.getName().equalsIgnoreCase("MANAGERINVOICEDISCOUNTALLOWANCEMODEL_MODEL_DS")) {
            // The allowance model is built from the invoice items, not from the discount list used
            // above.
            dalist = (ManagerInvoiceDiscountAllowanceModelList) datasource.getWrapper().convertToDataModelList(
                    invoice.getInvoiceItemList(), ManagerInvoiceDiscountAllowanceModelList.class.getName());
            datasource.setData(dalist);
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
    }

    @Override
    public void update(String dataSourceName, Object param) throws AuException {
        Integer id = (Integer) param;
        Datasource datasource = getDatasource(dataSourceName);
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    @Override
    public void init(Object param) throws Exception {
        // A non-null argument replaces the constructor parameter; null keeps it. Either way it
        // must be an AuCriteria.
        if (param != null) {
            this.param = param;
        }
        AuCriteria criteria = (AuCriteria) this.param;

        invoice = (Invoice) application.getObjectStorage().get(Invoice.class.getName(), criteria );

        // The same criteria select both the invoice and the transit corrections.
        transitCorrectionList = (TransitCorrectionList) objectStorage.get(
                TransitCorrectionList.class.getName(), criteria);

        // The set holds only this invoice's id, narrowing the corrections to those for this
        // invoice.
        HashSet<Integer> invoiceId = new HashSet<>();
        invoiceId.add(invoice.getOidAsInt());
        TransitCorrectionList tciList = transitCorrectionList.getTransitCorrectionListByInvoiceIdList(invoiceId);
        // The total is passed to the wrapper as its toString text.
        wrapper.setTotalAmountByRate(tciList.getTotalAmountByRate().toString());
    }


    /**
     * Null until init has loaded the invoice.
     */
    public Invoice getInvoice() {
        return invoice;
    }
}
