/*
 * Maps invoice business objects to models for an invoice detail screen. An Invoice becomes a
 * header model, and a business object list becomes either a table of discounts or a table of
 * invoice line items. The header also carries a totalAmountByRate string that the caller computes
 * and injects through setTotalAmountByRate before converting. The output kind is chosen by
 * comparing the requested class name ignoring case, and unmatched requests yield null.
 */
package compass.aurora.client.newui.manager.finance.data;

import compass.aurora.business.Discount;
import compass.aurora.business.Invoice;
import compass.aurora.business.InvoiceItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceDetailDiscountAllowanceModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceDetailDiscountAllowanceModelList;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceDetailHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceDetailProductDiscountModel;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceDetailProductDiscountModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class InvoiceDetailBOWrapper extends GenericAuroraBOWrapper {
	/**
	 * Text copied verbatim into the header model. If it was never set, the header gets null for
	 * this field.
	 */
	private String totalAmountByRate;

	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		// A header is produced only for an Invoice requested as ManagerInvoiceDetailHeaderModel.
		// Anything else returns null.
		if (bo instanceof Invoice && dataModelClassName.equalsIgnoreCase(ManagerInvoiceDetailHeaderModel.class.getName())) {
			Invoice invoice = (Invoice) bo;
			ManagerInvoiceDetailHeaderModel model = new ManagerInvoiceDetailHeaderModel(bo.getOidAsInt());
			model.setDistributorCode(invoice.getDistributorCode());
			model.setDistributorName(invoice.getDistributorName());
			// The sums and both dates are turned into text with toString. getTotalAmountSum,
			// getDate, getDateReported and getAmountSum must therefore be non-null, or the
			// conversion throws NullPointerException. The discount sum is passed through
			// unconverted.
			model.setTotalAmountSum(invoice.getTotalAmountSum().toString());
			model.setNumber(invoice.getNumber());
			model.setDeliverySapCode(invoice.getDeliverySapCode());
			model.setTotalAmountByRate(totalAmountByRate);
			model.setDate(invoice.getDate().toString());
			model.setDateReported(invoice.getDateReported().toString());
			model.setAmountSum(invoice.getAmountSum().toString());
			model.setDiscountSum(invoice.getDiscountSum());
			return model;
        }
        return null;
    }

	public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		// The branch is chosen from the class name only. The list's contents must suit the chosen
		// branch, because each element is cast without a check and a mismatch throws
		// ClassCastException.
		if(dataModelListClassName.equalsIgnoreCase(ManagerInvoiceDetailProductDiscountModelList.class.getName())) {
			// The model list takes the source list's oid, and an empty source yields an empty
			// model list.
			ManagerInvoiceDetailProductDiscountModelList list = new ManagerInvoiceDetailProductDiscountModelList(boList.getOidAsInt());
			for (Object o : boList) {
				// The product-discount table is built from Discount objects, one row per discount,
				// carrying its type, remark, value, amount and currency.
				Discount discount = (Discount) o;
				ManagerInvoiceDetailProductDiscountModel itemModel = new ManagerInvoiceDetailProductDiscountModel(discount.getOidAsInt());
				itemModel.setDiscountTypeSapCode(discount.getDiscountTypeSapCode());
				itemModel.setDiscountTypeName(discount.getDiscountTypeName());
				itemModel.setRemark(discount.getRemark());
				itemModel.setValue(discount.getValue());
				itemModel.setAmount(discount.getAmount());
				itemModel.setCurrencySapCode(discount.getCurrencySapCode());
				list.add(itemModel);
			}
			return list;
        } else
        if(dataModelListClassName.equalsIgnoreCase(ManagerInvoiceDetailDiscountAllowanceModelList.class.getName())) {
			ManagerInvoiceDetailDiscountAllowanceModelList list = new ManagerInvoiceDetailDiscountAllowanceModelList(boList.getOidAsInt());
			for (Object o : boList) {
				// The discount-allowance table is built from InvoiceItem lines, not Discount
				// objects. It copies each line's code, name, unit, quantity, price, VAT and
				// totals.
				InvoiceItem invoiceItem = (InvoiceItem) o;
				ManagerInvoiceDetailDiscountAllowanceModel itemModel = new ManagerInvoiceDetailDiscountAllowanceModel(invoiceItem.getOidAsInt());
				itemModel.setSapCode(invoiceItem.getSapCode());
				itemModel.setName(invoiceItem.getName());
				itemModel.setMeasureUnitName(invoiceItem.getMeasureUnitName());
				itemModel.setQuantity(invoiceItem.getQuantity());
				itemModel.setPrice(invoiceItem.getPrice());
				itemModel.setTotalCost(invoiceItem.getTotalCost());
				itemModel.setVat(invoiceItem.getVat());
				itemModel.setTotalVatSum(invoiceItem.getTotalVatSum());
				itemModel.setTotalSum(invoiceItem.getTotalSum());
				list.add(itemModel);
			}
			return list;
		}
		// A class name matching neither list model returns null.
		return null;
	}

	public void setTotalAmountByRate(String totalAmountByRate) {
		this.totalAmountByRate = totalAmountByRate;
	}
}
