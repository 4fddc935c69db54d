/*
 * Passes its name to FiltersGroupDescriptor and adds nothing of its own, so all columns and
 * behaviour come from that superclass.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.FiltersGroupDescriptor;

/**
 * Tree of the material determination levels offered for the master data export: one check box per
 * level (MDLevelModel), named by the level, grouped like any filter tree.
 */
public class MDLevelModelDescriptor extends FiltersGroupDescriptor {

	private static final long serialVersionUID = 1L;

	public MDLevelModelDescriptor(String pName) {
		super(pName);
	}
}
