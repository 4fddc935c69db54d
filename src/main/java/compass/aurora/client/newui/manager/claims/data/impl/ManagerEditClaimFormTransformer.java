/*
 * Loads a claim with its order, the order's currency and its shipment order, shows it through two
 * grid datasources that share one wrapper, and writes row edits back into the claim's item blocks.
 * init must run first, because refresh, update, save and the finishing methods all use the claim
 * it loads. save checks every item for correctness, stores the claim on the server and may then
 * drop a local copy. accept and reject pick the final state from whether any item is accepted.
 * setEditable moves the claim back to an earlier state and sends an informational notice letter
 * about the move.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.business.Order;
import compass.aurora.business.ShipmentOrder;
import compass.aurora.business.claims.BasicClaimItem;
import compass.aurora.business.claims.Claim;
import compass.aurora.business.claims.ClaimItem;
import compass.aurora.business.claims.ClaimItemBlock;
import compass.aurora.business.claims.NoticeLetter;
import compass.aurora.business.claims.ProcessedClaim;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.claims.data.ManagerEditClaimBOWrapper;
import compass.aurora.client.newui.manager.claims.data.model.ClaimHeaderModel;
import compass.aurora.client.newui.manager.claims.data.model.ClaimItemModel;
import compass.aurora.client.newui.manager.claims.data.model.ClaimItemModelList;
import compass.aurora.client.newui.widget.commands.impl.SaveBoHelper;
import compass.aurora.client.service.DataBroker;
import compass.aurora.client.service.localstore.LocalStoreBroker;
import compass.aurora.client.ui.Application;
import compass.aurora.service.Util;

import core.aurora.business.Currency;
import core.aurora.business.Group;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.AuWarningException;
import core.aurora.service.Command;
import core.aurora.service.Message;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDoubleCounter;

import java.net.UnknownHostException;

public class ManagerEditClaimFormTransformer extends AbstractTransformer {
	/**
	 * Both datasources get this same instance, and acceptAll and rejectAll iterate its models.
	 */
	private ManagerEditClaimBOWrapper wrapper;
	private Claim claim;
	/**
	 * Set to false only in init, when the warning condition holds; nothing in this class sets it
	 * back to true.
	 */
	private boolean editable = true;

	public ManagerEditClaimFormTransformer(Application application, Object param) {
		super(application, param);
		this.param = param;
		wrapper = new ManagerEditClaimBOWrapper();
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		// Only the two known descriptor names produce a datasource; any other name returns null
		// and registers nothing.
		if (descriptor.getDescriptorName().equalsIgnoreCase("EDITABLE_CLAIM_HEADERMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(this.wrapper);
			putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("EDITABLE_CLAIM_ITEMMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(this.wrapper);
			putDatasource(datasource);
		}
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (dataSourceName.equalsIgnoreCase("EDITABLE_CLAIM_HEADERMODEL_MODEL_DS")) {
			// The header datasource gets the claim as a single model, while the item datasource
			// below gets it as a list.
			datasource.setData(datasource.getWrapper().convertToDataModel(this.claim, ClaimHeaderModel.class.getName()));
		}
		if (dataSourceName.equalsIgnoreCase("EDITABLE_CLAIM_ITEMMODEL_MODEL_DS")) {
			// A refresh driven by a row model clears the changed flag; any other param leaves the
			// flag as it is.
			if (param instanceof ClaimItemModel) {
				setDataChanged(false);
			}
			datasource.setData(
					datasource.getWrapper().convertToDataModelList(this.claim, ClaimItemModelList.class.getName()));
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {

	}

	@Override
	public void validate(String dataSourceName) throws Exception {

	}

	@Override
	public void save(String dataSourceName) throws Exception {
		// Validation runs before anything is written, so a claim with an incorrect item throws
		// AuErrorException and is not saved.
		checkItemsCorrection(new ProcessedClaim(claim));
		save(claim);
		// Skipped if the save throws, so the pseudo flag is cleared only after a successful save.
		claim.setPseudoBO(false);
	}

	/**
	 * The server save always comes first; the local copy is deleted only when local store use is
	 * on, the storage allows local saving and a broker class for the claim's type exists.
	 */
	public void save(Claim claim) throws Exception {
		LocalStoreBroker localBroker = new LocalStoreBroker(application);
		saveToServer();
		String brokerClassName = LocalStoreBroker.getBrokerClassName(claim.getClassName());
		if (SaveBoHelper.getUseLocalStore() && ((DataBroker) objectStorage).isLocalSavingAllowed()
				&& Util.isClassExists(brokerClassName)) {
			deleteLocalCopy(localBroker);
		}
	}

	private void saveToServer() throws Exception {
		objectStorage.saveBO(claim);
		setDataChanged(true);
	}

	private void deleteLocalCopy(LocalStoreBroker localBroker) {
		// Builds a "delete" command for the claim's class, carrying the claim itself, and runs it
		// through the local broker.
		Message m = new Message();
		m.setCommand(new Command("delete", claim.getClassName()));
		m.setData(claim);
		localBroker.execute(m);
	}

	@Override
	public void send(String dataSourceName) throws Exception {

	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException, UnknownHostException {
		// Matches the datasource name case-sensitively, unlike refresh.
		if (dataSourceName.equals("EDITABLE_CLAIM_ITEMMODEL_MODEL_DS")) {
			ClaimItemModel model = (ClaimItemModel) param;
			// The row id is parsed as an integer OID to find the matching ClaimItem inside the
			// claim.
			ClaimItem item = (ClaimItem) claim.getBO(new OID(Integer.valueOf(model.getId())));
			ClaimItemBlock block;
			// The trimmed, lowercased group name picks one of three blocks; an unknown name throws
			// AuWarningException before anything is changed.
			switch (model.getGroupName().trim().toLowerCase()) {
			case "лишние":
				block = item.getSuperfluous();
				break;
			case "повреждено":
				block = item.getDamaged();
				break;
			case "отсутствуют":
				block = item.getMissing();
				break;
			default:
				throw new AuWarningException();
			}
			// All four case counts and the accepted flag are copied from the row into the chosen
			// block.
			block.setForSaleCasesCount(new AuDoubleCounter(model.getForSaleCasesCount()));
			block.setReturnCasesCount(new AuDoubleCounter(model.getReturnCasesCount()));
			block.setDesctructCasesCount(new AuDoubleCounter(model.getDesctructCasesCount()));
			block.setSamplesCasesCount(new AuDoubleCounter(model.getSamplesCasesCount()));
			block.setAccepted(model.isAccepted());

			// Writes the block back under the same group name; an unknown name never reaches this
			// point because the first switch throws.
			switch (model.getGroupName().trim().toLowerCase()) {
			case "лишние":
				item.setSuperfluous(block);
				break;
			case "повреждено":
				item.setDamaged(block);
				break;
			case "отсутствуют":
				item.setMissing(block);
				break;
			}
		}
		// Runs for every datasource name, including names the method otherwise ignores.
		setDataChanged(false);
	}

	@Override
	public void init(Object param) throws Exception {
		this.param = param;
		// param must be an AuCriteria. The order is then reloaded by the OID of the order the
		// claim already holds.
		this.claim = (Claim) objectStorage.get(Claim.class.getName(), (AuCriteria) param);
		Order order = (Order) objectStorage.get(Order.class.getName(), new AuCriteria(this.claim.getOrder().getOid()));
		order.setCurrency(
				(Currency) objectStorage.get(Currency.class.getName(), new AuCriteria("CurrencyId", order.getCurrencyId().toString())));
		// The plant is copied from the claim's previous order object before that object is
		// replaced.
		order.setPlant(this.claim.getOrder().getPlant());
		this.claim.setOrder(order);
		this.claim.setShipmentOrder((ShipmentOrder) objectStorage.get(ShipmentOrder.class.getName(),
				new AuCriteria("OrderId", order.getOid().toString())));

		// This is the exact negation of checkActionsStates for a loaded claim: state is not 5, DSL
		// is required and the damage sorting list state is not 2.
		boolean needWarning = claim.getState() != 5 && claim.isDslRequired()
				&& claim.getDamageSortingListState() != 2;

		// The property and the changed flag are set before the possible throw, so even when the
		// warning is raised the claim stays loaded and the form is only made read-only.
		application.putProperty("ClaimId", claim.getOid().toString());
		setDataChanged(true);
		if (needWarning) {
			editable = false;
			throw new AuWarningException(
					"Акт разбраковки еще не готов. Невозможно обработать претензию.");
		}
	}

	public Claim getClaim() {
		return claim;
	}

	/**
	 * Picks state 1 when the claim has damaged items and no damage sorting list is available,
	 * otherwise 2. The letter is built before setState so that it still reads the old state.
	 */
	public void setEditable(Claim claim) throws Exception {
		int newState;
		if (isPrevStatusSend(claim)) {
			newState = 1;
		} else {
			newState = 2;
		}
		createInformationalNoticeLetter(claim, newState);
		claim.setState(newState);
		objectStorage.add(claim);
		objectStorage.saveBO(claim, application.getProgressWatcher().getNextProgressStep());
	}

	private void createInformationalNoticeLetter(Claim claim, int newState) throws AuException {
		int currentState = claim.getState();
		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("ClaimId", claim.getOid());
		criteria.setCriterion("Template", null);
		criteria.setCriterion("Type", Integer.valueOf(1));
		// The letter is created on the server for this claim with a null template and type 1, then
		// fetched by the returned OID.
		OID oid = objectStorage.create(NoticeLetter.class.getName(), criteria);
		NoticeLetter letter = (NoticeLetter) objectStorage.get(NoticeLetter.class.getName(), oid);
		// Both state numbers are used as indexes into the descriptions array; the body also
		// carries the signed-in user's full name and e-mail.
		letter.setBody(String.format(
				"Претензия была возвращена из статуса \"%s\" на статус \"%s\" \n" + "Исполнитель: %s\ne-mail: %s",
				compass.aurora.business.claims.Claim.State.descriptions[currentState],
				compass.aurora.business.claims.Claim.State.descriptions[newState],
				objectStorage.getAuthorizedUser().getUserAccount().getFullName(),
				objectStorage.getAuthorizedUser().getUserAccount().getEmail()));
		objectStorage.sendBO(letter);
	}

	private static boolean isPrevStatusSend(Claim claim) {
		return claim.hasDamagedItems() && !claim.getDamageSortingListAvaible();
	}

	/**
	 * Each flag change goes through update so the matching block follows it. A model with an
	 * unknown group stops the loop with AuWarningException, and the models before it stay applied.
	 */
	public void acceptAll() throws UnknownHostException, AuException {
		for (ClaimItemModel model : wrapper.getModels()) {
			model.setAccepted(true);
			update("EDITABLE_CLAIM_ITEMMODEL_MODEL_DS", model);
		}
	}

	public void rejectAll() throws UnknownHostException, AuException {
		for (ClaimItemModel model : wrapper.getModels()) {
			model.setAccepted(false);
			update("EDITABLE_CLAIM_ITEMMODEL_MODEL_DS", model);
		}
	}

	public void reject() throws Exception {
		// Clears every block's accepted flag before finishClaim picks the state.
		rejectAll();
		finishClaim();
	}

	public void accept() throws Exception {
		finishClaim();
	}

	private void finishClaim() throws Exception {
		// State 4 if at least one item is accepted, otherwise 5. checkClaim throws first on any
		// incorrect item, which leaves the state unchanged and saves nothing.
		claim.setState(checkClaim() ? 4 : 5);
		objectStorage.add(claim);
		objectStorage.saveBO(claim);
		setDataChanged(true);
	}

	public void checkItemsCorrection(ProcessedClaim pClaim) throws Exception {
		// Items are walked group by group and the first incorrect one throws. A claim with no
		// groups passes.
		for (Object o : pClaim.getGroups()) {
			Group group = (Group) o;
			for (Object item : group) {
				if (!((BasicClaimItem) item).isCorrect())
					throw new AuErrorException("Претензия содержит некорректные элементы.");
			}
		}
	}

	private boolean checkClaim() throws Exception {
		ProcessedClaim pClaim = new ProcessedClaim(claim);
		checkItemsCorrection(pClaim);
		for (Object groupObj : pClaim.getGroups()) {
			Group element = (Group) groupObj;
			for (Object itemObj : element) {
				BasicClaimItem cip = (BasicClaimItem) itemObj;
				// Returns on the first accepted item; only when no group holds an accepted item
				// does the method return false.
				if (cip.getAccepted())
					return true;
			}
		}
		return false;
	}

	public OID create(String classname, AuCriteria crit) throws Exception {
		return objectStorage.create(classname, crit);
	}

	public boolean checkActionsStates() {
		// False before init has loaded a claim; otherwise true when state is 5, no DSL is
		// required, or the DSL state is 2.
		return (claim != null && ((claim.getState() == 5
				|| !claim.isDslRequired() || claim.getDamageSortingListState() == 2)));
	}

	public boolean isNewClaim() {
		// Dereferences the claim without a null check, so it throws NullPointerException if init
		// has not run.
		return claim.getState() == 0;
	}

	public boolean isEditable() {
		return editable;
	}

}
