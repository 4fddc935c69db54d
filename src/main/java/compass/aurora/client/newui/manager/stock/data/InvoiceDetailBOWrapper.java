/*
 * Turns an invoice and its related lists into the view models for an invoice detail screen.
 * convertToDataModel builds a header model from an Invoice. Most header fields come from the
 * invoice, but the amount by rate comes from the caller through setTotalAmountByRate, which must
 * be called first. convertToDataModelList compares the requested list class name, ignoring case,
 * and copies each element of the business list into either a product discount row or an invoice
 * item row, keeping source order. Both methods return null when the requested class name matches
 * none of their cases.
 */
package compass.aurora.client.newui.manager.stock.data;

import compass.aurora.business.Discount;
import compass.aurora.business.Invoice;
import compass.aurora.business.InvoiceItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceDiscountAllowanceModel;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceDiscountAllowanceModelList;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceProductDiscountModel;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceProductDiscountModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class InvoiceDetailBOWrapper extends GenericAuroraBOWrapper {

    /**
     * Copied into the header unchanged. It is supplied by the caller rather than read from the
     * invoice, so without a prior setTotalAmountByRate call the header gets null, and after one it
     * keeps the last value set for every later header.
     */
    private String totalAmountByRate;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // Both the runtime type and the requested model name must match. An Invoice asked for any
        // other model, or a non-Invoice asked for the header, yields null.
        if (bo instanceof Invoice && dataModelClassName.equalsIgnoreCase(ManagerInvoiceHeaderModel.class.getName())) {
            Invoice invoice = (Invoice) bo;

            // The header takes the invoice's OID as its id.
            ManagerInvoiceHeaderModel managerInvoiceHeaderModel = new ManagerInvoiceHeaderModel(bo.getOidAsInt());
            managerInvoiceHeaderModel.setDistributorCode(invoice.getDistributorCode());
            managerInvoiceHeaderModel.setDistributorName(invoice.getDistributorName());
            // Total, date, reported date and amount sum are shown as text by calling toString on
            // them directly, so each must be non-null on the invoice or this throws
            // NullPointerException. The discount sum is passed on unconverted.
            managerInvoiceHeaderModel.setTotalAmountSum(invoice.getTotalAmountSum().toString());
            managerInvoiceHeaderModel.setNumber(invoice.getNumber());
            managerInvoiceHeaderModel.setDeliverySapCode(invoice.getDeliverySapCode());
            managerInvoiceHeaderModel.setTotalAmountByRate(totalAmountByRate);
            managerInvoiceHeaderModel.setDate(invoice.getDate().toString());
            managerInvoiceHeaderModel.setDateReported(invoice.getDateReported().toString());
            managerInvoiceHeaderModel.setAmountSum(invoice.getAmountSum().toString());
            managerInvoiceHeaderModel.setDiscountSum(invoice.getDiscountSum());

            return managerInvoiceHeaderModel;
        }

        return null;
    }

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException,
            IllegalAccessException, InvocationTargetException, InstantiationException {
        // The list class name decides how elements are read: the discount list casts each element
        // to Discount, the allowance list to InvoiceItem. An element of any other type throws
        // ClassCastException. The result list keeps the OID of the source list, and each row takes
        // the OID of its source element.
        if (dataModelListClassName.equalsIgnoreCase(ManagerInvoiceProductDiscountModelList.class.getName())) {
            ManagerInvoiceProductDiscountModelList managerInvoiceProductDiscountModelList = new ManagerInvoiceProductDiscountModelList(boList.getOidAsInt());
            for (Object objectDiscount : boList) {
                Discount discount = (Discount) objectDiscount;
                ManagerInvoiceProductDiscountModel discountModelItem = new ManagerInvoiceProductDiscountModel(discount.getOidAsInt());
                discountModelItem.setDiscountTypeSapCode(discount.getDiscountTypeSapCode());
                discountModelItem.setDiscountTypeName(discount.getDiscountTypeName());
                discountModelItem.setRemark(discount.getRemark());
                discountModelItem.setValue(discount.getValue());
                discountModelItem.setAmount(discount.getAmount());
                discountModelItem.setCurrencySapCode(discount.getCurrencySapCode());
                managerInvoiceProductDiscountModelList.add(discountModelItem);
            }
            return managerInvoiceProductDiscountModelList;
        } else if (dataModelListClassName.equalsIgnoreCase(ManagerInvoiceDiscountAllowanceModelList.class.getName())) {
            ManagerInvoiceDiscountAllowanceModelList managerInvoiceDiscountAllowanceModelList = new ManagerInvoiceDiscountAllowanceModelList(boList.getOidAsInt());
            for (Object objectInvoiceItem : boList) {
                InvoiceItem invoiceItem = (InvoiceItem) objectInvoiceItem;
                ManagerInvoiceDiscountAllowanceModel invoiceItemModel = new ManagerInvoiceDiscountAllowanceModel(invoiceItem.getOidAsInt());
                invoiceItemModel.setSapCode(invoiceItem.getSapCode());
                invoiceItemModel.setName(invoiceItem.getName());
                invoiceItemModel.setMeasureUnitName(invoiceItem.getMeasureUnitName());
                invoiceItemModel.setQuantity(invoiceItem.getQuantity());
                invoiceItemModel.setPrice(invoiceItem.getPrice());
                invoiceItemModel.setTotalCost(invoiceItem.getTotalCost());
                invoiceItemModel.setVat(invoiceItem.getVat());
                invoiceItemModel.setTotalVatSum(invoiceItem.getTotalVatSum());
                invoiceItemModel.setTotalSum(invoiceItem.getTotalSum());
                managerInvoiceDiscountAllowanceModelList.add(invoiceItemModel);
            }
            return managerInvoiceDiscountAllowanceModelList;
        }
        return null;
    }

    /**
     * Must be called before convertToDataModel. The value is not reset afterwards, so it stays on
     * every later header until replaced.
     */
    public void setTotalAmountByRate(String totalAmountByRate) {
        this.totalAmountByRate = totalAmountByRate;
    }

}
