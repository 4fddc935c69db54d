/*
 * Backs a prefilter form that picks which kinds of users and groups to show, held as an integer
 * bit mask. init takes the starting mask and builds a fixed FilterModel checkbox tree whose nodes
 * are ticked from its bits. refresh hands that tree to the FILTER_MODEL_DS datasource, and
 * getFilterMask turns the possibly changed tree back into a mask and rejects incomplete choices. A
 * node with id n stands for bit 1 << (n - 1), and id 14 is the root, which carries no bit.
 */
package compass.aurora.client.newui.is.data.impl;

import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.TreeNodeDataModel;
import compass.aurora.client.newui.is.data.model.FilterHelper;
import compass.aurora.client.newui.is.data.model.FilterModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuErrorException;

public class NewsUsersAndGroupsPrefilterFormTransformer extends AbstractTransformer {

	/**
	 * Mask passed to init; the tree is built from it.
	 */
	private int originMask;
	private FilterModel filterModel;

	public NewsUsersAndGroupsPrefilterFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		// Only FILTER_MODEL_DS is recognised; any other name returns null.
		if (descriptor.getDescriptorName().equalsIgnoreCase("FILTER_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			putDatasource(datasource);
			return datasource;
		}
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {

		if (dataSourceName.equalsIgnoreCase("FILTER_MODEL_DS")) {
			Datasource datasource = getDatasource("FILTER_MODEL_DS");
			datasource.setData(filterModel);

		}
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

	/**
	 * Builds the fixed tree. The root, id 14, is ticked if any of the four user kinds (bits 1, 2,
	 * 4, 8) is set, and those four hang under it. The distributors node holds activity (16, 32),
	 * type (64, 128, 256) and channel (512 to 4096) children. Each id matches its bit under 1 <<
	 * (id - 1), e.g. id 9 is 256 and id 13 is 4096.
	 */
	private FilterModel buildTreeModel(int mask) {

		FilterModel root = new FilterModel(14);
		root.setName("Все");
		root.setSelected(FilterHelper.checkBit(1, mask)
				| FilterHelper.checkBit(2, mask)
				| FilterHelper.checkBit(4, mask)
				| FilterHelper.checkBit(8, mask));
		root.setEnabled(true);

		FilterModel officeEmployees = new FilterModel(1);
		officeEmployees.setEnabled(true);
		officeEmployees.setName("Сотрудники компании");
		officeEmployees.setSelected(FilterHelper.checkBit(1, mask));

		FilterModel regionalEmployees = new FilterModel(2);
		regionalEmployees.setEnabled(true);
		regionalEmployees.setName("Региональные представители");
		regionalEmployees.setSelected(FilterHelper.checkBit(2, mask));

		FilterModel administrators = new FilterModel(3);
		administrators.setEnabled(true);
		administrators.setName("Администраторы");
		administrators.setSelected(FilterHelper.checkBit(4, mask));

		FilterModel distributors = new FilterModel(4);
		distributors.setEnabled(true);
		distributors.setName("Дистрибьюторы");
		distributors.setSelected(FilterHelper.checkBit(8, mask));

		root.addChild(officeEmployees);
		root.addChild(regionalEmployees);
		root.addChild(administrators);
		root.addChild(distributors);

		FilterModel active = new FilterModel(5);
		active.setName("Активные");
		active.setSelected(FilterHelper.checkBit(16, mask));
		active.setEnabled(true);

		FilterModel notActive = new FilterModel(6);
		notActive.setName("Не активные");
		notActive.setEnabled(true);
		notActive.setSelected(FilterHelper.checkBit(32, mask));

		distributors.addChild(active);
		distributors.addChild(notActive);

		FilterModel creditable = new FilterModel(8);
		creditable.setEnabled(true);
		creditable.setName("Кредитный");
		creditable.setSelected(FilterHelper.checkBit(128, mask));

		FilterModel pseudoconsignee = new FilterModel(9);
		pseudoconsignee.setEnabled(true);
		pseudoconsignee.setName("Консигнатор");
		pseudoconsignee.setSelected(FilterHelper.checkBit(256, mask));

		FilterModel prepayable = new FilterModel(7);
		prepayable.setEnabled(true);
		prepayable.setName("Предоплатный");
		prepayable.setSelected(FilterHelper.checkBit(64, mask));

		distributors.addChild(creditable);
		distributors.addChild(pseudoconsignee);
		distributors.addChild(prepayable);

		FilterModel generalCEAB = new FilterModel(10);
		generalCEAB.setEnabled(true);
		generalCEAB.setName("General CEAB");
		generalCEAB.setSelected(FilterHelper.checkBit(512, mask));

		FilterModel petcareAndFood = new FilterModel(11);
		petcareAndFood.setEnabled(true);
		petcareAndFood.setName("Petcare+food");
		petcareAndFood.setSelected(FilterHelper.checkBit(1024, mask));

		FilterModel chocolate = new FilterModel(12);
		chocolate.setEnabled(true);
		chocolate.setName("Chocolate");
		chocolate.setSelected(FilterHelper.checkBit(2048, mask));

		FilterModel general = new FilterModel(13);
		general.setName("General");
		general.setEnabled(true);
		general.setSelected(FilterHelper.checkBit(4096, mask));

		distributors.addChild(generalCEAB);
		distributors.addChild(petcareAndFood);
		distributors.addChild(general);
		distributors.addChild(chocolate);

		return root;
	}

	/**
	 * Recursively ORs 1 << (id - 1) for each selected node except the root id 14. A leaf returns
	 * only its own bit; an inner node ORs its children's results with its own bit and the mask
	 * passed in, which getFilterMask starts at 0. E.g. ticked distributors (id 4) with ticked
	 * Active (id 5) gives 8 | 16 = 24.
	 */
	private int calculateFilterMask(TreeNodeDataModel node, int mask) {

		if (node == null) {
			return 0;
		}
		Integer id = node.getId();
		int nodeMask = 0;
		if (node.isSelected() && node.getId() != 14) {
			// если узел выбран и это не корень
			nodeMask = 1 << (id - 1);
		}

		// если детей нет, то и смотреть не на что
		if (node.getChildNodes().isEmpty()) {
			return nodeMask;
		}

		int currentNodeMask = mask;
		for (TreeNodeDataModel child : (node.getChildNodes())) {
			mask |= calculateFilterMask(child, currentNodeMask);
		}
		mask |= nodeMask;
		return mask;
	}

	public int getFilterMask() throws Exception {
		// Validation runs on every read, so a caller gets an exception instead of a mask that
		// breaks the rules.
		int mask = calculateFilterMask(filterModel, 0);

		// если есть дистрибьюторы, то нужно, чтобы в каждой из категорий (активность, тип, канал)
		// был бы сделан выбор
		validateMask(mask);
		return mask;

	}

	/**
	 * Two rules apply. If the distributors bit 8 is set, each of activity (16, 32), type (64, 128,
	 * 256) and channel (512 to 4096) needs at least one bit. Also, at least one user kind from 1,
	 * 2, 4 or 8 must be set. E.g. 8 | 16 | 64 = 88 fails for lacking a channel, while 88 | 512 =
	 * 600 passes both.
	 */
	private void validateMask(int mask) throws Exception {
		boolean nonDistributorsBits = false;
		nonDistributorsBits = FilterHelper.checkBit(1, mask)
				| FilterHelper.checkBit(2, mask)
				| FilterHelper.checkBit(4, mask);

		boolean distributorsBits = false;
		distributorsBits = FilterHelper.checkBit(8, mask);

		boolean active = FilterHelper.checkBit(16, mask)
				| FilterHelper.checkBit(32, mask);

		boolean type = FilterHelper.checkBit(128, mask)
				| FilterHelper.checkBit(64, mask)
				| FilterHelper.checkBit(256, mask);

		boolean channel = FilterHelper.checkBit(2048, mask)
				| FilterHelper.checkBit(1024, mask)
				| FilterHelper.checkBit(512, mask)
				| FilterHelper.checkBit(4096, mask);

		if (!(distributorsBits == false || (active && channel && type))) {
			throw new AuErrorException(
					"У группы дистрибьюторов нужно сделать выбор в каждой из категорий: активность, тип, канал сбыта.");
		}
		if (!(nonDistributorsBits || distributorsBits)){
			throw new AuErrorException("Должна быть выбрана хотя бы одна группа пользователей.");
		}

	}

	@Override
	public void init(Object param) throws Exception {

		// The parameter must be an Integer mask; it is unboxed here and the tree is built from it.
		originMask = (Integer) param;

		filterModel = buildTreeModel(originMask);

	}
}
