/*
 * Edits a notice letter loaded from the AuCriteria param. init gives a letter still in state 0 its
 * defaults: today's date, the signed-in user's full name as sender, the claim's distributor as
 * addressee and an empty text. Only BODY_DS edits are written back. save sets state 1 and stores
 * the letter; send validates, sets state 2 and sends it. Both then rebuild the claim's letter list
 * with the current letter, and the claim is loaded by the letter's claim id each time it is
 * needed.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.User;
import compass.aurora.business.claims.Claim;
import compass.aurora.business.claims.NoticeLetter;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.claims.data.model.NoticeLetterModel;
import compass.aurora.client.newui.manager.claims.data.model.pojodescriptors.POJONoticeLetterBodyDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.pojodescriptors.POJONoticeLetterHeaderDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.datatypes.AuDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the editor of a letter about a claim: the header (from, to, number, date) and the text the
 * manager writes. A letter just created is addressed from the signed-in employee to the claim's
 * distributor and dated today. Saving keeps it as being edited (state 1), sending sends it (state
 * 2); either way the claim lists the letter among its documents.
 */
public class EditNoticeLetterFormTransformer extends AbstractTransformer {

	public static final String HEADER_DS = "EDIT_NOTICE_LETTER_HEADER_MODEL_DS";
	public static final String BODY_DS = "EDIT_NOTICE_LETTER_MODEL_DS";

	/**
	 * Set by init; every other method assumes it loaded.
	 */
	private NoticeLetter noticeLetter;

	public EditNoticeLetterFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		// Header and body each get their own wrapper and descriptor, but both convert the same
		// NoticeLetterModel. Other names yield null.
		if (descriptor.getDescriptorName().equalsIgnoreCase(HEADER_DS)) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJONoticeLetterHeaderDescriptor());
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase(BODY_DS)) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJONoticeLetterBodyDescriptor());
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
		}
		return datasource;
	}

	@Override
	public void init(Object param) throws Exception {
		this.param = param;
		noticeLetter = (NoticeLetter) objectStorage.get(NoticeLetter.class.getName(), (AuCriteria) param);
		// Defaults apply only in state 0; a letter in any other state keeps its stored fields.
		if (noticeLetter.getLetterState() == 0) {
			if (noticeLetter.getCreationDate() == null) {
				noticeLetter.setCreationDate(AuDate.getCurrentDate());
			}
			User user = objectStorage.getAuthorizedUser();
			// Each default fills only an empty field, so values already on a new letter are kept.
			if (noticeLetter.getFromField() == null && user != null && user.getUserAccount() != null) {
				noticeLetter.setFromField(user.getUserAccount().getFullName());
			}
			Claim claim = getClaim();
			// The distributor is loaded by the claim's distributor id, and its name becomes the
			// addressee.
			if (noticeLetter.getToField() == null && claim != null && claim.getDistributorId() != null) {
				Distributor distributor = (Distributor) objectStorage.get(Distributor.class.getName(), claim.getDistributorId());
				noticeLetter.setToField(distributor.getName());
			}
			if (noticeLetter.getBody() == null) {
				// The editor gets an empty text rather than null; validate still rejects the
				// letter until text is written.
				noticeLetter.setBody("");
			}
		}
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		if (param == null) {
			return;
		}
		Datasource datasource = getDatasource(dataSourceName);
		if (dataSourceName.equalsIgnoreCase(HEADER_DS) || dataSourceName.equalsIgnoreCase(BODY_DS)) {
			datasource.setData(datasource.getWrapper().convertToDataModel(noticeLetter, NoticeLetterModel.class.getName()));
		}
	}

	/**
	 * Writes the edited text back into the letter.
	 */
	@Override
	public void update(String dataSourceName, Object param) throws Exception {
		// Header fields are display only; edits arriving for HEADER_DS are ignored.
		if (dataSourceName.equalsIgnoreCase(BODY_DS) && param instanceof NoticeLetterModel) {
			noticeLetter.setBody(((NoticeLetterModel) param).getBody());
			setDataChanged(true);
		}
	}

	/**
	 * A letter is sent only with a text.
	 */
	@Override
	public void validate(String dataSourceName) throws Exception {
		if (noticeLetter.getBody() == null || noticeLetter.getBody().trim().isEmpty()) {
			throw new AuErrorException("Текст письма не заполнен.");
		}
	}

	@Override
	public void save(String dataSourceName) throws Exception {
		// The state is set before storing, so the stored letter carries it.
		noticeLetter.setLetterState(1);
		objectStorage.saveBO(noticeLetter);
		putIntoClaim();
		setDataChanged(false);
	}

	@Override
	public void send(String dataSourceName) throws Exception {
		// A blank letter throws here, before its state changes or it is sent.
		validate(dataSourceName);
		noticeLetter.setLetterState(2);
		objectStorage.sendBO(noticeLetter);
		putIntoClaim();
		setDataChanged(false);
	}

	/**
	 * Puts the letter as it is now among the claim's letters (in place of its earlier copy) and
	 * saves the claim.
	 */
	private void putIntoClaim() throws Exception {
		Claim claim = getClaim();
		if (claim == null) {
			return;
		}
		// Every other letter keeps its order, and this one is appended last in place of any copy
		// with the same OID. For example, letters A, B, C with this letter being B become A, C, B.
		List<NoticeLetter> letters = new ArrayList<NoticeLetter>();
		if (claim.getLetters() != null) {
			for (NoticeLetter letter : claim.getLetters()) {
				if (!letter.getOid().equals(noticeLetter.getOid())) {
					letters.add(letter);
				}
			}
		}
		letters.add(noticeLetter);
		claim.setLetters(letters);
		objectStorage.saveBO(claim);
	}

	/**
	 * Returns null when the letter has no claim id. Otherwise it loads the claim with a "ClaimId"
	 * criterion on every call.
	 */
	private Claim getClaim() throws Exception {
		if (noticeLetter.getClaimId() == null) {
			return null;
		}
		return (Claim) objectStorage.get(Claim.class.getName(), new AuCriteria("ClaimId", noticeLetter.getClaimId()));
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	public NoticeLetter getNoticeLetter() {
		return noticeLetter;
	}
}
