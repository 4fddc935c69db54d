/*
 * Turns a list of per-day stock snapshots into the flat row list that a grid displays. The output
 * has one group row per region. Each address under it gets a stock row and an optional socrat row,
 * and a distributor header row comes first whenever the distributor changes. A first pass indexes
 * every StockDayLine by region, report date and owning StockDay, and tags each address with its
 * distributor id. A second pass walks the regions, sorts each region's addresses by distributor id
 * and fills cells day by day over the list's interval, with row ids drawn from one counter shared
 * by all regions.
 */
package compass.aurora.client.newui.manager.stock.data;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorList;
import compass.aurora.business.Interval;
import compass.aurora.business.Region;
import compass.aurora.business.stock.StockDay;
import compass.aurora.business.stock.StockDayLine;
import compass.aurora.business.stock.StockDayList;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModel;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModelGroupList;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModelList;
import compass.aurora.client.newui.manager.stock.data.model.StockDayRowsList;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.datatypes.AuMoney;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.collections4.multimap.ArrayListValuedHashMap;
import org.apache.commons.collections4.multimap.HashSetValuedHashMap;

public class StockDayBOWrapper extends GenericAuroraBOWrapper {
    /**
     * Expects bo to be a StockDayList, or the cast below throws ClassCastException. An empty list
     * yields an empty StockDayRowsList because the region set is then empty.
     */
    public StockDayRowsList convertToStockDayRowList(BusinessObjectList bo,
                                                     DistributorList dc) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        StockDayList bol = (StockDayList) bo;
        // Region name - addresses
        MultiValuedMap<String, Address> reportsMap = new HashSetValuedHashMap<>();
        // Keyed by the string form of the report date. Lines of different addresses share one key,
        // and the interval loop later filters them by address oid.
        MultiValuedMap<String, StockDayLine> reportsMapDates = new ArrayListValuedHashMap<>();
        // Maps each address to the distributor of the StockDay it came from. If one address
        // appears under several days, the last put wins.
        Map<Address, Distributor> distributorsMap = new HashMap<>();
        // Lets a cell find the StockDay of its line, so it can read that day's last report date.
        Map<StockDayLine, StockDay> reportToDayMap = new HashMap<>();

        for (Object o : bol) {
            StockDay stockDay = (StockDay) o;

            Region region = stockDay.getDistributor().getRegion();

            for (Object o2 : stockDay) {
                StockDayLine sdl = (StockDayLine) o2;
                // The set-valued map lists an address reported on several days only once per
                // region, as judged by Address equality.
                reportsMap.put(region.getName(), sdl.getAddress());
                distributorsMap.put(sdl.getAddress(), stockDay.getDistributor());
                // Stamps the distributor id onto the address itself. The comparator below sorts on
                // this value, so this must run before the sort.
                sdl.getAddress().setDistributorId(stockDay.getDistributor().getOid());
                // The interval loop looks lines up with day.getDate().toString(), so a line is
                // found only if both dates render the same string.
                reportsMapDates.put(stockDay.getReportDate().toString(), sdl);

                reportToDayMap.put(sdl, stockDay);
            }
        }

        // Regions come out in hash-map iteration order, not alphabetically.
        Set<String> regions = reportsMap.keySet();
        // prevDclient and c are not reset per region. A region that starts with the distributor
        // that ended the previous region gets no header row, and row ids keep rising across
        // regions.
        Distributor prevDclient = null;
        int c = 0;
        StockDayRowsList stockDayRowsList = new StockDayRowsList();

