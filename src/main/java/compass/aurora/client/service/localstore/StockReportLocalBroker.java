/*
 * Builds the local-store file name for a stock report, first unwrapping an IEStockReport wrapper.
 * The folder, SAP code, an optional stock address SAP code, the runtime class simple name and the
 * report date as yyyy_MM_dd are joined with "-", ending in ".txt".
 */
package compass.aurora.client.service.localstore;

import compass.aurora.business.impexp.IEStockReport;
import compass.aurora.business.stock.StockReport;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;

public class StockReportLocalBroker extends LocalObjectBroker {

  public StockReportLocalBroker() {
  }

  /**
   * Puts the application into the inherited field; the no-argument form does not set it.
   */
  public StockReportLocalBroker(Application app) {
    application = app;
  }

  protected String createExternalFileName(Application app, BusinessObject bo) throws AuException {
    StockReport stockReport;
    if (bo instanceof IEStockReport) {
      IEStockReport ie = (IEStockReport) bo;
      stockReport = (StockReport) ie.getBO();
    } else{
      stockReport = (StockReport)bo;
    }
    String fName = getLocalStoreFolder() + getSapCode(app, stockReport) + "-";
    if (stockReport.getAddress() != null) {
      String stockSapCode = stockReport.getAddress().getSapCode();
      // The stock code is only added when it has non-blank text, so code 20 yields
      // "100-20-StockReport-…" and a blank code yields "100-StockReport-…".
      if (stockSapCode != null && stockSapCode.trim().length() > 0) {
        fName = fName + stockSapCode + "-";
      }
    }

    fName = fName + stockReport.getClass().getSimpleName() +
            "-" + DateUtil.format(stockReport.getUtilDate(), "yyyy_MM_dd") + ".txt";
    return fName;
  }
}
