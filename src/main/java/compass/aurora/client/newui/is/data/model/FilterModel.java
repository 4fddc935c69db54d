/*
 * A tree node for a filter choice. It reports each change of its selection to registered
 * PropertyChangeListeners and uses the node id, as a string, for the property name.
 */
package compass.aurora.client.newui.is.data.model;

import compass.aurora.client.newui.data.model.TreeNodeDataModel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class FilterModel extends TreeNodeDataModel {

    private PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    private String name;

    /**
     * Ids 1 to 13 also key the labels in FilterHelper, and GroupsTreeHelper.isFiltered maps each
     * one to bit 1<<(id-1) of a filter mask. ALL_USERS_ID is the id of the root node that
     * buildTree creates.
     */
    public final static int FILTERS_ID = 999999;
    public final static int USER_GROUPS_ID = 999998;
    public final static int OFFICE_EMPLOYEES_ID = 1;
    public final static int REGIONAL_EMPLOYEES_ID = 2;
    public final static int ADMINISTRATORS_ID = 3;
    public final static int DISTRIBUTORS_ID = 4;
    public final static int ACTIVE_ID = 5;
    public final static int NONACTIVE_ID = 6;
    public final static int PREPAYABLE_ID = 7;
    public final static int CREDITABLE_ID = 8;
    public final static int PSEUDO_CONSIGNEE_ID = 9;
    public final static int GENERAL_CEAB_ID = 10;
    public final static int PETCARE_FOOD_ID = 11;
    public final static int CHOCOLATE_ID = 12;
    public final static int GENERAL_ID = 13;
    public final static int ALL_USERS_ID = 14;
    public final static int GROUP_DOESNT_EXISTS = -9999;

    public FilterModel(int id){
        super(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setSelected(boolean selected) {
        // The event fires before the parent updates, so listeners that query isSelected see the
        // old state. No event is sent when the value does not change, because both booleans are
        // boxed to equal non-null values.
        pcs.firePropertyChange(String.valueOf(getId()), super.isSelected(), selected);
        super.setSelected(selected);
    }

    public void addPropertyChangeListener(PropertyChangeListener pcl){
        pcs.addPropertyChangeListener(pcl);
    }

    public void removePropertyChangeListener(PropertyChangeListener pcl){
        pcs.removePropertyChangeListener(pcl);
    }

}
