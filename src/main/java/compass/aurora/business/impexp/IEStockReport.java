/*
 * Wraps a stock report so the local store can hold it, leaving all packing to IEBusinessObject.
 */
package compass.aurora.business.impexp;

import compass.aurora.business.stock.StockReport;

/**
 * A stock report packed for the local store (see IEBusinessObject).
 */
public class IEStockReport extends IEBusinessObject {

	private static final long serialVersionUID = 1L;

	public IEStockReport(StockReport bo) {
		super(bo);
	}
}
