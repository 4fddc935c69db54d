/*
 * Holds one material determination record: the level it belongs to, the material's SAP code and
 * name, and a validity window. The fields are plain bean values with no checks and no derived
 * data.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * Material determination record row of the master data export: level, material and validity.
 */
public class MDItemModel extends DataModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Level is stored as text; nothing here checks it against a known set of levels.
	 */
	private String level;
	private String sapCode;
	private String name;
	/**
	 * Start and finish dates are set independently and may be null; nothing ensures the start
	 * comes before the finish.
	 */
	private AuDate startDate;
	private AuDate finishDate;

	public MDItemModel(int id) {
		super(id);
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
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

	public AuDate getStartDate() {
		return startDate;
	}

	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	public AuDate getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}
}
