/*
 * Text-only bean for one report line, holding product codes, name and parameter label on top of
 * the DataModel id.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * One line of the DSE report: a parameter of a product. The id is the product's OID number, so the
 * lines of one product share it; the week figures are not kept here but looked up by the
 * descriptor under the id and the parameter.
 */
public class DSEReportItemModel extends DataModel {

	/**
	 * repCode and sapCode are two separate codes, both held as text.
	 */
	private String repCode;
	private String sapCode;
	private String name;
	private String parameter;

	/**
	 * Since lines of one product share the id, the id alone does not tell them apart; the
	 * parameter does.
	 */
	public DSEReportItemModel(int id) {
		super(id);
	}

	public String getRepCode() {
		return repCode;
	}

	public void setRepCode(String repCode) {
		this.repCode = repCode;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The name of the parameter the line holds (stock, sales, orders...).
	 */
	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
}
