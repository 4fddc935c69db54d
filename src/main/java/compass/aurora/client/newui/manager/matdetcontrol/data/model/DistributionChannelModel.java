/*
 * A plain property holder for one distribution channel in the channel pick list. Getters return
 * the stored values unchanged, and all fields are null until set.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A distribution channel offered in the channel pick list of the permission forms.
 */
public class DistributionChannelModel extends DataModel {

    private static final long serialVersionUID = 1L;

    private String name;
    private String sapCode;
    private String sapName;
    private String shortName;

    public DistributionChannelModel(int id) {
        super(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This is the code that the plant-level lock transformer's pick copies into its wrapper when a
     * channel row is chosen.
     */
    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getSapName() {
        return sapName;
    }

    public void setSapName(String sapName) {
        this.sapName = sapName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
