/*
 * Keeps one navigator per JTable in a client property. install swaps the key and mouse listeners
 * and rebinds Tab and Enter so that, during an edit, the keystroke only ends the edit. On a key
 * the table itself receives, keyPressed finds the next editable cell in row-major order through
 * canEdit and opens its editor. Subclasses change which cells count by overriding canEdit.
 */
package compass.aurora.client.newui;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Keyboard and mouse navigation over the editable cells of a grid. Enter and Tab move to the next
 * editable cell of the row (then of the following rows) and start editing it, Shift+Tab moves
 * back; a click on an editable cell starts editing at once. One navigator is installed per table
 * and can be looked up with {@link #getNavigatorInstance(JTable)}, so a form can swap it for its
 * own.
 */
public class GridNavigator implements KeyListener, MouseListener
{
  protected final JTable table;
  
  protected GridNavigator(JTable table)
  {
    this.table = table;
  }
  
  /**
   * Installs a navigator as the key and mouse listener of the table, replacing the one installed
   * before, and returns it.
   */
  public static GridNavigator setNavigator(JTable table)
  {
    // Builds a plain navigator; subclasses call install to register a navigator of their own type
    // and get it back with that type.
    return install(table, new GridNavigator(table));
  }
  
  /**
   * The navigator installed on the table, or null when it has none.
   */
  public static GridNavigator getNavigatorInstance(JTable table)
  {
    Object navigator = table.getClientProperty(GridNavigator.class);
    return navigator instanceof GridNavigator ? (GridNavigator) navigator : null;
  }
  
  protected static <N extends GridNavigator> N install(JTable table, N navigator)
  {
    GridNavigator old = getNavigatorInstance(table);
    if (old != null)
    {
      // The previous navigator's listeners are removed, so two navigators never react to the same
      // click or key.
      table.removeKeyListener(old);
      table.removeMouseListener(old);
    }
    table.addKeyListener(navigator);
    table.addMouseListener(navigator);
    // Tab or Enter in a cell's editor ends the edit and keeps the cell current, so the next one
    // walks on from it: the table's own actions also moved a column (Tab) or, from an editor that
    // does not take Enter (a check box), a row, and passed that over. Outside an edit the table's
    // own action moves as before.
    InputMap keys = table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    for (String key : new String[] {"TAB", "shift TAB", "ENTER", "shift ENTER"})
    {
      final Object own = keys.get(KeyStroke.getKeyStroke(key));
      // A key already bound by an earlier install is left alone. Rebinding it would capture the
      // wrapper as the table's own action, and that wrapper would then call itself endlessly
      // whenever no edit is running.
      if (("stopEditing " + key).equals(own))
        continue;
      keys.put(KeyStroke.getKeyStroke(key), "stopEditing " + key);
      table.getActionMap().put("stopEditing " + key, new AbstractAction()
      {
        private static final long serialVersionUID = 1L;
        
        @Override
        public void actionPerformed(ActionEvent e)
        {
          Action move = own == null ? null : table.getActionMap().get(own);
          if (table.isEditing())
            table.getCellEditor().stopCellEditing();
          else if (move != null)
            move.actionPerformed(e);
        }
      });
    }
    table.putClientProperty(GridNavigator.class, navigator);
    return navigator;
  }
  
  /**
   * Whether the navigator may start editing the cell (view coordinates). By default every cell
   * the table model lets edit.
   */
  protected boolean canEdit(int row, int column)
  {
    return table.isCellEditable(row, column);
  }
  
  /**
   * The next (or previous) editable cell after the given one in reading order, as {row, column}
   * in view coordinates, or null when there is none.
   */
  protected int[] findEditableCell(int row, int column, boolean forward)
  {
    int rows = table.getRowCount();
    int columns = table.getColumnCount();
    if (rows == 0 || columns == 0)
      return null;
    // Cells are numbered row by row. Example: with 3 columns, row 1, column 2 is index 5, and the
    // next forward candidate, 6, is row 2, column 0. The start cell itself is never returned, and
    // the search stops at either end without wrapping.
    int index = row * columns + column;
    int total = rows * columns;
    for (int step = 1; step < total; step++)
    {
      int candidate = forward ? index + step : index - step;
      if (candidate < 0 || candidate >= total)
        return null;
      int r = candidate / columns;
      int c = candidate % columns;
      if (canEdit(r, c))
        return new int[] {r, c};
    }
    return null;
  }
  
  /**
   * Selects the cell, scrolls it into view and starts editing it, giving the editor the focus.
   */
  protected void editCell(int row, int column)
  {
    table.changeSelection(row, column, false, false);
    // editCellAt may refuse; the cell then stays selected but no editor gets the focus.
    if (table.editCellAt(row, column))
    {
      java.awt.Component editor = table.getEditorComponent();
      if (editor != null)
        editor.requestFocusInWindow();
    }
  }
  
  /**
   * Ends the edit in progress, keeping the entered value when the editor accepts it.
   */
  protected void stopEditing()
  {
    if (table.isEditing())
      table.getCellEditor().stopCellEditing();
  }
  
  @Override
  public void keyPressed(KeyEvent e)
  {
    boolean enter = e.getKeyCode() == KeyEvent.VK_ENTER;
    boolean tab = e.getKeyCode() == KeyEvent.VK_TAB;
    if (!enter && !tab)
      return;
    int row = table.getSelectedRow();
    int column = table.getSelectedColumn();
    // With no selected row the key is left to the table. A missing column counts as column 0, so
    // the search starts after the first cell of the row.
    if (row < 0)
      return;
    if (column < 0)
      column = 0;
    int[] next = findEditableCell(row, column, !e.isShiftDown());
    // When no editable cell remains, the event is not consumed, so the table's own handling of the
    // key still applies.
    if (next == null)
      return;
    // The current edit is ended first so that its value is kept before the next editor opens.
    stopEditing();
    editCell(next[0], next[1]);
    e.consume();
  }
  
  @Override
  public void keyReleased(KeyEvent e)
  {
  }
  
  @Override
  public void keyTyped(KeyEvent e)
  {
  }
  
  @Override
  public void mouseClicked(MouseEvent e)
  {
    if (!SwingUtilities.isLeftMouseButton(e) || e.getClickCount() != 1)
      return;
    int row = table.rowAtPoint(e.getPoint());
    int column = table.columnAtPoint(e.getPoint());
    // Only a single left click on an editable cell, while nothing is being edited, starts an edit;
    // double clicks and clicks during an edit go to the table as usual.
    if (row >= 0 && column >= 0 && canEdit(row, column) && !table.isEditing())
      editCell(row, column);
  }
  
  @Override
  public void mousePressed(MouseEvent e)
  {
  }
  
  @Override
  public void mouseReleased(MouseEvent e)
  {
  }
  
  @Override
  public void mouseEntered(MouseEvent e)
  {
  }
  
  @Override
  public void mouseExited(MouseEvent e)
  {
  }
}
