/*
 * Describes one field of a form as a table column with extra layout data: a GridBagConstraints
 * cell, title and field widths, the kind of editing control, and whether a value part exists.
 * putConstraints fills the field's own constraints object and getConstraints hands out clones of
 * it to the layout code; the other properties are plain settings read by the code that builds the
 * form.
 */
package compass.aurora.client.newui;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.UIManager;

/**
 * A field of a grid object form (GridObjectWidget): a title and a value, read and written through
 * the accessor like a column of a grid. The field takes a cell of the form's grid (see
 * putConstraints) and says how its value is edited (see setEditableControlType).
 */
public class AuGridObjectPair extends AuTableColumn
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Height of the fields of a form, as the look and feel sets it.
   */
  public static final int HEIGHT = UIManager.getInt("GridObject.componentsHeight") > 0
      ? UIManager.getInt("GridObject.componentsHeight") : 22;
  
  /** A one-line text field (the default). */
  public static final int CONTROL_TEXT_FIELD = 0;
  /** A text area of several lines. */
  public static final int CONTROL_TEXT_AREA = 2;
  /** A value chosen from a list (the metadata holds an AuItemSelection.ResultListActionData). */
  public static final int CONTROL_ITEM_SELECTION = 3;
  /** A check box for a Boolean value. */
  public static final int CONTROL_CHECK_BOX = 4;
  /** A date with a calendar (the metadata may hold the date pattern). */
  public static final int CONTROL_DATE = 7;
  
  /** Width of a title when none is set. */
  public static final int DEFAULT_TITLE_WIDTH = 100;
  /** Width of a value field when none is set. */
  public static final int DEFAULT_FIELD_WIDTH = 150;
  
  /**
   * One constraints object per field, set up once by initConstraints and changed afterwards only
   * by putConstraints.
   */
  private final GridBagConstraints constraints = new GridBagConstraints();
  private int titleWidth = DEFAULT_TITLE_WIDTH;
  private int fieldWidth = DEFAULT_FIELD_WIDTH;
  /**
   * Holds one of the CONTROL_ values; the setter accepts any int.
   */
  private int editableControlType = CONTROL_TEXT_FIELD;
  private boolean hasValueField = true;
  
  public AuGridObjectPair(Object headerValue, ObjectAccessor objectAccessor)
  {
    super(headerValue, objectAccessor);
    // Both constructors end here, so every field starts with the same anchor, fill, padding and
    // stretch.
    initConstraints();
  }
  
  /**
   * A field whose column is given the preferred width when the descriptor is shown as a grid.
   */
  public AuGridObjectPair(Object headerValue, ObjectAccessor objectAccessor, int preferredWidth)
  {
    super(headerValue, objectAccessor, preferredWidth);
    initConstraints();
  }
  
  private void initConstraints()
  {
    constraints.anchor = GridBagConstraints.NORTHWEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.insets = new Insets(2, 5, 2, 5);
    // weightx 1.0 with horizontal fill lets the field take a share of any extra row width; the
    // insets leave 2 pixels above and below and 5 on each side.
    constraints.weightx = 1.0;
  }
  
  /**
   * Puts the field in column x and row y of the form's grid, one cell wide.
   */
  public void putConstraints(int x, int y)
  {
    // A one-cell field with no internal padding.
    putConstraints(x, y, 1, 0, 0);
  }
  
  /**
   * Puts the field in column x and row y of the form's grid, width cells wide (0: to the end of
   * the row), with the extra width and height ipadx and ipady added to its size.
   */
  public void putConstraints(int x, int y, int width, int ipadx, int ipady)
  {
    constraints.gridx = x;
    constraints.gridy = y;
    // A width of 0 equals GridBagConstraints.REMAINDER, which is why 0 means the rest of the row.
    constraints.gridwidth = width;
    constraints.ipadx = ipadx;
    constraints.ipady = ipady;
  }
  
  /**
   * A copy of the grid cell of the field.
   */
  public GridBagConstraints getConstraints()
  {
    // Cloning keeps a caller from changing this field's cell through the returned object, for
    // example when the layout stores or edits it.
    return (GridBagConstraints) constraints.clone();
  }
  
  public int getTitleWidth()
  {
    return titleWidth;
  }
  
  public void setTitleWidth(int titleWidth)
  {
    this.titleWidth = titleWidth;
  }
  
  public int getFieldWidth()
  {
    return fieldWidth;
  }
  
  public void setFieldWidth(int fieldWidth)
  {
    this.fieldWidth = fieldWidth;
  }
  
  /**
   * How the value is shown and edited: one of the CONTROL_ constants.
   */
  public int getEditableControlType()
  {
    return editableControlType;
  }
  
  public void setEditableControlType(int editableControlType)
  {
    this.editableControlType = editableControlType;
  }
  
  /**
   * Whether the field shows a value; a field without one is a caption only.
   */
  public boolean isHasValueField()
  {
    return hasValueField;
  }
  
  public void setHasValueField(boolean hasValueField)
  {
    this.hasValueField = hasValueField;
  }
  
  /**
   * Whether the user can change the value: the field is editable and shown.
   */
  public boolean getEnabled()
  {
    return getEditable() && isEnabled();
  }
}
