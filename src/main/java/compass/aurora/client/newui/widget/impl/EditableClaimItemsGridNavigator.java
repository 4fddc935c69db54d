/*
 * Wraps the grid's GridNavigator so that editing depends on two settings, the user type and the
 * editable flag, which are set after setNavigator installs it. canEdit gates the navigator's own
 * walk through the cells. The key and mouse handlers catch attempts the grid would start by itself
 * and either warn through the form's director or cancel the editor. Escape always ends in a
 * reload, through refreshable or through the widget when none is set.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.GridNavigator;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.Refreshable;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Navigator of the claim items grid. Only a manager edits a claim, and only while the claim is
 * editable: then Enter and Tab walk through the cells the items descriptor opens for each row
 * (the counts of the item's group and the acceptance). Trying to edit a claim that cannot be
 * edited shows a warning on the form. Escape drops the edit in progress and reloads the items, so
 * the grid shows the values as they stand.
 */
public class EditableClaimItemsGridNavigator extends GridNavigator {

    /**
     * Who works with the claim.
     */
    public enum UserType {
        MANAGER,
        DISTRIBUTOR
    }

    private final GroupGridWidget widget;
    /**
     * DISTRIBUTOR by default, so nothing can be edited until setUserType(MANAGER) and
     * setEditable(true) have both been called.
     */
    private UserType userType = UserType.DISTRIBUTOR;
    private UiNode formNode;
    private Refreshable refreshable;
    private boolean editable = false;

    private EditableClaimItemsGridNavigator(GroupGridWidget widget, JTable table) {
        super(table);
        this.widget = widget;
    }

    /**
     * Installs the navigator on the grid of the claim items widget, in place of the one the grid
     * had, and returns it.
     */
    public static EditableClaimItemsGridNavigator setNavigator(GroupGridWidget widget, JTable table) {
        return install(table, new EditableClaimItemsGridNavigator(widget, table));
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    /**
     * The form whose warnings the navigator shows.
     */
    public void setFormNode(UiNode formNode) {
        this.formNode = formNode;
    }

    /**
     * What reloads the claim when an edit is dropped.
     */
    public void setRefreshable(Refreshable refreshable) {
        this.refreshable = refreshable;
    }

    /**
     * Whether the claim may be edited now; an edit in progress ends when it may not.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // Cancelled rather than stopped, so a value being typed is dropped, not saved.
        if (!editable && table.isEditing()) {
            table.getCellEditor().cancelCellEditing();
        }
    }

    public boolean isEditable() {
        return editable;
    }

    private boolean mayEdit() {
        return editable && userType == UserType.MANAGER;
    }

    @Override
    protected boolean canEdit(int row, int column) {
        // Both conditions are tested before the descriptor's own rule: a manager on a claim that
        // is not editable gets false for every cell.
        return mayEdit() && super.canEdit(row, column);
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            if (table.isEditing()) {
                table.getCellEditor().cancelCellEditing();
            }
            // The reload happens even when no cell was being edited.
            reload();
            e.consume();
            return;
        }
        // Only Enter on a cell the table reports editable, while editing is not allowed, gives the
        // warning; with no column selected (-1), column 0 is tested. Any other key goes on to
        // GridNavigator.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && !mayEdit() && table.getSelectedRow() >= 0
                && table.isCellEditable(table.getSelectedRow(), Math.max(table.getSelectedColumn(), 0))) {
            warnNotEditable();
            e.consume();
            return;
        }
        super.keyPressed(e);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        int column = table.columnAtPoint(e.getPoint());
        // A double click on an editable cell that may not be edited warns and is not passed on;
        // single clicks and allowed double clicks go to GridNavigator.
        if (e.getClickCount() == 2 && row >= 0 && column >= 0 && !mayEdit() && table.isCellEditable(row, column)) {
            warnNotEditable();
            return;
        }
        super.mouseClicked(e);
    }

    /**
     * The grid's own editing starts on a double click whatever the claim's state, so an edit that
     * may not be made is stopped as it starts.
     */
    @Override
    public void mouseReleased(MouseEvent e) {
        if (!mayEdit() && table.isEditing()) {
            table.getCellEditor().cancelCellEditing();
        }
    }

    /**
     * Reloads through the refreshable, or the items widget alone when none is set.
     */
    private void reload() {
        try {
            if (refreshable != null) {
                // An EmptyFilterStub is the refresh parameter in both branches; a failure is only
                // printed.
                refreshable.refresh(new EmptyFilterStub());
            } else {
                widget.refresh(new EmptyFilterStub());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void warnNotEditable() {
        // The manager is told the claim cannot be edited now; any other user is told the manager
        // edits it.
        String message = userType == UserType.MANAGER
                ? "Претензия недоступна для редактирования."
                : "Претензию редактирует менеджер.";
        try {
            // Without a form node that is an AbstractForm no message is shown; the director is
            // cast to FormDirector, and any failure, that cast included, is printed.
            if (formNode instanceof AbstractForm) {
                ((FormDirector) ((AbstractForm) formNode).getMainApplet().getFormDirector())
                        .showMessageBox(message, formNode, NotifyDialogForm.Type.WARNING);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
