/*
 * Builds the check boxes of material determination levels for the master data export prefilter.
 * init reads the level list from the object storage, makeDatasource registers the single filter
 * data source, and refresh wraps levelModels in a FiltersGroupModel. Whether a box is checked
 * depends on the level's position in the stored list, matched against the indexes that
 * MatDetExportProperty returns. The stored order must therefore stay the one those saved indexes
 * refer to. Nothing is validated or sent.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.MatDetLevelBO;
import compass.aurora.business.MatDetLevelBOList;
import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MDLevelModel;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetExportProperty;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The material determination levels offered for the master data export, as one group of check
 * boxes in the order of the stored levels. The levels chosen at the last export stay checked;
 * when none were chosen (before any export) all are checked.
 */
public class ManagerMDExportPrefilterFormTransformer extends AbstractTransformer {

	/** Title of the tree group that holds the levels. */
	public static final String LEVELS_GROUP = "Уровни MatDet";

	private MatDetLevelBOList levels;

	public ManagerMDExportPrefilterFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public void init(Object param) throws Exception {
		// Read under OID.POSITIVE, the same key that
		// ManagerMatDetReconciliationFormTransformer.getActiveItemList uses to turn chosen indexes
		// back into levels.
		levels = (MatDetLevelBOList) objectStorage.get(MatDetLevelBOList.class.getName(), OID.POSITIVE);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		if (!descriptor.getDescriptorName().equalsIgnoreCase("SINGLE_FILTER_MODEL_DS")) {
			return null;
		}
		GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
		putDatasource(datasource);
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		FiltersGroupModel model = new FiltersGroupModel((TableModelDescriptor) datasource.getDescriptor());
		model.setData(levelModels());
		datasource.setData(model);
	}

	/**
	 * One check box per stored level; a level is checked when it was chosen at the last export,
	 * or when no level was chosen then.
	 */
	public List<SingleFilterModel> levelModels() {
		Integer[] chosen = MatDetExportProperty.getMDLevels();
		// A null or empty array becomes null, which checks every box below; the list holds Integer
		// objects, so contains compares them by value.
		List<Integer> chosenIndexes = chosen == null || chosen.length == 0 ? null : Arrays.asList(chosen);
		List<SingleFilterModel> models = new ArrayList<SingleFilterModel>();
		// index is the position in the stored list, not the level's OID. With chosen {0, 2} and
		// three levels, the first and third are checked and the second is not.
		int index = 0;
		for (BusinessObject bo : levels) {
			MatDetLevelBO level = (MatDetLevelBO) bo;
			// The model's id is the level OID, while both its name and its level carry the level
			// text.
			MDLevelModel model = new MDLevelModel(level.getOidAsInt());
			model.setGroupName(LEVELS_GROUP);
			model.setLevel(level.getLevel());
			model.setName(level.getLevel());
			model.setValue(chosenIndexes == null || chosenIndexes.contains(Integer.valueOf(index)));
			models.add(model);
			index++;
		}
		return models;
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}
}
