/*
 * Edits a claim's discount request through one DiscountRequestBOWrapper shared by all three
 * datasources. init loads the request and its claim from the criteria and seeds lines for a new
 * request. refresh converts the request into the header model (for the header and the reasons) or
 * into the line list, and update writes the reasons or a line back. switchList flips the wrapper's
 * full-list flag, which changes what ITEMS_DS shows. save stores the request as it is, send
 * validates it first, and both then record the state in the claim.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.claims.Claim;
import compass.aurora.business.claims.ClaimItem;
import compass.aurora.business.claims.ClaimItemBlock;
import compass.aurora.business.claims.DiscountRequest;
import compass.aurora.business.claims.DiscountRequestItem;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.claims.data.DiscountRequestBOWrapper;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestHeaderModel;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestItemModel;
import compass.aurora.client.newui.manager.claims.data.model.DiscountRequestItemModelList;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuDouble;

import java.math.BigDecimal;

/**
 * Backs the editor of a claim's discount request: its header, its reasons (the same model, with
 * the two flags and the user's text editable) and its lines, where the manager sets the cases and
 * the rate of the discount. The lines are shown all, or only those with a discount
 * (switchList). Saving keeps the request and marks the claim's request as being edited (state 1);
 * sending checks it and marks it sent (state 2).
 */
public class EditDiscountRequestFormTransformer extends AbstractTransformer {

	public static final String HEADER_DS = "EDIT_DISCOUNT_REQUEST_HEADER_MODEL_DS";
	public static final String REASONS_DS = "EDIT_DISCOUNT_REQUEST_REASONS_MODEL_DS";
	public static final String ITEMS_DS = "EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS";

	/**
	 * Shared by every datasource, so its full-list flag, toggled by switchList, governs the next
	 * conversion of the lines.
	 */
	private final DiscountRequestBOWrapper wrapper = new DiscountRequestBOWrapper();
	/**
	 * Set by init; every other method expects it loaded.
	 */
	private DiscountRequest discountRequest;

