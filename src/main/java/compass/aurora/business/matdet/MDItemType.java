/*
 * Names the two kinds of permission request and maps between the text code, the constant and a
 * Russian label.
 */
package compass.aurora.business.matdet;

/**
 * What a request on a product permission (MatDet) does: make a new permission or change one. The
 * code is how MatDetRaw and MDItem carry it, as a number.
 */
public enum MDItemType {

	NEW("1", "Создание"),
	EDIT("2", "Изменение");

	private final String typeCode;
	private final String description;

	MDItemType(String typeCode, String description) {
		this.typeCode = typeCode;
		this.description = description;
	}

	/**
	 * The code as text, e.g. "1" for NEW.
	 */
	public String getTypeCode() {
		return typeCode;
	}

	/**
	 * The type of the code (blanks around it ignored), or null for null or an unknown code.
	 */
	public static MDItemType getEnum(String typeCode) {
		if (typeCode == null) {
			return null;
		}
		// Blanks around the code are dropped first. For example, " 1 " gives NEW, and "3" gives
		// null.
		String trimmed = typeCode.trim();
		// A plain scan over both constants; values() returns a fresh array on each call.
		for (MDItemType type : values()) {
			if (type.typeCode.equals(trimmed)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * The type's name for the user, in Russian.
	 */
	@Override
	public String toString() {
		return description;
	}
}
