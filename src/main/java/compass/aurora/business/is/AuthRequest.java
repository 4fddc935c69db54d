/*
 * Records one sign-in attempt as a plain holder of its time, address and numeric outcome, with
 * toString giving the time as text.
 */
package compass.aurora.business.is;

import java.text.SimpleDateFormat;
import java.util.Date;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * An attempt of a user to sign in: when, from which address and how it ended. The result is 0
 * for success, -1 after too many attempts, -2 for a wrong login or password, -3 when the account
 * is not available.
 */
public class AuthRequest extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private Date date;
	private String ip;
	/**
	 * This is 0 until set, which reads as success.
	 */
	private int requestResult;

	public AuthRequest(OID oid) {
		super(oid);
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getRequestResult() {
		return requestResult;
	}

	public void setRequestResult(int requestResult) {
		this.requestResult = requestResult;
	}

	/**
	 * The moment of the attempt as day, month, year and time, e.g. "05.03.2026 14:07:31"; empty
	 * without a date.
	 */
	@Override
	public String toString() {
		// A new formatter is made on each call, because SimpleDateFormat keeps state and so is not
		// shared between threads. It uses the default time zone.
		return date == null ? "" : new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(date);
	}
}
