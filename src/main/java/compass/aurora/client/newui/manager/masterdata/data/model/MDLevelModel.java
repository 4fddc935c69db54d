/*
 * Adds only a level code string to SingleFilterModel; everything else about the check box comes
 * from the superclass.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import compass.aurora.client.newui.data.model.SingleFilterModel;

/**
 * A material determination level (e.g. KOTD915) offered for the master data export: a check box of
 * the export tree. Its place among the levels of the tree is the index the export is given.
 */
public class MDLevelModel extends SingleFilterModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setLevel is called; the id given to the constructor is a separate value and is
	 * not derived from it.
	 */
	private String level;

	public MDLevelModel(int id) {
		super(id);
	}

	/**
	 * Code of the level, e.g. "KOTD915".
	 */
	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
}
