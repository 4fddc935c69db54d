/*
 * A plain data model that carries the Socrat report header as five strings through getter and
 * setter pairs. It parses and checks nothing, so whatever the filler puts in, such as the report
 * date, is shown exactly as given. The constructor's id goes to DataModel unchanged.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Шапка отчета СоКрат: код и имя клиента, склад, единица измерения и дата отчета, все как текст.
 */
public class ManagerSocratReportHeaderModel extends DataModel {

	private String clientCode;
	private String clientName;
	private String stock;
	private String measure;
	private String reportDate;

	public ManagerSocratReportHeaderModel(int id) {
		super(id);
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	public String getReportDate() {
		return reportDate;
	}

	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}
}
