/*
 * Holds a possible arrival date in two forms, as an AuDate and as a display string. The two are
 * set separately, so nothing keeps them in step.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class InTransitArrivalDateModel
		extends DataModel {

	public InTransitArrivalDateModel(int id) {
		super(id);
	}
	
	/**
	 * Changing possibleArrivalDate does not update this string; callers must set both.
	 */
	private String possibleArrivalDateAsString;
	private AuDate possibleArrivalDate;

	public String getPossibleArrivalDateAsString() {
		return possibleArrivalDateAsString;
	}

	public void setPossibleArrivalDateAsString(
			String possibleArrivalDateAsString) {
		this.possibleArrivalDateAsString = possibleArrivalDateAsString;
	}

	public AuDate getPossibleArrivalDate() {
		return possibleArrivalDate;
	}

	public void setPossibleArrivalDate(AuDate possibleArrivalDate) {
		this.possibleArrivalDate = possibleArrivalDate;
	}

}
