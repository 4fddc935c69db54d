/*
 * Holds two display strings for the stock days list header, read and written through plain
 * accessors. Neither is parsed or checked here, so a wrongly formatted value is shown as it is.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Шапка списка отчетных дней: интервал ("dd.MM.yyyy - dd.MM.yyyy") и время обновления данных,
 * оба уже отформатированы как текст.
 */
public class StockDaysHeaderModel extends DataModel {

	private String interval;
	private String refreshDateTime;

	public StockDaysHeaderModel(int id) {
		super(id);
	}

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public String getRefreshDateTime() {
		return refreshDateTime;
	}

	public void setRefreshDateTime(String refreshDateTime) {
		this.refreshDateTime = refreshDateTime;
	}
}
