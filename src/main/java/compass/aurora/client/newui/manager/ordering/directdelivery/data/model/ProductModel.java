/*
 * Plain row data for one product in the template grid: code, name, active flag and a selection
 * flag, with the selection reachable under two accessor pairs.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import compass.aurora.client.newui.data.model.SelectionElement;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Product row of the template's product grid. The id is the product's OID. setSelected and the
 * check box column (setSelection) write the same flag, so what the wrapper loads is what the
 * grid shows and what is saved back.
 */
public class ProductModel extends DataModel implements SelectionElement {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;
	private boolean isActive;
	private boolean selected;

	public ProductModel(int id) {
		super(id);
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
	 * The accessor pair getIsActive/setIsActive carries the property name IsActive that
	 * POJOProductModelDescriptor lists.
	 */
	public boolean getIsActive() {
		return isActive;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Reads the same field as getSelected, so both always return the same value.
	 */
	@Override
	public boolean isSelection() {
		return selected;
	}

	@Override
	public void setSelection(boolean selection) {
		this.selected = selection;
	}
}
