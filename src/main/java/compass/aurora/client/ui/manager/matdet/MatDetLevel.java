package compass.aurora.client.ui.manager.matdet;

/**
 * The levels a product permission (MatDet) is given at, from the whole sales organisation down to
 * one delivery address. The constant's name is the level's code, as the server and the criteria
 * ("MatDetLevel") carry it; the description is what the user reads.
 */
public enum MatDetLevel {

    /** Every level at once, for asking the permissions of all levels. */
    ALL("Все уровни"),
    SALESORG("Сбытовая организация"),
    DISTR_CHANNEL("Канал сбыта"),
    DISTR_CHANNEL_PLANT("Канал сбыта - завод"),
    PLANT("Завод"),
    PRICE_LIST_TYPE("Тип прайс-листа"),
    PRICE_LIST_PLANT("Прайс-лист - завод"),
    SOLD_TO("Плательщик"),
    SHIP_TO("Грузополучатель");

    private final String description;

    MatDetLevel(String description) {
        this.description = description;
    }

    /**
     * The level's name for the user, in Russian.
     */
    public String getDescription() {
        return description;
    }

    /**
     * The level of the code (the constant's name, case and surrounding blanks ignored), or null
     * for null or an unknown code.
     */
    public static MatDetLevel getEnum(String code) {
        if (code == null) {
            return null;
        }
        String trimmed = code.trim();
        for (MatDetLevel level : values()) {
            if (level.name().equalsIgnoreCase(trimmed)) {
                return level;
            }
        }
        return null;
    }
}