	public EditDiscountRequestFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource ds = null;
		// A null descriptor yields no datasource instead of failing on its name.
		if (descriptor == null) {
			return null;
		}
		String name = descriptor.getDescriptorName();
		if (name.equalsIgnoreCase(HEADER_DS) || name.equalsIgnoreCase(REASONS_DS) || name.equalsIgnoreCase(ITEMS_DS)) {
			ds = new GenericDatasource(null, descriptor, this);
			ds.setWrapper(wrapper);
			putDatasource(ds);
		}
		return ds;
	}

	/**
	 * Loads the request and its claim with the distributor (the criteria name "ClaimId", and the
	 * request's "OID" when it was just created). A request with no lines yet gets a line for every
	 * line of the claim with damaged or missing cases, without a discount.
	 */
	@Override
	public void init(Object param) throws Exception {
		this.param = param;
		// param must be an AuCriteria. It selects the request and must carry a "ClaimId"
		// criterion, which is reused to load the claim.
		AuCriteria criteria = (AuCriteria) param;
		discountRequest = (DiscountRequest) objectStorage.get(DiscountRequest.class.getName(), criteria);
		Claim claim = (Claim) objectStorage.get(Claim.class.getName(),
				new AuCriteria("ClaimId", criteria.getObjectCriterion("ClaimId")));
		// The distributor is fetched by id only when the loaded claim lacks it.
		if (claim.getDistributor() == null && claim.getDistributorId() != null) {
			claim.setDistributor((Distributor) objectStorage.get(Distributor.class.getName(), claim.getDistributorId()));
		}
		discountRequest.setClaim(claim);
		if (discountRequest.getCreationDate() == null) {
			discountRequest.setCreationDate(AuDate.getCurrentDate());
		}
		// Lines are seeded only for a request without lines, so a stored request keeps its own.
		if (discountRequest.isEmpty()) {
			for (BusinessObject bo : claim) {
				ClaimItem claimItem = (ClaimItem) bo;
				// Damaged plus missing cases: 3 damaged and 2 missing give quantity 5, and a line
				// with 0 is skipped.
				BigDecimal cases = cases(claimItem.getDamaged()).add(cases(claimItem.getMissing()));
				if (cases.signum() <= 0) {
					continue;
				}
				DiscountRequestItem item = new DiscountRequestItem(claimItem.getOid());
				item.setSapCode(claimItem.getSapCode());
				item.setName(claimItem.getName());
				item.setQuantity(new AuDouble(cases));
				item.setPrice(claimItem.getPrice());
				// Seeded lines carry the claim item's OID, which update finds from the model's id,
				// and start at rate 0.
				item.setRateOfDiscount(new AuDouble(0));
				discountRequest.add(item);
			}
		}
	}

	/**
	 * A null or empty block adds nothing, so claim items lacking a damaged or missing block still
	 * sum correctly.
	 */
	private static BigDecimal cases(ClaimItemBlock block) {
		return block == null || block.isEmpty() ? BigDecimal.ZERO : block.getCasesCount().toBigDecimal();
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		if (param == null) {
			return;
		}
		Datasource ds = getDatasource(dataSourceName);
		// The header and the reasons show the same header model; only the reasons are written back
		// by update.
		if (dataSourceName.equalsIgnoreCase(HEADER_DS) || dataSourceName.equalsIgnoreCase(REASONS_DS)) {
			ds.setData(wrapper.convertToDataModel(discountRequest, DiscountRequestHeaderModel.class.getName()));
		} else if (dataSourceName.equalsIgnoreCase(ITEMS_DS)) {
			ds.setData(wrapper.convertToDataModelList(discountRequest, DiscountRequestItemModelList.class.getName()));
		}
	}

	/**
	 * Writes the edited reasons, or an edited line, back into the request.
	 */
	@Override
	public void update(String dataSourceName, Object param) throws Exception {
		if (dataSourceName.equalsIgnoreCase(REASONS_DS) && param instanceof DiscountRequestHeaderModel) {
			DiscountRequestHeaderModel model = (DiscountRequestHeaderModel) param;
			// Boolean.TRUE.equals turns a null flag from the form into false.
			discountRequest.setFreshnessClaim(Boolean.TRUE.equals(model.getFreshnessClaim()));
			discountRequest.setPackageDamageReason(Boolean.TRUE.equals(model.getPackageDamageReason()));
			discountRequest.setUserReason(model.getUserReason());
			setDataChanged(true);
		} else if (dataSourceName.equalsIgnoreCase(ITEMS_DS) && param instanceof DiscountRequestItemModel) {
			DiscountRequestItemModel model = (DiscountRequestItemModel) param;
			// A line id that matches no line is ignored, and nothing is marked changed.
			DiscountRequestItem item = (DiscountRequestItem) discountRequest.getBO(new OID(model.getId()));
			if (item != null) {
				item.setQuantity(model.getQuantity());
				item.setRateOfDiscount(model.getRateOfDiscount());
				setDataChanged(true);
			}
		}
	}

	/**
	 * Switches between the full list of lines and the lines with a discount.
	 *
	 * @return true when the full list is shown now
	 */
	public boolean switchList() throws Exception {
		wrapper.setFullList(!wrapper.isFullList());
		Datasource ds = getDatasource(ITEMS_DS);
		if (ds != null) {
			// refresh returns early on a null param, so the datasource name is passed only to have
			// a non-null value.
			refresh(ITEMS_DS, ITEMS_DS);
		}
		return wrapper.isFullList();
	}

	/**
	 * Checks the request before it is sent: a reason is given, some line has a discount, and
	 * every rate is between 0 and 100 and every count not negative.
	 *
	 * @throws AuErrorException with what is wrong
	 */
	@Override
	public void validate(String dataSourceName) throws Exception {
		// A reason is either of the two flags or a user text that is not blank. All three missing
		// fails before any line is checked.
		if (!discountRequest.getFreshnessClaim() && !discountRequest.getPackageDamageReason()
				&& (discountRequest.getUserReason() == null || discountRequest.getUserReason().trim().isEmpty())) {
			throw new AuErrorException("Не указана причина запроса на скидку.");
		}
		boolean discounted = false;
		for (BusinessObject bo : discountRequest) {
			DiscountRequestItem item = (DiscountRequestItem) bo;
			// A null rate counts as 0. The range is inclusive, so 100 passes and 100.5 fails.
			BigDecimal rate = item.getRateOfDiscount() == null ? BigDecimal.ZERO : item.getRateOfDiscount().toBigDecimal();
			if (rate.signum() < 0 || rate.compareTo(BigDecimal.valueOf(100)) > 0) {
				throw new AuErrorException("Скидка в строке " + item.getSapCode() + " должна быть от 0 до 100%.");
			}
			// A null quantity is allowed; only a negative one fails.
			if (item.getQuantity() != null && item.getQuantity().toBigDecimal().signum() < 0) {
				throw new AuErrorException("Отрицательное количество в строке " + item.getSapCode() + ".");
			}
			// At least one line must report isDiscounted. The first failing line throws before the
			// rest are checked.
			discounted |= item.isDiscounted();
		}
		if (!discounted) {
			throw new AuErrorException("Ни для одного товара не указана скидка.");
		}
	}

	@Override
	public void save(String dataSourceName) throws Exception {
		// Stored before the claim is marked, so a failing save leaves the claim's state unchanged.
		objectStorage.saveBO(discountRequest);
		markClaim(1);
		setDataChanged(false);
	}

	@Override
	public void send(String dataSourceName) throws Exception {
		// validate throws before sendBO, so an invalid request is neither sent nor marked.
		validate(dataSourceName);
		objectStorage.sendBO(discountRequest);
		markClaim(2);
		setDataChanged(false);
	}

	private void markClaim(int state) throws Exception {
		// The claim that init attached; without one, only the request is stored.
		Claim claim = discountRequest.getClaim();
		if (claim != null) {
			claim.setDiscountRequestState(state);
			objectStorage.saveBO(claim);
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	public DiscountRequest getDiscountRequest() {
		return discountRequest;
	}
}
