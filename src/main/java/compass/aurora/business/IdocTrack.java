/*
 * A record of one IDoc: text fields for number, type, direction, status, error and content, plus
 * the linked Distributor and the creation date. Codes are stored raw and turned into Russian
 * captions only when read: typeName for the type, getDirectionName for the direction and
 * getStatusText for the status. Unknown codes pass through unchanged, so a new type or status
 * shows its code instead of failing.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * One IDoc exchanged with SAP as the exchange journal keeps it: its number and type, the way it
 * went, the distributor and document it carries, when it was made and the SAP status of its
 * processing (with the error text when SAP could not post it) and its text for viewing.
 */
public class IdocTrack extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/** Orders. */
	public static final String TYPE_ORDERS = "ORDERS";
	/** Shipping notices. */
	public static final String TYPE_DESADV = "DESADV";
	/** Invoices. */
	public static final String TYPE_INVOIC = "INVOIC";
	/** Price conditions. */
	public static final String TYPE_COND_A = "COND_A";
	/** Customer master data. */
	public static final String TYPE_DEBMAS = "DEBMAS";

	/** The types in the order the screens show them. */
	public static final String[] TYPES = { TYPE_ORDERS, TYPE_DESADV, TYPE_INVOIC, TYPE_COND_A, TYPE_DEBMAS };

	/** SAP status: sent to SAP. */
	public static final String STATUS_SENT = "03";
	/** SAP status: the application document could not be posted. */
	public static final String STATUS_ERROR = "51";
	/** SAP status: the application document is posted. */
	public static final String STATUS_POSTED = "53";
	/** SAP status: ready to be handed to the application (again, after a reprocessing request). */
	public static final String STATUS_READY = "64";

	public static final String DIRECTION_IN = "IN";
	public static final String DIRECTION_OUT = "OUT";

	private String idocNumber;
	private String idocType;
	private String direction;
	/**
	 * May be null. getDistributorName handles that case for display.
	 */
	private Distributor distributor;
	private String documentNumber;
	private AuDate created;
	private String status;
	private String errorText;
	private String content;

	public IdocTrack() {
	}

	public IdocTrack(OID oid) {
		super(oid);
	}

	/**
	 * The caption of a type code; the code itself when it is none of the known ones.
	 */
	public static String typeName(String type) {
		// The constants come first in each equals, so a null type falls through every branch and
		// null is returned.
		if (TYPE_ORDERS.equals(type)) {
			return "Заказы";
		} else if (TYPE_DESADV.equals(type)) {
			return "Уведомления об отгрузке";
		} else if (TYPE_INVOIC.equals(type)) {
			return "Счета-фактуры";
		} else if (TYPE_COND_A.equals(type)) {
			return "Цены";
		} else if (TYPE_DEBMAS.equals(type)) {
			return "Клиенты";
		}
		return type;
	}

	public String getIdocNumber() {
		return idocNumber;
	}

	public void setIdocNumber(String idocNumber) {
		this.idocNumber = idocNumber;
	}

	public String getIdocType() {
		return idocType;
	}

	public void setIdocType(String idocType) {
		this.idocType = idocType;
	}

	/**
	 * Derived from idocType on every call, so changing the type changes the caption with no
	 * further step.
	 */
	public String getIdocTypeName() {
		return typeName(idocType);
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	/**
	 * "Из SAP" for what SAP sent, "В SAP" for what was sent to it.
	 */
	public String getDirectionName() {
		// Only DIRECTION_IN is tested. Any other value, null or an unknown code included, reads as
		// "В SAP".
		return DIRECTION_IN.equals(direction) ? "Из SAP" : "В SAP";
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	/**
	 * The distributor's name, or an empty text for an IDoc of no distributor.
	 */
	public String getDistributorName() {
		// A missing distributor and a distributor without a name both give "", so a column never
		// shows null.
		return distributor == null || distributor.getName() == null ? "" : distributor.getName();
	}

	public String getDocumentNumber() {
		return documentNumber;
	}

	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}

	public AuDate getCreated() {
		return created;
	}

	public void setCreated(AuDate created) {
		this.created = created;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusText() {
		// An unknown or null status returns the code itself, null included.
		if (STATUS_SENT.equals(status)) {
			return "Передан в SAP";
		} else if (STATUS_ERROR.equals(status)) {
			return "Ошибка обработки";
		} else if (STATUS_POSTED.equals(status)) {
			return "Обработан";
		} else if (STATUS_READY.equals(status)) {
			return "Ожидает повторной обработки";
		}
		return status;
	}

	/**
	 * Whether SAP failed to post the IDoc (status 51).
	 */
	public boolean isError() {
		// Only "51" counts. Other states that are not posted, such as "03" or "64", are not errors
		// here.
		return STATUS_ERROR.equals(status);
	}

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	/**
	 * The IDoc's text: its segments, one a line.
	 */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
