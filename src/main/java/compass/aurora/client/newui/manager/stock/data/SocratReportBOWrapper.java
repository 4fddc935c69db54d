/*
 * Builds the view models for a SocratReport: a header with the distributor, stock address and
 * report date, and a table of product rows grouped by product group. For each non-empty group the
 * table gets a heading row, one row per report item and a group total row. A document total over
 * all groups comes last. Five money columns are carried through every row and summed at both the
 * group and document level. Model names that match no case give null.
 */
package compass.aurora.client.newui.manager.stock.data;

import compass.aurora.business.stock.SocratReport;
import compass.aurora.business.stock.SocratReportItem;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.ManagerSocratReportHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.ManagerSocratReportItemModel;
import compass.aurora.client.newui.manager.stock.data.model.ManagerSocratReportItemModelList;
import compass.aurora.client.newui.manager.stock.data.model.SocratReportProductGroupModel;
import compass.aurora.client.newui.manager.stock.data.model.SocratReportProductTotalModel;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.datatypes.AuMoney;

import java.lang.reflect.InvocationTargetException;

public class SocratReportBOWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // Both the runtime type and the requested header name must match, otherwise null is
        // returned.
        if (bo instanceof SocratReport && dataModelClassName.equalsIgnoreCase(ManagerSocratReportHeaderModel.class.getName())) {
            SocratReport socratReport = (SocratReport) bo;

            ManagerSocratReportHeaderModel headerModel = new ManagerSocratReportHeaderModel(bo.getOidAsInt());
            headerModel.setClientCode(socratReport.getDistributorCode());
            headerModel.setClientName(socratReport.getDistributorName());
            headerModel.setStock(socratReport.getAddressName());
            // The measure is a fixed literal, the same for every report.
            headerModel.setMeasure("Короб");
            // The report date must be set, because toString is called on it directly.
            headerModel.setReportDate(socratReport.getDate().toString());
            return headerModel;
        }

        return null;
    }

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException,
            IllegalAccessException, InvocationTargetException, InstantiationException {
        if (dataModelListClassName.equalsIgnoreCase(ManagerSocratReportItemModelList.class.getName())) {
            // Document-wide sums, one per money column, kept across all groups.
            AuMoney totalAccauntable = new AuMoney(0.0);
            AuMoney totalOwn = new AuMoney(0.0);
            AuMoney totalClaimable = new AuMoney(0.0);
            AuMoney totalSales = new AuMoney(0.0);
            AuMoney totalMissed = new AuMoney(0.0);
            ManagerSocratReportItemModelList socratReportItemList = new ManagerSocratReportItemModelList(boList.getOidAsInt());
            for (Object g : boList) {
                // Each element must be a Group of SocratReportItem objects, or the casts throw
                // ClassCastException. Empty groups get no rows.
                Group group = (Group) g;
                if (group.isEmpty()) continue;

                SocratReportProductGroupModel groupItemModel = new SocratReportProductGroupModel(group.getOidAsInt());
                groupItemModel.setGroupName(group.getName());
                groupItemModel.setId(group.getOidAsInt());
                socratReportItemList.add(groupItemModel);
                // Per-group sums, created fresh for each group.
                AuMoney totalGroupAccauntable = new AuMoney(0.0);
                AuMoney totalGroupOwn = new AuMoney(0.0);
                AuMoney totalGroupClaimable = new AuMoney(0.0);
                AuMoney totalGroupSales = new AuMoney(0.0);
                AuMoney totalGroupMissed = new AuMoney(0.0);
                for (Object o : group) {
                    SocratReportItem bo = (SocratReportItem) o;
                    ManagerSocratReportItemModel model = new ManagerSocratReportItemModel(bo.getOidAsInt());
                    // Some model fields take differently named source fields: accountable comes
                    // from reportable, claimable from claimed, and missed from missed opportunity.
                    model.setCode(bo.getSapCode());
                    model.setRepItemCode(bo.getRepItemCode());
                    model.setName(bo.getNationalName());
                    model.setAccauntable(new AuMoney(bo.getReportable()));
                    model.setOwn(new AuMoney(bo.getOwn()));
                    model.setClaimable(new AuMoney(bo.getClaimed()));
                    model.setSales(new AuMoney(bo.getSales()));
                    model.setMissed(new AuMoney(bo.getMissedOpp()));
                    // Each item's raw values are passed to plus on the group sums, which are then
                    // set on the group total row.
                    totalGroupAccauntable.plus(bo.getReportable());
                    totalGroupOwn.plus(bo.getOwn());
                    totalGroupClaimable.plus(bo.getClaimed());
                    totalGroupSales.plus(bo.getSales());
                    totalGroupMissed.plus(bo.getMissedOpp());
                    socratReportItemList.add(model);
                }
                // The group total row takes the group's OID, the same as the heading row. Its
                // flags mark it as a group total, not the document total.
                SocratReportProductTotalModel groupTotalModel = new SocratReportProductTotalModel(group.getOidAsInt());
                groupTotalModel.setDocumentTotal(false);
                groupTotalModel.setGroupTotal(true);
                groupTotalModel.setAccauntableSum(totalGroupAccauntable);
                groupTotalModel.setOwnSum(totalGroupOwn);
                groupTotalModel.setClaimableSum(totalGroupClaimable);
                groupTotalModel.setSalesSum(totalGroupSales);
                groupTotalModel.setMissedSum(totalGroupMissed);
                // Each group's sums are passed to plus on the document sums only after all of that
                // group's items are done.
                totalAccauntable.plus(totalGroupAccauntable);
                totalOwn.plus(totalGroupOwn);
                totalClaimable.plus(totalGroupClaimable);
                totalSales.plus(totalGroupSales);
                totalMissed.plus(totalGroupMissed);
                socratReportItemList.add(groupTotalModel);
            }
            // The list is non-empty only if some group had items, because every such group added a
            // heading row. With none, no document total is added and an empty list is returned.
            // The document total uses id 0.
            if (!socratReportItemList.isEmpty()) {
                SocratReportProductTotalModel totalModel = new SocratReportProductTotalModel(0);
                totalModel.setDocumentTotal(true);
                totalModel.setGroupTotal(false);
                totalModel.setAccauntableSum(totalAccauntable);
                totalModel.setOwnSum(totalOwn);
                totalModel.setClaimableSum(totalClaimable);
                totalModel.setSalesSum(totalSales);
                totalModel.setMissedSum(totalMissed);
                socratReportItemList.add(totalModel);
            }
            return socratReportItemList;
        }
        return null;
    }

}
