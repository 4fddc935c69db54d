/*
 * Builds the item table for invoices in transit from nineteen AuTableColumn entries. Each entry
 * reads one getter of InvoiceInTransitItemModel. Its caption comes from Glossary.get under a
 * "glossary.invoice_in_transit." key, evaluated once while the descriptor is constructed. Columns
 * are appended with addColumn in the order written. Each setComparator call gives an
 * AlphanumComparator to the column at the index passed. Only four columns get one: distributor SAP
 * code, product SAP code, invoice number and currency SAP code. The dates, amounts and the
 * remaining columns get no comparator from this constructor.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.manager.finance.data.model.InvoiceInTransitItemModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class InvoiceInTransitItemModelDescriptor extends TableModelDescriptor {
	public InvoiceInTransitItemModelDescriptor(String descriptorName) {
		// The descriptor name goes to TableModelDescriptor before any column exists.
		super(descriptorName);

		// The caption string is fetched here, once per descriptor, so the key must match the
		// glossary entry exactly.
		AuTableColumn DistributionChannelShortNameColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.distributor_channel_short_name"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				// Any object other than InvoiceInTransitItemModel makes this cast throw
				// ClassCastException; every accessor below casts the same way.
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getDistributionChannelShortName();
			}
		});
		// Unlike the compensation item descriptor, position 0 gets no comparator here.
		addColumn(DistributionChannelShortNameColumn);

		AuTableColumn DistributorSapCodeColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.distributor_sap_code"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getDistributorSapCode();
			}
		});
		addColumn(DistributorSapCodeColumn);
		// Each setComparator index equals the number of addColumn calls made before that column;
		// the distributor SAP code is the second column, so 1.
		setComparator(1, new AlphanumComparator());

		AuTableColumn DateColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.price_change_date"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getPriceChangeDate();
			}
		});
		// The price change date, read through getPriceChangeDate, is left at position 2 with no
		// comparator.
		addColumn(DateColumn);

		AuTableColumn ProductSapCodeColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.product_sap_code"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getProductSapCode();
			}
		});
		addColumn(ProductSapCodeColumn);
		// Index 3: channel, distributor code and date precede the product code.
		setComparator(3, new AlphanumComparator());

		AuTableColumn ProductNameColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.product_name"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getProductName();
			}
		});
		// Product name takes position 4 and gets no comparator.
		addColumn(ProductNameColumn);

		AuTableColumn InvoiceNumberColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.invoice_number"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getInvoiceNumber();
			}
		});
		addColumn(InvoiceNumberColumn);
		// Index 5: the invoice number is the sixth column added.
		setComparator(5, new AlphanumComparator());

		AuTableColumn InvoiceDateColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.invoice_date"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getInvoiceDate();
			}
		});
		// Invoice date, report date and amount take positions 6, 7 and 8, with no comparators.
		addColumn(InvoiceDateColumn);

		AuTableColumn InvoiceReportDateColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.invoice_report_date"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getInvoiceReportDate();
			}
		});
		addColumn(InvoiceReportDateColumn);

		AuTableColumn InvoiceAmountColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.invoice_amount"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getInvoiceAmount();
			}
		});
		addColumn(InvoiceAmountColumn);

		AuTableColumn PriceDiffSumVatColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.price_dif_sum_vat"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getPriceDifSumVat();
			}
		});
		// The caption key and getter spell "dif", while the local variable spells "Diff". The
		// variable is used only in this addColumn call, but the key text must stay as the glossary
		// has it.
		addColumn(PriceDiffSumVatColumn);

		AuTableColumn PriceDiffSumsColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.price_dif_sum"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getPriceDifSum();
			}
		});
		// Positions 9 and 10 are the two price difference sums, VAT and then plain.
		addColumn(PriceDiffSumsColumn);

		AuTableColumn OldPricePerCaeColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.old_price_per_case"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getOldPricePerCase();
			}
		});
		// The local variable name is used only here, so its spelling does not affect the table.
		addColumn(OldPricePerCaeColumn);

		AuTableColumn NewPricePerCase = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.new_price_per_case"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getNewPricePerCase();
			}
		});
		addColumn(NewPricePerCase);

		AuTableColumn OldVAT = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.old_vat"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getOldVat();
			}
		});
		addColumn(OldVAT);

		AuTableColumn NewVAT = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.new_vat"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getNewVat();
			}
		});
		addColumn(NewVAT);

		AuTableColumn Cases = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.cases"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getCases();
			}
		});
		// Cases is position 15. The currency name added next is 16, and neither gets a comparator.
		addColumn(Cases);

		AuTableColumn CurrencyNameColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.currency_name"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getCurrencyName();
			}
		});
		addColumn(CurrencyNameColumn);

		AuTableColumn CurrencySapCodeColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.currency_sap_code"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getCurrencySapCode();
			}
		});
		addColumn(CurrencySapCodeColumn);
		// Index 17 counts the seventeen columns added before the currency SAP code, positions 0
		// through 16. A column inserted anywhere above would require raising this number and the
		// indices 1, 3 and 5 that come after it.
		setComparator(17, new AlphanumComparator());

		AuTableColumn CommentsColumn = new AuTableColumn(
				Glossary.get("glossary.invoice_in_transit.comments"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitItemModel model = (InvoiceInTransitItemModel) object;
				return model.getComments();
			}
		});
		// Comments is the last column, position 18, with no comparator.
		addColumn(CommentsColumn);

	}
}
