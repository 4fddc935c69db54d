/*
 * Builds the local-store text file name for an inquiry, after unwrapping an IEInquiry
 * import/export wrapper. The name is the store folder, then the SAP code, then the stock address
 * SAP code if it is non-blank, then the runtime class's simple name and the inquiry date as
 * yyyy_MM_dd, joined by "-" and ending in ".txt".
 */
package compass.aurora.client.service.localstore;

import compass.aurora.business.Inquiry;
import compass.aurora.business.impexp.IEInquiry;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;

public class InquiryLocalBroker extends LocalObjectBroker {

  public InquiryLocalBroker() {
  }

  /**
   * Keeps the application in the inherited field; the no-argument form leaves it unset.
   */
  public InquiryLocalBroker(Application app) {
    application = app;
  }

  protected String createExternalFileName(Application app, BusinessObject bo) throws AuException {
    Inquiry inquiry;
    if (bo instanceof IEInquiry) {
      IEInquiry ie = (IEInquiry) bo;
      inquiry = (Inquiry) ie.getBO();
    } else{
      inquiry = (Inquiry)bo;
    }
    String fName = getLocalStoreFolder() + getSapCode(app, inquiry) + "-";
    if (inquiry.getAddress() != null) {
      String stockSapCode = inquiry.getAddress().getSapCode();
      // A null or whitespace-only code is left out with its "-", so SAP code 100 and store code 20
      // give "100-20-Inquiry-…", but no store code gives "100-Inquiry-…".
      if (stockSapCode != null && stockSapCode.trim().length() > 0) {
        fName = fName + stockSapCode + "-";
      }
    }

    fName = fName + inquiry.getClass().getSimpleName() +
            "-" + DateUtil.format(inquiry.getUtilDate(), "yyyy_MM_dd") + ".txt";
    return fName;
  }
}
