/*
 * Builds the local-store file name for a Socrat report, unwrapping an IESocratReport wrapper if
 * given. The name is folder, SAP code, the stock address code when non-blank, the runtime class's
 * simple name and the report date as yyyy_MM_dd, separated by "-" with a ".txt" suffix.
 */
package compass.aurora.client.service.localstore;

import compass.aurora.business.impexp.IESocratReport;
import compass.aurora.business.stock.SocratReport;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;

public class SocratReportLocalBroker extends LocalObjectBroker {

  public SocratReportLocalBroker() {
  }

  /**
   * Stores the application in the inherited field for later use; the no-argument constructor
   * leaves it unset.
   */
  public SocratReportLocalBroker(Application app) {
    application = app;
  }

  protected String createExternalFileName(Application app, BusinessObject bo) throws AuException {
    SocratReport socratReport;
    if (bo instanceof IESocratReport) {
      IESocratReport ie = (IESocratReport) bo;
      socratReport = (SocratReport) ie.getBO();
    } else {
      socratReport = (SocratReport) bo;
    }
    String fName = getLocalStoreFolder() + getSapCode(app, socratReport) + "-";
    if (socratReport.getAddress() != null) {
      String stockSapCode = socratReport.getAddress().getSapCode();
      // Whitespace-only or null codes are skipped along with their trailing "-", giving
      // "100-SocratReport-…" instead of "100-20-SocratReport-…".
      if (stockSapCode != null && stockSapCode.trim().length() > 0) {
        fName = fName + stockSapCode + "-";
      }
    }

    fName = fName + socratReport.getClass().getSimpleName() +
        "-" + DateUtil.format(socratReport.getUtilDate(), "yyyy_MM_dd") + ".txt";
    return fName;
  }
}
