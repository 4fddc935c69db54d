/*
 * Pairs a level code with its description as two mutable strings, both null until set.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A permission level: its code (a MatDetLevel name) and its description.
 */
public class ManagerMatDetControlLevelModel extends DataModel {

    private static final long serialVersionUID = 1L;

    /**
     * level and levelDescription are set independently; changing one never updates the other.
     */
    private String level;
    private String levelDescription;

    public ManagerMatDetControlLevelModel(int id) {
        super(id);
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelDescription() {
        return levelDescription;
    }

    public void setLevelDescription(String levelDescription) {
        this.levelDescription = levelDescription;
    }
}
