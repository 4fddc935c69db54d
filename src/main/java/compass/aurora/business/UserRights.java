/*
 * Keeps a set of allowed action codes. It can be built from text, changed one code at a time, and
 * written back as text in a form the text constructor can read again.
 */
package compass.aurora.business;

import java.io.Serializable;
import java.util.Set;
import java.util.TreeSet;

/**
 * The codes of the actions a user account may do (claims, documents...). A code not given is
 * not allowed.
 */
public class UserRights implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A TreeSet drops duplicates and keeps the codes in ascending order, which gives toString its
	 * order: "17, 2, 2" becomes 2,17.
	 */
	private final Set<Integer> allowed = new TreeSet<Integer>();

	public UserRights() {
	}

	/**
	 * Rights from a list of codes separated by commas or spaces, e.g. "1, 2, 17".
	 *
	 * @throws NumberFormatException when an entry is not a whole number
	 */
	public UserRights(String codes) {
		if (codes != null) {
			// One or more commas or whitespace count as one separator; an input that starts with a
			// separator, such as " 1, 2", gives a leading empty piece, which the next check skips.
			for (String code : codes.split("[,\\s]+")) {
				if (!code.isEmpty()) {
					// Negative codes such as "-3" parse and are kept; any other text, such as "a",
					// throws before the remaining codes are read.
					allowed.add(Integer.valueOf(code));
				}
			}
		}
	}

	public boolean isAllowed(int code) {
		return allowed.contains(code);
	}

	public void setAllowed(int code, boolean isAllowed) {
		if (isAllowed) {
			allowed.add(code);
		} else {
			allowed.remove(code);
		}
	}

	/** The codes separated by commas, as the constructor reads them. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Integer code : allowed) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(code);
		}
		return sb.toString();
	}
}
