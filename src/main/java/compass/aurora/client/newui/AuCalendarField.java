/*
 * Keeps one date as an AuDate, or null for an empty field, and shows it through a text field and a
 * popup calendar. Typed text reaches the value through commitText, on Enter or when the field
 * loses focus; a day clicked in the MonthPanel popup goes straight to changeValue. Both paths end
 * in changeValue, which redraws the text and fires the property change only when the value really
 * differs, while setValue changes the value silently. The popup's MonthPanel reads the enclosing
 * value to highlight the chosen day and writes back through changeValue, so the field and its
 * popup share that single value.
 */
package compass.aurora.client.newui;

import core.aurora.service.datatypes.AuDate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * A date field: the date as text in the given format, and a button that opens a month calendar
 * under the field (or above it, see setDialogUpperThenField). A date picked in the calendar, or
 * typed and confirmed with Enter or by leaving the field, becomes the value and is announced as
 * the bound property "CalendarValue" (old and new AuDate). A typed text that is not a date in the
 * format is replaced by the current value.
 */
public class AuCalendarField extends JPanel
{
  /**
   * Name of the property change fired when the user changes the date.
   */
  public static final String CALENDAR_VALUE_PROPERTY = "CalendarValue";
  
  /**
   * Indexed by Calendar.MONTH, which counts from 0, so the first entry belongs to the first month
   * of the year.
   */
  private static final String[] MONTHS = {"Январь", "Февраль", "Март", "Апрель", "Май", "Июнь", "Июль", "Август",
      "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"};
  /**
   * Column headers in Monday-first order, which the blank-cell count in MonthPanel.fill assumes.
   */
  private static final String[] WEEK_DAYS = {"Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс"};
  
  /**
   * One pattern both formats the shown text and parses typed text.
   */
  private final String dateFormat;
  private final JTextField textField;
  private final JButton calendarButton;
  /**
   * Null stands for an empty field; setValue turns an empty AuDate into null, so null is how
   * emptiness is stored.
   */
  private AuDate value;
  private boolean dialogUpperThenField = false;
  
