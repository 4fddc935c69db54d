/*
 * Gives each permission level a user-facing description and a condition table code, and turns a
 * code read back from the server or criteria into the constant, by name or by table code.
 */
package compass.aurora.client.ui.manager.matdet;

/**
 * The levels a product permission (MatDet) is given at, from the whole sales organisation down to
 * one delivery address. The constant's name is the level's code, as the server and the criteria
 * ("MatDetLevel") carry it; the description is what the user reads.
 */
public enum MatDetLevel {

    /** Every level at once, for asking the permissions of all levels. */
    ALL("Все уровни", null),
    SALESORG("Сбытовая организация", "KOTD880"),
    DISTR_CHANNEL("Канал сбыта", "KOTD002"),
    DISTR_CHANNEL_PLANT("Канал сбыта - завод", "KOTD915"),
    PLANT("Завод", "KOTD914"),
    PRICE_LIST_TYPE("Тип прайс-листа", "KOTD916"),
    PRICE_LIST_PLANT("Прайс-лист - завод", "KOTD917"),
    SOLD_TO("Плательщик", "KOTD501"),
    SHIP_TO("Грузополучатель", "KOTD903");

    private final String description;
    // The SAP condition table of the level, as the master data permission screens ask
    // for it ("MatDetLevel" = "KOTD501").
    private final String code;

    MatDetLevel(String description, String code) {
        this.description = description;
        this.code = code;
    }

    /**
     * The SAP condition table the level's permissions are kept in (e.g. "KOTD501" for SOLD_TO);
     * null for ALL.
     */
    public String getCode() {
        return code;
    }

    /**
     * The level's name for the user, in Russian.
     */
    public String getDescription() {
        return description;
    }

    /**
     * The level of the code (the constant's name or its condition table, case and surrounding blanks ignored), or null
     * for null or an unknown code.
     */
    public static MatDetLevel getEnum(String code) {
        if (code == null) {
            return null;
        }
        String trimmed = code.trim();
        // Constants are tried in declaration order and the first hit wins; ALL has no table code,
        // so only its name finds it. Examples: " kotd501 " gives SOLD_TO, "sold_to" gives SOLD_TO,
        // "XYZ" gives null.
        for (MatDetLevel level : values()) {
            // The trimmed input is the receiver, so ALL's null code compares as false instead of
            // throwing.
            if (level.name().equalsIgnoreCase(trimmed) || trimmed.equalsIgnoreCase(level.code)) {
                return level;
            }
        }
        return null;
    }
}
