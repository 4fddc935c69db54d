/*
 * Converts an STAReport into seven fixed rows. Each row pairs a Glossary label with the toString
 * text of one report figure. Rows get ids 0 to 6 in the order sales plan, actual shipment, actual
 * shipment to sales plan, forecasted shipment, period total, total to sales plan and current
 * target.
 */
package compass.aurora.client.newui.manager.reporting.data;

import compass.aurora.business.reporting.STAReport;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.STARowModel;
import compass.aurora.client.newui.manager.reporting.data.model.STARowModelList;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.data.model.DataModelList;

/**
 * Обёртка объекта {@link STAReport} для передачи на клиент 
 * 
 */
public class STAReportBOWrapper extends GenericAuroraBOWrapper {

	/**
	 * Public and static, so the value is shared by all instances and set on each conversion.
	 */
	public static int SALES_PLAN_INDEX = 0;
	
    public DataModelList convertToDataModelList(STAReport staReport, String dataModelListClassName) throws Exception {

        STARowModelList list = new STARowModelList(staReport.getOidAsInt());
        
        int i = 0;
        STARowModel staRowModel;
        // The value is captured before the first i++, so the sales-plan row always has id 0.
        SALES_PLAN_INDEX = i;
        // Post-increment uses the current i as the id and then advances it, so the seven rows get
        // ids 0 to 6. Every report getter must return a non-null value, since toString is called
        // on it.
        staRowModel = new STARowModel(i++, Glossary.get("glossary.descr.manager_sta_report_salesplan"), staReport.getSalesPlan().toString());
        // addDataModel exceptions are not caught here and reach the caller through the declared
        // throws Exception.
        list.addDataModel(staRowModel);
        staRowModel = new STARowModel(i++, Glossary.get("glossary.descr.manager_sta_report_actualshipment"), staReport.getActualShipment().toString());
        list.addDataModel(staRowModel);
        staRowModel = new STARowModel(i++, Glossary.get("glossary.descr.manager_sta_report_actualshipment2salesplan"), staReport.getActualShipment2SalesPlan().toString());
        list.addDataModel(staRowModel);
        staRowModel = new STARowModel(i++, Glossary.get("glossary.descr.manager_sta_report_forecastedshipment"), staReport.getForecastedShipment().toString());
        list.addDataModel(staRowModel);
        staRowModel = new STARowModel(i++, Glossary.get("glossary.descr.manager_sta_report_periodtotal"), staReport.getTotal().toString());
        list.addDataModel(staRowModel);
        staRowModel = new STARowModel(i++, Glossary.get("glossary.descr.manager_sta_report_total2salesplan"), staReport.getTotal2SalesPlan().toString());
        list.addDataModel(staRowModel);
        staRowModel = new STARowModel(i++, Glossary.get("glossary.descr.manager_sta_report_currenttarget"), staReport.getCurrentTarget().toString());
        list.addDataModel(staRowModel);
        return list;
    }
}