  public AuCalendarField(String dateFormat)
  {
    super(new BorderLayout());
    // A null pattern falls back to AuDate.DEFAULT_FORMAT, so dateFormat is never null afterwards.
    this.dateFormat = dateFormat != null ? dateFormat : AuDate.DEFAULT_FORMAT;
    setOpaque(false);
    
    textField = new JTextField();
    textField.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
    textField.setFont(UIManager.getFont("Grid.font"));
    textField.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        commitText();
      }
    });
    // Enter and focus loss both commit, so a date typed and then left by clicking elsewhere is
    // still taken.
    textField.addFocusListener(new FocusAdapter()
    {
      @Override
      public void focusLost(FocusEvent e)
      {
        commitText();
      }
    });
    add(textField, BorderLayout.CENTER);
    
    calendarButton = new JButton(UiUtils.createDefaultIcon(FontAwesome.CALENDAR));
    // The button never takes focus, so clicking it leaves focus in the text field and triggers no
    // extra commit through focusLost.
    calendarButton.setFocusable(false);
    calendarButton.setContentAreaFilled(false);
    calendarButton.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
    calendarButton.setToolTipText("Выбрать дату");
    calendarButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        showCalendar();
      }
    });
    add(calendarButton, BorderLayout.EAST);
  }
  
  /**
   * The date shown; null when the field is empty.
   */
  public AuDate getValue()
  {
    return value;
  }
  
  /**
   * Shows the date (null or an empty date empties the field) without announcing a change.
   */
  public void setValue(AuDate value)
  {
    // A new AuDate in this field's own pattern is stored, so getValue and later formatting use
    // dateFormat whatever pattern the caller's date had.
    this.value = value == null || value.isEmpty() ? null : new AuDate(value.getDate(), dateFormat);
    showValue();
  }
  
  /**
   * With true the calendar opens above the field, for fields near the bottom of the screen.
   */
  public void setDialogUpperThenField(boolean dialogUpperThenField)
  {
    this.dialogUpperThenField = dialogUpperThenField;
  }
  
  public String getDateFormat()
  {
    return dateFormat;
  }
  
  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    // The null test covers calls made while the JPanel constructor is still running, before
    // textField and calendarButton are assigned; disabling makes the text read-only and the button
    // inert, and showCalendar checks isEnabled as well.
    if (textField != null)
    {
      textField.setEditable(enabled);
      calendarButton.setEnabled(enabled);
    }
  }
  
  @Override
  public void setBackground(Color color)
  {
    super.setBackground(color);
    // The colour goes on to the text field, which fills the panel's centre; the null test is for
    // the look and feel installing colours from the JPanel constructor, before textField exists.
    if (textField != null)
      textField.setBackground(color);
  }
  
  @Override
  public void setForeground(Color color)
  {
    super.setForeground(color);
    if (textField != null)
      textField.setForeground(color);
  }
  
  @Override
  public void setFont(Font font)
  {
    super.setFont(font);
    if (textField != null)
      textField.setFont(font);
  }
  
  private void showValue()
  {
    String text = value == null ? "" : value.format(dateFormat);
    textField.setText(text);
    // Caret at 0 keeps the start of a long text visible in a narrow field; the tooltip shows the
    // whole text, and none when the text is empty.
    textField.setCaretPosition(0);
    textField.setToolTipText(text.isEmpty() ? null : text);
  }
  
  /**
   * Takes the typed text as the new value; an empty text clears the value, a text that is not a
   * date in the format gives the old value back; the text shown unchanged keeps the value as it is.
   */
  public void commitText()
  {
    String text = textField.getText().trim();
    // Text that still matches the current value after trimming changes nothing, so leaving an
    // untouched field fires no event.
    if (value != null && text.equals(value.format(dateFormat)))
      return;
    if (text.isEmpty())
    {
      changeValue(null);
      return;
    }
    SimpleDateFormat format = new SimpleDateFormat(dateFormat);
    // Non-lenient parsing rejects impossible days, such as day 31 of a 30-day month, instead of
    // rolling them into the next month; the ParseException then puts the shown value back.
    format.setLenient(false);
    try
    {
      changeValue(new AuDate(format.parse(text), dateFormat));
    }
    catch (ParseException e)
    {
      showValue();
    }
  }
  
  /**
   * Sets the value the user chose and announces it when it differs from the old one.
   */
  private void changeValue(AuDate newValue)
  {
    AuDate old = value;
    value = newValue;
    showValue();
    // Two nulls count as the same, a null and a date as different, and two dates are compared with
    // compareTo; so clearing an empty field or picking the day already shown fires nothing.
    boolean same = old == null ? newValue == null : newValue != null && old.compareTo(newValue) == 0;
    if (!same)
      firePropertyChange(CALENDAR_VALUE_PROPERTY, old, newValue);
  }
  
  private void showCalendar()
  {
    // Covers a click arriving while the field is disabled; setEnabled also disables the button.
    if (!isEnabled())
      return;
    final JPopupMenu popup = new JPopupMenu();
    // With no value the popup opens on the current month.
    Calendar month = Calendar.getInstance();
    if (value != null)
      month.setTime(value.getDate());
    popup.add(new MonthPanel(popup, month));
    popup.pack();
    // pack runs before show so the preferred height is final; a negative y of that height puts the
    // popup's bottom edge at the field's top, otherwise the popup opens just below the field.
    int y = dialogUpperThenField ? -popup.getPreferredSize().height : getHeight();
    popup.show(this, 0, y);
  }
  
  /**
   * A month of days with buttons for the previous and the next month; a click on a day picks it.
   */
  private class MonthPanel extends JPanel
  {
    private final JPopupMenu popup;
    private final Calendar month;
    private final JLabel title = new JLabel("", SwingConstants.CENTER);
    private final JPanel days = new JPanel(new GridLayout(0, 7, 1, 1));
    
    MonthPanel(JPopupMenu popup, Calendar shown)
    {
      super(new BorderLayout(0, 4));
      this.popup = popup;
      // The calendar is cloned so month navigation never moves the caller's calendar; day 1 is set
      // so fill can take the first weekday from it, and month steps keep landing on day 1 rather
      // than on a day clipped by a shorter month.
      this.month = (Calendar) shown.clone();
      month.set(Calendar.DAY_OF_MONTH, 1);
      setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
      setBackground(Color.WHITE);
      days.setBackground(Color.WHITE);
      
      JPanel header = new JPanel(new BorderLayout());
      header.setOpaque(false);
      header.add(monthButton(FontAwesome.ANGLE_LEFT, -1, "Предыдущий месяц"), BorderLayout.WEST);
      header.add(title, BorderLayout.CENTER);
      header.add(monthButton(FontAwesome.ANGLE_RIGHT, 1, "Следующий месяц"), BorderLayout.EAST);
      add(header, BorderLayout.NORTH);
      add(days, BorderLayout.CENTER);
      fill();
    }
    
    private JButton monthButton(FontAwesome icon, final int shift, String tooltip)
    {
      JButton button = new JButton(UiUtils.createDefaultIcon(icon));
      button.setContentAreaFilled(false);
      button.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
      button.setFocusable(false);
      button.setToolTipText(tooltip);
      button.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          // add rolls the year over, so stepping back from the first month gives the last month of
          // the previous year.
          month.add(Calendar.MONTH, shift);
          fill();
        }
      });
      return button;
    }
    
    private void fill()
    {
      title.setText(MONTHS[month.get(Calendar.MONTH)] + " " + month.get(Calendar.YEAR));
      // The grid is rebuilt from scratch each time: seven weekday labels, then blanks, then one
      // button per day; GridLayout with 0 rows adds rows as needed.
      days.removeAll();
      for (String weekDay : WEEK_DAYS)
        days.add(new JLabel(weekDay, SwingConstants.CENTER));
      // Monday is the first day of the week: blank cells up to the weekday of the 1st.
      int blanks = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7;
      // Calendar counts Sunday as 1, so a month starting on Sunday gives (1 + 5) % 7 = 6 blanks,
      // one starting on Monday (2) gives 0, and one starting on Wednesday (4) gives 2.
      for (int i = 0; i < blanks; i++)
        days.add(new JLabel());
      Calendar today = Calendar.getInstance();
      int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
      for (int day = 1; day <= daysInMonth; day++)
      {
        // Each button gets its own clone, so its listener keeps that day even after month moves
        // on.
        final Calendar date = (Calendar) month.clone();
        date.set(Calendar.DAY_OF_MONTH, day);
        JButton button = new JButton(String.valueOf(day));
        button.setMargin(new Insets(1, 1, 1, 1));
        button.setPreferredSize(new Dimension(30, 22));
        button.setFocusable(false);
        // The chosen day gets the look and feel's selected-cell colour and today a bold font, both
        // found by comparing year and day of year.
        boolean selected = value != null && sameDay(date.getTime(), value.getDate());
        boolean isToday = sameDay(date.getTime(), today.getTime());
        button.setBackground(selected ? UIManager.getColor("Grid.editableSelectedCellColor") : Color.WHITE);
        if (isToday)
          button.setFont(button.getFont().deriveFont(Font.BOLD));
        button.addActionListener(new ActionListener()
        {
          @Override
          public void actionPerformed(ActionEvent e)
          {
            // The popup is hidden before changeValue, so listeners reacting to the new date see
            // the calendar already closed.
            popup.setVisible(false);
            changeValue(new AuDate(date.getTime(), dateFormat));
          }
        });
        days.add(button);
      }
      days.revalidate();
      days.repaint();
      // A month needing one more or one fewer week row changes the popup's height, so a visible
      // popup is packed again.
      if (popup.isVisible())
        popup.pack();
    }
    
    private boolean sameDay(Date a, Date b)
    {
      // Both dates go through calendars in the default time zone; the year together with the day
      // of year identifies a calendar day.
      Calendar ca = Calendar.getInstance();
      ca.setTime(a);
      Calendar cb = Calendar.getInstance();
      cb.setTime(b);
      return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
  }
}
