/*
 * A per-stock, per-day Socrat report built on ProductReport. It supplies the hooks that make a
 * SocratReportItem line per product, fill the line's codes and name from the catalogue product,
 * and tell whether a line carries any quantity. The sales total either comes preset from the
 * server or is summed from the lines on each call.
 */
package compass.aurora.business.stock;

import java.math.BigDecimal;

import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import core.aurora.business.BusinessObject;
import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;

/**
 * A distributor's report on its own stock (Socrat) for one day and one stock, with a
 * SocratReportItem per product. A dummy report stands for a day the distributor had nothing to
 * report.
 */
public class SocratReport extends ProductReport {

	private static final long serialVersionUID = 1L;

	private boolean dummy;
	private AuDouble totalRealSales;

	public SocratReport() {
	}

	public SocratReport(OID oid) {
		super(oid);
	}

	public boolean isDummy() {
		return dummy;
	}

	public void setDummy(boolean dummy) {
		this.dummy = dummy;
	}

	/**
	 * The cases sold, as the server totals them for lists of reports (where the report comes
	 * without its lines); when the server gives none, the sum of the lines' sales.
	 */
	public AuDouble getTotalRealSales() {
		if (totalRealSales != null) {
			return totalRealSales;
		}
		// Sums in BigDecimal so the decimal quantities add without binary rounding; e.g. lines
		// selling 2.5 and 3 give 5.5, and a report without lines gives 0.
		BigDecimal sum = BigDecimal.ZERO;
		for (BusinessObject bo : this) {
			// The cast holds only while every element is a SocratReportItem, as createLine makes
			// them.
			sum = sum.add(((SocratReportItem) bo).getSales().toBigDecimal());
		}
		return new AuDouble(sum);
	}

	public void setTotalRealSales(AuDouble totalRealSales) {
		this.totalRealSales = totalRealSales;
	}

	/**
	 * Gives the lines the products' codes and names and groups them as the catalogue does.
	 */
	public void setup(ProductList catalog) {
		setCatalog(catalog);
	}

	@Override
	protected Item createLine(OID productOid) {
		return new SocratReportItem(productOid);
	}

	@Override
	protected void describe(Item line, Product product) {
		SocratReportItem item = (SocratReportItem) line;
		item.setSapCode(product.getSapCode());
		item.setRepItemCode(product.getRepItemCode());
		// Falls back to the catalogue name when the product has no national name, so the line's
		// name is null only when both are.
		item.setNationalName(product.getNationalName() != null ? product.getNationalName() : product.getName());
	}

	@Override
	protected boolean hasData(Item line) {
		return ((SocratReportItem) line).hasData();
	}
}
