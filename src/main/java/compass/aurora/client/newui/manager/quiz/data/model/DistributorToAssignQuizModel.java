/*
 * Plain data row with four text fields on top of the DataModel id. It does no checking, and every
 * field stays null until its setter is called.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A distributor the quizzes are assigned to: SAP code, distribution channel's short name, division
 * code and name.
 */
public class DistributorToAssignQuizModel extends DataModel {
    /**
     * Codes are held as text, so a SAP code keeps any leading zeros exactly as given.
     */
    private String sapCode;
    private String distributionChannel;
    private String divisionCode;
    private String name;

    /**
     * The id is passed unchanged to DataModel.
     */
    public DistributorToAssignQuizModel(int id) {
        super(id);
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getDistributionChannel() {
        return distributionChannel;
    }

    public void setDistributionChannel(String distributionChannel) {
        this.distributionChannel = distributionChannel;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