        for (String region : regions) {
            // Region group rows all get id 0, outside the c counter.
            StockDayModelGroupList groupItem = new StockDayModelGroupList(0);
            groupItem.setGroupName(region);
            stockDayRowsList.add(groupItem);
            List<Address> reportsList = new ArrayList<>(reportsMap.get(region));

            // Orders addresses by distributor id so each distributor's rows sit together, which
            // the header check depends on. For example, ids 7, 3, 7 sort to 3, 7, 7 and give two
            // headers. Equal ids keep the set's unspecified order.
            Collections.sort(reportsList, new Comparator<Address>() {
                @Override
                public int compare(Address o1, Address o2) {
                    if (o1.getDistributorId().toInt() > o2.getDistributorId().toInt())
                        return 1;
                    if (o1.getDistributorId().toInt() < o2.getDistributorId().toInt())
                        return -1;
                    return 0;
                }
            });

            for (Address address : reportsList) {
                Distributor dclient = distributorsMap.get(address);

                // distributor header row, only when the distributor changes
                StockDayModelList dclienTableName = null;
                StockDayModelList stockReportLine;
                StockDayModelList socratReportLine;
                int socratReportsAdded = 0;

                // Compares by reference, so distinct Distributor objects would each start a
                // header. The first address of a new distributor takes c values n, n+1 and n+2 for
                // its header, stock and socrat rows, while later addresses of that distributor
                // take only two.
                if (dclient != prevDclient) {
                    dclienTableName = new StockDayModelList(c++);
                    dclienTableName.setType(StockDayModel.CELL_TYPE_PLAIN_TEXT);
                    dclienTableName.setSapcode(dclient.getSapCode());
                    dclienTableName.setDistributionChannel(dclient.getDistrChannelShort());
                    dclienTableName.setName(dclient.getName());
                    prevDclient = dclient;
                }

                stockReportLine = new StockDayModelList(c++);
                stockReportLine.setType(StockDayModel.CELL_TYPE_REPORT_STOCK);

                socratReportLine = new StockDayModelList(c++);
                socratReportLine.setType(StockDayModel.CELL_TYPE_REPORT_SOCRAT);

                stockReportLine.setSapcode(address.getSapCode() + " - " + address.getName());
                socratReportLine.setSapcode(address.getSapCode() + " - " + address.getName());

                for (Object o : bol.getInterval()) {
                    Interval.Day day = (Interval.Day) o;
                    // MultiValuedMap.get returns an empty collection for an unknown date. A day
                    // with no lines therefore skips the inner loop and reaches the empty-cell
                    // branch.
                    Collection<StockDayLine> iStockDayLine = reportsMapDates.get(day.getDate().toString());
                    boolean cellCreated = false;

                    // Each line of this address on this day adds one cell to each of the two rows.
                    // Two such lines on the same day would add two cells for that day.
                    for (Object l : iStockDayLine) {
                        StockDayLine stockDayLine = (StockDayLine) l;

                        // only lines of the current address fill this row
                        if (stockDayLine.getAddress().getOid().equals(address.getOid())) {
                            cellCreated = true;
                            // Stock cells use id 0 and socrat cells use id 1, and the empty
                            // placeholders reuse those ids.
                            StockDayModel stockDayModel = new StockDayModel(0);
                            stockDayModel.setType(StockDayModel.CELL_TYPE_REPORT_STOCK);
                            StockDay stockDay = reportToDayMap.get(stockDayLine);

                            if (stockDayLine.getStockReport() != null) {

                                stockDayModel.setText(stockDayLine.getAddress().getName());
                                stockDayModel.setTotalSum(stockDayLine.getStockReport().getPresetTotalOutcomeSum());
                                stockDayModel.setDate(day.getDate());
                                stockDayModel.setDistributorId(dclient.getOidAsInt());
                                stockDayModel.setAddressId(address.getOidAsInt());
                                stockDayModel.setReportId(stockDayLine.getStockReport().getOidAsInt());
                                stockDayModel.setLastReportDate(stockDay.getLastReportDate());
                                stockDayModel.setDistributorName(dclient.getName());
                                stockDayModel.setAddressName(address.getName());
                                stockDayModel.setEditable(stockDayLine.getStockReport().isEditable());

                                try {
                                    stockReportLine.add(stockDayModel);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // no stock report on this line: an empty cell keeps the column
                                stockReportLine.add(new StockDayModel(0));
                            }

                            StockDayModel stockSocratModel = new StockDayModel(1);
                            stockSocratModel.setType(StockDayModel.CELL_TYPE_REPORT_SOCRAT);
                            if (stockDayLine.getSocratReport()!= null){

                                stockSocratModel.setText(stockDayLine.getAddress().getName());
                                // A dummy socrat report gets no total and is not linked as the
                                // stock cell's sibling. It is still added and counted, so a dummy
                                // alone can make the socrat row appear.
                                if (!stockDayLine.getSocratReport().isDummy()) {
                                    stockSocratModel.setTotalSum(new AuMoney(stockDayLine.getSocratReport().getTotalRealSales()));
                                    stockDayModel.setSibling(stockSocratModel);
                                }
                                stockSocratModel.setDate(day.getDate());
                                stockSocratModel.setDistributorId(dclient.getOidAsInt());
                                stockSocratModel.setAddressId(address.getOidAsInt());
                                stockSocratModel.setReportId(stockDayLine.getSocratReport().getOidAsInt());
                                stockSocratModel.setLastReportDate(stockDay.getLastReportDate());
                                stockSocratModel.setDistributorName(dclient.getName());
                                stockSocratModel.setAddressName(address.getName());
                                stockSocratModel.setDummy(stockDayLine.getSocratReport().isDummy());
                                stockSocratModel.setEditable(stockDayLine.getSocratReport().isEditable());

                                try {
                                    socratReportLine.add(stockSocratModel);
                                    ++socratReportsAdded;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                socratReportLine.add(new StockDayModel(1));
                            }
                        }
                    }

                    // Keeps both rows in step with the interval by giving each day that has no
                    // matching line one empty cell in each row.
                    if (!cellCreated) {
                        StockDayModel stockDayModel = new StockDayModel(0);
                        StockDayModel stockSocratModel = new StockDayModel(1);

                        try {
                            stockReportLine.add(stockDayModel);
                            socratReportLine.add(stockSocratModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // add empty cell to distributor header line
                    if (dclienTableName != null) {
                        // One empty plain-text cell per day gives the header row one cell for each
                        // day of the interval.
                        StockDayModel model = new StockDayModel(0);
                        model.setType(StockDayModel.CELL_TYPE_PLAIN_TEXT);
                        dclienTableName.add(model);
                    }
                }
                if (dclienTableName != null)
                    stockDayRowsList.add(dclienTableName);

                stockDayRowsList.add(stockReportLine);
                // The socrat row is emitted only if at least one socrat model with a report was
                // added, since placeholder cells do not count. Only in that case is the stock row
                // linked to it as its sibling.
                if (socratReportsAdded > 0){
                    stockDayRowsList.add(socratReportLine);
                    stockReportLine.setSibling(socratReportLine);
                }
            }
        }
        return stockDayRowsList;
    }
}
