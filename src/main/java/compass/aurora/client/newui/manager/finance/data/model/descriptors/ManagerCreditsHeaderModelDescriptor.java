/*
 * Lays out the header block of the credits form for a ManagerCreditsHeaderModel as twelve
 * AuGridObjectPair fields. Each pair gets a caption from a Glossary constant and a read-only
 * ObjectAccessor, then a putConstraints call, then addColumn. The first putConstraints argument
 * stays fixed while the second counts up. It is 0 for bill-to code through distributor name
 * (second 0 to 4), 1 for report date through incoming arrear (second 0 to 3), and 2 for the max
 * allowed sum and the two totals (second 0 to 2). Only the distributor name uses the five-argument
 * form.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCreditsHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Дескриптор модели таблицы "Кредиты"
 */
public class ManagerCreditsHeaderModelDescriptor extends TableModelDescriptor {
    /**
     * Создает объект дискриптора по наименованию используемой модели
     *
     * @param descriptorName наименование модели описателя
     */
    public ManagerCreditsHeaderModelDescriptor(String descriptorName) {
        // The parent gets the descriptor name before the first addColumn.
        super(descriptorName);

        AuGridObjectPair billToSapCodeColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_BILLTOSAPCODE), new ObjectAccessor() {
            // Every accessor here overrides only getValue, so none of them writes into the header
            // model.
            @Override
            public Object getValue(Object pObject) throws Exception {
                // The cast throws ClassCastException if the row is not a
                // ManagerCreditsHeaderModel.
                return ((ManagerCreditsHeaderModel) pObject).getBillToSapCode();
            }
        });
        // This opens the first group with 0, 0; the next four pairs keep the first number at 0 and
        // take 1, 2, 3 and 4 as the second.
        billToSapCodeColumn.putConstraints(0, 0);
        addColumn(billToSapCodeColumn);

        AuGridObjectPair distributorCodeColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_DISTRIBUTORCODE), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditsHeaderModel) pObject).getDistributorCode();
            }
        });
        distributorCodeColumn.putConstraints(0, 1);
        addColumn(distributorCodeColumn);

        AuGridObjectPair billToDistrChannelShortColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_BILLTODISTRCHANNELSHORT), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditsHeaderModel) pObject).getBillToDistrChannelShort();
            }
        });
        billToDistrChannelShortColumn.putConstraints(0, 2);
        addColumn(billToDistrChannelShortColumn);

        AuGridObjectPair reportPeriodColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_REPORTPERIOD), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditsHeaderModel) pObject).getReportPeriod();
            }
        });
        reportPeriodColumn.putConstraints(0, 3);
        addColumn(reportPeriodColumn);

        AuGridObjectPair distributorNameColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_DISTRIBUTORNAME), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditsHeaderModel) pObject).getDistributorName();
            }
        });
        // This is the only five-argument putConstraints in this descriptor; its trailing values 3,
        // 0, 0 match those given to the distributor name in the credit lines header.
        distributorNameColumn.putConstraints(0, 4, 3, 0, 0);
        addColumn(distributorNameColumn);

        AuGridObjectPair reportDateColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_REPORTDATE), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditsHeaderModel) pObject).getReportDate();
            }
        });
        // The first number moves to 1 and the second restarts at 0, opening the second group with
        // the report date.
        reportDateColumn.putConstraints(1, 0);
        addColumn(reportDateColumn);

        AuGridObjectPair currentSalesColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_CURRENTSALES), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditsHeaderModel) pObject).getCurrentSales();
            }
        });
        currentSalesColumn.putConstraints(1, 1);
        addColumn(currentSalesColumn);

        // The incoming stocks sum and incoming arrear are returned as the model holds them; this
        // descriptor computes none of the figures.
        AuGridObjectPair incomingStocksSumColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_INCOMINGSTOCKSSUM), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditsHeaderModel) pObject).getIncomingStocksSum();
            }
        });
        incomingStocksSumColumn.putConstraints(1, 2);
        addColumn(incomingStocksSumColumn);

        AuGridObjectPair incomingArrearColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_INCOMINGARREAR), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditsHeaderModel) pObject).getIncomingArrear();
            }
        });
        incomingArrearColumn.putConstraints(1, 3);
        addColumn(incomingArrearColumn);

        AuGridObjectPair MaxAllowedSumColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_MAXALLOWEDSUM), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditsHeaderModel) pObject).getMaxAllowedSum();
            }
        });
        // This opens the third group at 2, 0; the max allowed sum, total credits and total closed
        // today take 0, 1 and 2 as the second number.
        MaxAllowedSumColumn.putConstraints(2, 0);
        addColumn(MaxAllowedSumColumn);

        AuGridObjectPair TotalCreditsColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_TOTALCREDITS), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditsHeaderModel) pObject).getTotalCredits();
            }
        });
        TotalCreditsColumn.putConstraints(2, 1);
        addColumn(TotalCreditsColumn);

        AuGridObjectPair TotalClosedTodayColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCREDITSHEADERMODEL_TOTALCLOSEDTODAY), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditsHeaderModel) pObject).getTotalClosedToday();
            }
        });
        // This is the last pair. Reordering the addColumn calls changes the sequence the parent
        // receives, while each putConstraints value stays with its own pair.
        TotalClosedTodayColumn.putConstraints(2, 2);
        addColumn(TotalClosedTodayColumn);

    }
}
