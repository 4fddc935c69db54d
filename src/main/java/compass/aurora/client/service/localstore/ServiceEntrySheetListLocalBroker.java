/*
 * Builds the local-store file name for a service entry sheet list, unwrapping an
 * IEServiceEntrySheetList wrapper first.
 */
package compass.aurora.client.service.localstore;

import compass.aurora.business.impexp.IEServiceEntrySheetList;
import compass.aurora.business.transport.ServiceEntrySheetList;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;

import java.util.Date;

public class ServiceEntrySheetListLocalBroker extends LocalObjectBroker {

  @Override
  protected String createExternalFileName(Application app, BusinessObject bo) throws AuException {
    ServiceEntrySheetList sheetList;
    if (bo instanceof IEServiceEntrySheetList) {
      IEServiceEntrySheetList ie = (IEServiceEntrySheetList) bo;
      sheetList = (ServiceEntrySheetList) ie.getBO();
    } else{
      sheetList = (ServiceEntrySheetList)bo;
    }
    // Unlike the other brokers, the name uses the current time to the minute, not a date on the
    // object, and has no stock code; so the name is "100-ServiceEntrySheetList-<time>.txt", and
    // two saves in the same minute produce the same name.
    return getLocalStoreFolder() + getSapCode(app, sheetList) + "-" + sheetList.getClass().getSimpleName() +
        "-" + DateUtil.format(new Date(), "yyyy_MM_dd_HH_mm") + ".txt";
  }
}
