/*
 * Names the two ways a quota is given; each constant shows its description when turned into text,
 * while name() and valueOf still use the constant's own name.
 */
package compass.aurora.client.ui.manager.quota;

/**
 * How a quota is given: to a client (a distributor or its delivery address) or to a region.
 * toString gives the name the quota grids show.
 */
public enum QuotaTypeEnum {

    BY_CLIENT("По клиенту"),
    BY_REGION("По региону");

    private final String description;

    QuotaTypeEnum(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return description;
    }
}
