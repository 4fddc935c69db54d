/*
 * Holds three flags that say which order units are blocked by default.
 */
package compass.aurora.business.block;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * The order units a new product permission blocks unless the user says otherwise: cases, layers
 * and pallets, each 1 when blocked and 0 when not.
 */
public class BlockTemplate extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * An int default of 0 means a template built and never set blocks no unit.
	 */
	private int cases;
	private int layers;
	private int pallets;

	public BlockTemplate() {
	}

	public BlockTemplate(OID oid) {
		super(oid);
	}

	public int getCases() {
		return cases;
	}

	public void setCases(int cases) {
		this.cases = cases;
	}

	public int getLayers() {
		return layers;
	}

	public void setLayers(int layers) {
		this.layers = layers;
	}

	public int getPallets() {
		return pallets;
	}

	public void setPallets(int pallets) {
		this.pallets = pallets;
	}
}
