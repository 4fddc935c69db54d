/*
 * Describes the header panel for a ManagerInvoiceHeaderModel as ten AuGridObjectPair entries
 * instead of table columns. Each entry pairs a Glossary label with an accessor for one getter, and
 * each carries a putConstraints position and a field width. The entries fall into groups by the
 * first putConstraints argument. Group 0 holds distributor code, distributor name and total amount
 * sum. Group 1 holds number, delivery sap code and total by rate. Group 2 holds date and date
 * reported. Group 3 holds amount sum and discount sum.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerInvoiceHeaderModelDescriptor extends TableModelDescriptor{

	public ManagerInvoiceHeaderModelDescriptor(String descriptorName) {
		super(descriptorName);
		// The label is fetched from Glossary once, here, at construction.
		AuGridObjectPair managerInvoiceHeaderDistributorCodeColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.distrcode_invoice_detail_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						// The accessor casts without checking, so an object that is not a
						// ManagerInvoiceHeaderModel throws ClassCastException out of getValue.
						ManagerInvoiceHeaderModel model = (ManagerInvoiceHeaderModel) obj;
						return model.getDistributorCode();
					}
				});
		// Every entry in group 0 gets width 160. Within a group the second argument counts 0, 1,
		// 2, so no two entries share the same pair; a new entry needs a pair that is still free,
		// such as (1, 3).
		managerInvoiceHeaderDistributorCodeColumn.putConstraints(0, 0);
		managerInvoiceHeaderDistributorCodeColumn.setFieldWidth(160);
		addColumn(managerInvoiceHeaderDistributorCodeColumn);
		
		AuGridObjectPair managerInvoiceHeaderDistributorNameColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.distrname_invoice_detail_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceHeaderModel model = (ManagerInvoiceHeaderModel) obj;
						return model.getDistributorName();
					}
				});
		managerInvoiceHeaderDistributorNameColumn.putConstraints(0, 1);
		managerInvoiceHeaderDistributorNameColumn.setFieldWidth(160);
		addColumn(managerInvoiceHeaderDistributorNameColumn);
		
		AuGridObjectPair managerInvoiceHeaderTotalAmountSumColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.totalsum_invoice_detail_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceHeaderModel model = (ManagerInvoiceHeaderModel) obj;
						return model.getTotalAmountSum();
					}
				});
		managerInvoiceHeaderTotalAmountSumColumn.putConstraints(0, 2);
		managerInvoiceHeaderTotalAmountSumColumn.setFieldWidth(160);
		addColumn(managerInvoiceHeaderTotalAmountSumColumn);

		AuGridObjectPair managerInvoiceHeaderNumberColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.number_invoice_detail_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceHeaderModel model = (ManagerInvoiceHeaderModel) obj;
						return model.getNumber();
					}
				});
		// Group 1 uses width 150, and so does group 3 further down. Group 0 is the only group at
		// 160.
		managerInvoiceHeaderNumberColumn.putConstraints(1, 0);
		managerInvoiceHeaderNumberColumn.setFieldWidth(150);
		addColumn(managerInvoiceHeaderNumberColumn);
		
		AuGridObjectPair managerInvoiceHeaderDeliverySapCodeColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.delivery_invoice_detail_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceHeaderModel model = (ManagerInvoiceHeaderModel) obj;
						return model.getDeliverySapCode();
					}
				});
		managerInvoiceHeaderDeliverySapCodeColumn.putConstraints(1, 1);
		managerInvoiceHeaderDeliverySapCodeColumn.setFieldWidth(150);
		addColumn(managerInvoiceHeaderDeliverySapCodeColumn);
		
		AuGridObjectPair managerInvoiceHeaderTotalAmountByRateColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.totalbyrate_invoice_detail_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceHeaderModel model = (ManagerInvoiceHeaderModel) obj;
						return model.getTotalAmountByRate();
					}
				});
		managerInvoiceHeaderTotalAmountByRateColumn.putConstraints(1, 2);
		managerInvoiceHeaderTotalAmountByRateColumn.setFieldWidth(150);
		addColumn(managerInvoiceHeaderTotalAmountByRateColumn);
		
		AuGridObjectPair managerInvoiceHeaderDateColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.date_invoice_detail_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceHeaderModel model = (ManagerInvoiceHeaderModel) obj;
						return model.getDate();
					}
				});
		// The two date entries are the only ones at width 120. Both dates are returned as the
		// model gives them; no formatting happens here.
		managerInvoiceHeaderDateColumn.putConstraints(2, 0);
		managerInvoiceHeaderDateColumn.setFieldWidth(120);
		addColumn(managerInvoiceHeaderDateColumn);
		
		AuGridObjectPair managerInvoiceHeaderDateReportedColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.reported_invoice_detail_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceHeaderModel model = (ManagerInvoiceHeaderModel) obj;
						return model.getDateReported();
					}
				});
		managerInvoiceHeaderDateReportedColumn.putConstraints(2, 1);
		managerInvoiceHeaderDateReportedColumn.setFieldWidth(120);
		addColumn(managerInvoiceHeaderDateReportedColumn);
		
		AuGridObjectPair managerInvoiceHeaderAmountSumColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.amountsum_invoice_detail_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceHeaderModel model = (ManagerInvoiceHeaderModel) obj;
						return model.getAmountSum();
					}
				});
		// Group 3 has only the second arguments 0 and 1, so no entry takes (3, 2).
		managerInvoiceHeaderAmountSumColumn.putConstraints(3, 0);
		managerInvoiceHeaderAmountSumColumn.setFieldWidth(150);
		addColumn(managerInvoiceHeaderAmountSumColumn);
		
		AuGridObjectPair managerInvoiceHeaderDiscountSumColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.discountsum_invoice_detail_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceHeaderModel model = (ManagerInvoiceHeaderModel) obj;
						return model.getDiscountSum();
					}
				});
		managerInvoiceHeaderDiscountSumColumn.putConstraints(3, 1);
		managerInvoiceHeaderDiscountSumColumn.setFieldWidth(150);
		addColumn(managerInvoiceHeaderDiscountSumColumn);
		
	}

}
