/*
 * Builds either one calendar field or a from/to pair in a flow row, depending on the DateType
 * given to the constructor; the fields not used stay null, and the getters and setters for the
 * other kind return null or do nothing. For a period, a listener on both fields hands every user
 * change to an EnteredDatesIntervalChecker, whose corrections go back through
 * AuCalendarField.setValue. The getters commit any typed text first and return the value formatted
 * in DATE_FORMAT.
 */
package compass.aurora.client.newui;

import core.aurora.service.datatypes.AuDate;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The date filter of a distributor selection form: a single date ("На дату") or a period ("С" /
 * "по"), picked in calendar fields. A period starts on the first day of the current month and
 * ends today; a single date is today. When the user makes the start later than the end, the other
 * date follows the one he changed. The dates are read as text in the dd.MM.yyyy format, a date
 * still being typed counting as entered.
 */
public class DatesSelectionFilter extends JPanel
{
  /**
   * What the filter asks for.
   */
  public enum DateType
  {
    SINGLE_DATE,
    INTERVAL
  }
  
  /**
   * The same pattern is given to each field and used here to read and format values, so texts
   * passed in and returned match what the fields show.
   */
  private static final String DATE_FORMAT = AuDate.DEFAULT_FORMAT;
  private static final int FIELD_WIDTH = 110;
  
  private final DateType dateType;
  private final AuCalendarField fromField;
  private final AuCalendarField toField;
  private final AuCalendarField singleField;
  /**
   * Keeps the period's start not later than its end; null for a single-date filter.
   */
  private EnteredDatesIntervalChecker checker;
  
  /**
   * A period filter.
   */
  public DatesSelectionFilter()
  {
    this(DateType.INTERVAL);
  }
  
  public DatesSelectionFilter(DateType dateType)
  {
    super(new FlowLayout(FlowLayout.LEFT, 5, 2));
    this.dateType = dateType;
    setOpaque(false);
    
    // All three field references are final, so both branches assign each of them, null for the
    // kind not used.
    if (dateType == DateType.SINGLE_DATE)
    {
      singleField = createField(AuDate.getCurrentDate(DATE_FORMAT));
      add(createLabel("На дату"));
      add(singleField);
      fromField = null;
      toField = null;
      return;
    }
    singleField = null;
    Calendar monthStart = Calendar.getInstance();
    // Only the day is changed, so the start is the 1st of the current month at the current time of
    // day; the pattern shows no time.
    monthStart.set(Calendar.DAY_OF_MONTH, 1);
    fromField = createField(new AuDate(monthStart.getTime(), DATE_FORMAT));
    toField = createField(AuDate.getCurrentDate(DATE_FORMAT));
    
    checker = new EnteredDatesIntervalChecker()
    {
      @Override
      protected AuDate getDateFrom()
      {
        return fromField.getValue();
      }
      
      @Override
      protected AuDate getDateTo()
      {
        return toField.getValue();
      }
      
      @Override
      protected void setDateFrom(AuDate dateFrom)
      {
        fromField.setValue(dateFrom);
      }
      
      @Override
      protected void setDateTo(AuDate dateTo)
      {
        toField.setValue(dateTo);
      }
    };
    // Run once the fields hold their first dates; setValue fires no change event, so the checker
    // has to be told of dates set that way, as setDates does too.
    checker.updateCachedDates();
    PropertyChangeListener listener = new PropertyChangeListener()
    {
      @Override
      public void propertyChange(PropertyChangeEvent evt)
      {
        // JPanel fires other property changes as well, such as for font or border, so only the
        // date property reaches the checker; the checker's own corrections use setValue, which
        // fires nothing, so they do not come back here.
        if (AuCalendarField.CALENDAR_VALUE_PROPERTY.equals(evt.getPropertyName()))
          checker.checkAndSetup();
      }
    };
    fromField.addPropertyChangeListener(listener);
    toField.addPropertyChangeListener(listener);
    
    add(createLabel("С"));
    add(fromField);
    add(createLabel("по"));
    add(toField);
  }
  
  public DateType getDateType()
  {
    return dateType;
  }
  
  /**
   * Start of the period as dd.MM.yyyy ("" when empty); null for a single-date filter.
   */
  public String getFromDate()
  {
    return fromField == null ? null : text(fromField);
  }
  
  /**
   * End of the period as dd.MM.yyyy ("" when empty); null for a single-date filter.
   */
  public String getToDate()
  {
    return toField == null ? null : text(toField);
  }
  
  /**
   * The date of a single-date filter as dd.MM.yyyy ("" when empty); null for a period filter.
   */
  public String getSingleDate()
  {
    return singleField == null ? null : text(singleField);
  }
  
  /**
   * Shows the period given as dd.MM.yyyy texts (e.g. the one the user chose the last time); a
   * text that is not such a date leaves its field as it is. Ignored by a single-date filter.
   */
  public void setDates(String fromDate, String toDate)
  {
    if (fromField == null)
      return;
    setText(fromField, fromDate);
    setText(toField, toDate);
    // The fields were set without events, so the checker is brought up to date by hand.
    checker.updateCachedDates();
  }
  
  /**
   * Shows the date given as a dd.MM.yyyy text; ignored by a period filter.
   */
  public void setSingleDate(String singleDate)
  {
    if (singleField != null)
      setText(singleField, singleDate);
  }
  
  private static void setText(AuCalendarField field, String text)
  {
    // Null leaves the field untouched, an empty text clears it, and any other text must be
    // accepted by the AuDate constructor in DATE_FORMAT.
    if (text == null)
      return;
    try
    {
      field.setValue(text.isEmpty() ? null : new AuDate(text, DATE_FORMAT));
    }
    catch (IllegalArgumentException e)
    {
      // not a date: the field keeps its value
    }
  }
  
  private String text(AuCalendarField field)
  {
    // Every field is committed, not only the one asked for, because committing one may fire the
    // checker and change the other; reading afterwards gives a consistent pair.
    for (AuCalendarField typed : new AuCalendarField[] {fromField, toField, singleField})
      if (typed != null)
        typed.commitText();
    AuDate value = field.getValue();
    // An empty field gives the empty string, not null; null is kept for the wrong kind of filter.
    return value == null ? "" : value.format(DATE_FORMAT);
  }
  
  private AuCalendarField createField(AuDate value)
  {
    AuCalendarField field = new AuCalendarField(DATE_FORMAT);
    field.setValue(value);
    field.setBackground(Color.WHITE);
    // getInt gives 0 when the key is missing, so 22 pixels is used then, the same fallback as
    // AuGridObjectPair.HEIGHT.
    int height = UIManager.getInt("GridObject.componentsHeight");
    field.setPreferredSize(new Dimension(FIELD_WIDTH, height > 0 ? height : 22));
    return field;
  }
  
  private JLabel createLabel(String text)
  {
    JLabel label = new JLabel(text);
    label.setFont(UIManager.getFont("GridObject.font"));
    Color color = UIManager.getColor("GridObject.foreground");
    // Without a look-and-feel colour the label keeps its default foreground.
    if (color != null)
      label.setForeground(color);
    return label;
  }
}
