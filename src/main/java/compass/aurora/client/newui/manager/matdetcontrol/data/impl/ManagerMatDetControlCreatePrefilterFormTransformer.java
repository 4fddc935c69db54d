/*
 * Collects a permission level and a rep code for a new permission and turns them into search
 * criteria. init loads and filters the level list once and clears any earlier pick. makeDatasource
 * binds the three datasources to one shared wrapper, and refresh fills each one from the fields
 * levels, level and repCode. A refresh of the level datasource whose param is a level model is
 * what records the pick. getCriteria then checks the two fields and builds the criteria, so it
 * fails until a level has been picked and a code typed.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.MatDetLevelBO;
import compass.aurora.business.MatDetLevelBOList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.StringModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlLevelBOWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLevelModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLevelModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.OID;

/**
 * Form transformer of the dialog that starts a permission: the level (picked from the server's
 * list of levels) and the rep code. The result is the list screen's criteria with MatDetLevel and
 * RepItemCode added.
 */
public class ManagerMatDetControlCreatePrefilterFormTransformer extends AbstractTransformer {

	/**
	 * One instance serves all three datasources and converts level BOs into the level models and
	 * list.
	 */
	private final MatDetControlLevelBOWrapper wrapper = new MatDetControlLevelBOWrapper();
	/**
	 * The filtered copy built in init; the list datasource is rebuilt from it on every refresh.
	 */
	private MatDetLevelBOList levels;
	/**
	 * The picked level; null until refresh of the level datasource receives a level model.
	 */
	private ManagerMatDetControlLevelModel level;
	/**
	 * refresh hands this same instance to the rep code datasource, and getCriteria reads its
	 * string field.
	 */
	private StringModel repCode;

	public ManagerMatDetControlCreatePrefilterFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public void init(Object param) throws Exception {
		// Only the levels a permission is created on here: ALL and codes of other tables are left out.
		levels = new MatDetLevelBOList();
		for (Object o : (MatDetLevelBOList) objectStorage.get(MatDetLevelBOList.class.getName(), OID.POSITIVE)) {
			MatDetLevel known = MatDetLevel.getEnum(((MatDetLevelBO) o).getLevel());
			if (known != null && known != MatDetLevel.ALL) {
				levels.add((MatDetLevelBO) o);
			}
		}
		// Clearing the pick on init means a reopened dialog makes getCriteria fail until a level
		// is chosen again.
		level = null;
		// An empty model with id 0; getCriteria treats a null string field the same as an empty
		// one.
		repCode = new StringModel(0);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		String name = descriptor.getDescriptorName();
		// Names are matched ignoring case; any other descriptor gets null from this transformer.
		if (name.equalsIgnoreCase(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLEVELMODEL_MODEL_DS)
				|| name.equalsIgnoreCase(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLEVELMODEL_MODEL_LIST_DS)
				|| name.equalsIgnoreCase(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLREPCODEMODEL_MODEL_DS)) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			// Registering it is what lets getDatasource in refresh find it by name.
			putDatasource(datasource);
			return datasource;
		}
		return null;
	}

	/**
	 * The level datasource shows the picked level (an empty row before any pick); the list one the
	 * levels of the server; the rep code one the code typed.
	 */
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		// A name this transformer never made a datasource for is ignored.
		if (datasource == null) {
			return;
		}
		if (dataSourceName.equalsIgnoreCase(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLEVELMODEL_MODEL_DS)) {
			// Any other param, such as null, keeps the earlier pick, so a plain redraw does not
			// lose it.
			if (param instanceof ManagerMatDetControlLevelModel) {
				level = (ManagerMatDetControlLevelModel) param;
			}
			// The empty id-0 model only fills the row; it is not stored in level, so getCriteria
			// still rejects the form.
			datasource.setData(level != null ? level : new ManagerMatDetControlLevelModel(0));
		} else if (dataSourceName.equalsIgnoreCase(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLEVELMODEL_MODEL_LIST_DS)) {
			datasource.setData(wrapper.convertToDataModelList(levels, ManagerMatDetControlLevelModelList.class.getName()));
		} else {
			// Only three datasources are ever made, so the name that reaches this branch is the
			// rep code one.
			datasource.setData(repCode);
		}
	}

	/**
	 * The criteria of the list screen with the level and the rep code the dialog chose.
	 *
	 * @throws AuErrorException when no level is picked, the level is ALL or the rep code is empty
	 */
	public AuCriteria getCriteria() throws AuErrorException {
		// getEnum gives null for a level code MatDetLevel does not know, and that is rejected like
		// no pick at all.
		MatDetLevel matDetLevel = level == null ? null : MatDetLevel.getEnum(level.getLevel());
		if (matDetLevel == null || matDetLevel == MatDetLevel.ALL) {
			throw new AuErrorException("Выберите уровень разрешения");
		}
		// Trimming means a code of only spaces is rejected and " R1 " is sent as "R1".
		String code = repCode.getStringField() == null ? "" : repCode.getStringField().trim();
		if (code.isEmpty()) {
			throw new AuErrorException("Введите rep-код");
		}
		// When the constructor's param is criteria, a new AuCriteria is built from it and the two
		// criteria are set on that new object; otherwise the criteria start empty.
		AuCriteria criteria = param instanceof AuCriteria ? new AuCriteria((AuCriteria) param, false) : new AuCriteria();
		// The enum constant's name is sent, for example DISTR_CHANNEL.
		criteria.setCriterion("MatDetLevel", matDetLevel.name());
		criteria.setCriterion("RepItemCode", code);
		return criteria;
	}

	/**
	 * Left empty: the dialog keeps its state in fields and builds its result only in getCriteria.
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException {
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}
}
