/*
 * Builds the local-store ".txt" file name for an order, unwrapping an IEOrder first. The name
 * joins the folder, the SAP code, an optional stock code, the class simple name and the order date
 * as yyyy_MM_dd.
 */
package compass.aurora.client.service.localstore;

import compass.aurora.business.Order;
import compass.aurora.business.impexp.IEOrder;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;

public class OrderLocalBroker extends LocalObjectBroker {

  protected String createExternalFileName(Application app, BusinessObject bo) throws AuException {
    Order order;
    if (bo instanceof IEOrder) {
      IEOrder ie = (IEOrder) bo;
      order = (Order) ie.getBO();
    } else{
      order = (Order)bo;
    }
    String fName = getLocalStoreFolder() + getSapCode(app, order) + "-";
    // The stock code is only added for a multi-storehouse distributor; when the address is
    // non-null the distributor must be non-null too, or this throws.
    if (order.getAddress() != null && order.getDistributor().isMultiStorehouse()) {
      String stockSapCode = order.getAddress().getSapCode();
      // A blank code adds nothing, so single-warehouse and blank-code orders share the shorter
      // "100-Order-…" form.
      if (stockSapCode != null && stockSapCode.trim().length() > 0) {
        fName = fName + stockSapCode + "-";
      }
    }

    fName = fName + order.getClass().getSimpleName() +
            "-" + DateUtil.format(order.getUtilDate(), "yyyy_MM_dd") + ".txt";
    return fName;
  }
}
