/*
 * Prepares the date filter shown before the stock exchanges report, based on the last closed
 * report day. Converting the model works out the latest allowed date and, on the first call, a
 * default selected date. Both values stay in the wrapper, where the screen reads them through the
 * getters.
 */
package compass.aurora.client.newui.manager.stock.data;

import compass.aurora.business.LastClosedReportDay;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesPrefilterModel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class ManagerStockExchangesPrefilterBOWrapper extends GenericAuroraBOWrapper {

    private AuDate maxDate;
    private AuDate selectedDate;

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws Exception {
        if (dataModelClassName.equalsIgnoreCase(StockExchangesPrefilterModel.class.getName())) {
            // Only the class name is checked, so any object passed with that name is cast to
            // LastClosedReportDay without a type check.
            LastClosedReportDay lastClosedReportDay = (LastClosedReportDay) bo;
            StockExchangesPrefilterModel model = new StockExchangesPrefilterModel(lastClosedReportDay.getOidAsInt());
            AuDate closedDay = lastClosedReportDay.getDate();
            model.setLastClosedDayDate(closedDay);
            // The latest date is the day after the last closed day, so closed day N gives N+1.
            // When there is no closed day, today's date is used.
            this.maxDate = closedDay == null
                    ? AuDate.getCurrentDate()
                    : closedDay.addDays(1);

            // A selected date wins and is not checked against maxDate. Otherwise the form defaults
            // to maxDate.
            // The default shown is also the date chosen, until the user picks another.
            if (selectedDate == null) {
                selectedDate = this.maxDate;
            }
            model.setDate(this.selectedDate);

            return model;
        }
        return null;
    }

    /**
     * Null until convertToDataModel has run.
     */
    public AuDate getMaxDate() {
        return maxDate;
    }

    public AuDate getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(AuDate selectedDate) {
        this.selectedDate = selectedDate;
    }
}
