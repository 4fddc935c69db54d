/*
 * Shows a modal, borderless pop-up in which the user picks a start day and a finish day on two
 * month calendars and commits them to a calendar-interval row model. The constructor seeds both
 * calendars from the row's current start and finish dates, builds the layout and clamps the pop-up
 * to its owner's bounds. Pressing OK runs actionPerformed, which reads the pair back through
 * getValue, checks it against the optional min/max bounds, the start-before-finish order and the
 * current date, and only then writes to the model and disposes. AuCalendarBox and AuTimeBox keep
 * their own day/month/year and hour/minute state, which getValue reads.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.GenericTableModel;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterDataCalendarIntervalModel;
import compass.aurora.client.newui.widget.ShadowPanel;
import compass.aurora.client.service.Glossary;
import compass.aurora.service.Util;

import core.aurora.client.newui.AuColor;
import core.aurora.service.DateUtil;
import core.aurora.service.StringUtil;
import core.aurora.service.datatypes.AuDate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;

import jiconfont.icons.FontAwesome;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Also serves as the ActionListener of its own OK button, so actionPerformed is the single commit
 * path for the chosen interval.
 */
public class CalendarIntervalRendererDialog extends JDialog implements ActionListener {
	/**
	 * Start-day picker; getValue reads its year, month and day as the interval's left value.
	 */
	private final AuCalendarBox calendar = new AuCalendarBox();
	/**
	 * Finish-day picker; getValue reads it as the interval's right value.
	 */
	private final AuCalendarBox calendar2 = new AuCalendarBox();
	private final AuTimeBox timeBox = new AuTimeBox();
	private final AbstractButton okButton = UiUtils.createButton(null,
			(Color) UIManager.getColor("Button.blue"));
	private final JLabel statusLabel = new JLabel();
	/**
	 * Window used as the clamping rectangle when placing or dragging the dialog, taken from
	 * getWindowAncestor in the constructor.
	 */
	private Window window;
	/**
	 * The row's dates as they were when the dialog opened; the range error message shows startDate
	 * as its upper value in most cases.
	 */
	private AuDate startDate, finishDate;
	MasterDataCalendarIntervalModel rowModel;
	/**
	 * Both bounds start as AuDate objects wrapping a null date; isInRange treats an empty bound as
	 * no limit on that side.
	 */
	private AuDate minValue;
	private AuDate maxValue;
	/**
	 * Drives several branches: when it equals "dd.MM.yyyy" the time box is not laid out and
	 * getValue does not copy the time box's hour and minute; "HH:mm" would skip both calendars.
	 */
	private String dateFormat = "dd.MM.yyyy";
	/**
	 * Chooses whether the dialog opens above or below the anchor point before it is clamped to the
	 * window.
	 */
	private boolean dialogUpperThenField = false;
	/**
	 * Compared with INTERVAL_BEGIN in getValue: that value sets both ends to 00:00:00, any other
	 * value sets both to 23:59:59.
	 */
	private int intervalSign;
	public static final int INTERVAL_BEGIN = 155;
	public static final int INTERVAL_END = 71;
	/**
	 * Optional pattern for dates in error messages; when null, getCompareVisualDateFormat falls
	 * back to dateFormat.
	 */
	private String compareVisualDateFormat;
	private GenericTableModel tableModel;
	private int modelRow; // Строка из модели таблицы
	private int modelColumn; // Колонка из модели таблицы
	/**
	 * Alias of this dialog used by the header's listeners to move and close it.
	 */
	CalendarIntervalRendererDialog CalendarRendererDialog = this;
	/**
	 * Holds header (north), the two calendars (west and east) and the button row (south); the
	 * content pane then wraps it.
	 */
	JPanel corePanel = new JPanel(new BorderLayout());

	/**
	 * Reads start and finish from the row model once here; later changes to the model do not reach
	 * the calendars.
	 */
	CalendarIntervalRendererDialog(Dialog parent,
			MasterDataCalendarIntervalModel rowModel,
			GenericTableModel tableModel, int row, int column) {
		super(parent);
		this.rowModel = rowModel;
		this.startDate = rowModel.getStartDate();
		this.finishDate = rowModel.getFinishDate();
		this.minValue = new AuDate((Date) null, dateFormat);
		this.maxValue = new AuDate((Date) null, dateFormat);
		this.tableModel = tableModel;
		this.modelRow = row;
		this.modelColumn = column;

		// A transparent, undecorated window lets ShadowPanel paint its own edge, and the modal
		// flag blocks the caller until the dialog is hidden or disposed.
		setUndecorated(true);
		setTitle("Calendar");
		setModal(true);
		setResizable(true);
		setBackground(new Color(0, 0, 0, 0));

		ShadowPanel contentPane = new ShadowPanel();
		setContentPane(contentPane);
		this.window = SwingUtilities.getWindowAncestor(this);
		Point p = new Point(100, 100);
		int h = 16;

		// Escape only hides the dialog, so nothing is written to the row model on that path.
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				super.keyReleased(e);
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
					CalendarIntervalRendererDialog.this.setVisible(false);
			}
		});

		okButton.setText(Glossary.get("glossary.button.ok"));
		okButton.setIcon(UiUtils.createDefaultIcon(FontAwesome.CHECK, 12f,
				(Color) UIManager.getColor("Widget.headerTextColor")));
		okButton.addActionListener(this);
		okButton.setName("commitDate");
		okButton.setForeground((Color) UIManager
				.getColor("Widget.headerTextColor"));

		// Falls back to the current date when the row has no start date or its calendar is null,
		// so calendar.set always receives real day, month and year values.
		AuDate d = null;
		if (startDate != null) {
			d = startDate;
		}
		if (d == null || d.getCalendar() == null)
			d = AuDate.getCurrentDate(dateFormat);
		calendar.set(d.get(Calendar.DAY_OF_MONTH), d.get(Calendar.MONTH),
				d.get(Calendar.YEAR));
		// Same fallback for the finish date, applied independently: a row with only a start date
		// opens the finish calendar on today.
		AuDate d2 = null;
		if (finishDate != null) {
			d2 = finishDate;
		}
		if (d2 == null || d2.getCalendar() == null)
			d2 = AuDate.getCurrentDate(dateFormat);

		calendar2.set(d2.get(Calendar.DAY_OF_MONTH), d2.get(Calendar.MONTH),
				d2.get(Calendar.YEAR));
		// The time box is seeded from the start date's hour and minute, not from the finish date.
		timeBox.set(d.get(Calendar.HOUR_OF_DAY), d.get(Calendar.MINUTE));

		JPanel pane2 = new JPanel(new BorderLayout());
		pane2.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		pane2.setBackground(Color.WHITE);

		// With the default "dd.MM.yyyy" format the time box is not added at all.
		if (!dateFormat.equals("dd.MM.yyyy"))
			pane2.add(this.timeBox, BorderLayout.WEST);
		pane2.add(this.statusLabel, BorderLayout.WEST);
		pane2.add(this.okButton, BorderLayout.EAST);

		contentPane.removeAll();
		corePanel.add(new HeaderPanel("Calendar"), BorderLayout.NORTH);
		// Despite its name this holds the current date; both comparisons below use the
		// "dd.MM.yyyy" pattern, so only the day counts, not the time.
		AuDate yesterdayDate = new AuDate(new Date(), "dd.MM.yyyy");
		// A stored start day earlier than today disables the whole start calendar, so the user can
		// then only change the finish day.
		if(DateUtil.compareDates(d.getDate(), yesterdayDate.getDate(), "dd.MM.yyyy") < 0) {
		 calendar.setPanelEnabled(calendar, false);
		}
		if (!"HH:mm".equals(dateFormat)) {
			corePanel.add(this.calendar, BorderLayout.WEST);
			corePanel.add(this.calendar2, BorderLayout.EAST);
		}

		corePanel.add(pane2, BorderLayout.SOUTH);
		contentPane.add(corePanel);
		contentPane.setLayout(new FlowLayout(FlowLayout.CENTER, 1, 2));
		contentPane.setBackground((Color) UIManager
				.getColor("Widget.headerColor"));
		// pack must run before positioning, because the placement below uses getHeight and
		// getWidth.
		this.pack();

		// Opens at the fixed point (100, 100): above it by the dialog height when
		// dialogUpperThenField is set, otherwise 16 pixels below, e.g. y = 116.
		this.setLocation(p.x,
				this.dialogUpperThenField ? p.y - this.getHeight() : p.y + h);
		int PosX = CalendarRendererDialog.getLocation().x;
		int PosY = CalendarRendererDialog.getLocation().y;
		int dialogWidth = CalendarRendererDialog.getWidth();
		int dialogHeight = CalendarRendererDialog.getHeight();
		// frameFitToRect receives the proposed corner, the dialog size and the owner's bounds and
		// returns the corner actually used, so the dialog is moved a second time.
		Point dialogP = UiUtils.frameFitToRect(PosX, PosY, dialogWidth,
				dialogHeight, this.window.getBounds());

		CalendarRendererDialog.setLocation(dialogP.x, dialogP.y);

	}

	/**
	 * Builds the interval from fresh current-date objects overwritten with the calendar fields.
	 * Both ends get the same time of day, so choosing the same day in both calendars yields
	 * identical date and time fields, which actionPerformed rejects as not start-before-finish.
	 */
	public Pair<AuDate, AuDate> getValue() {
		AuDate startDate = AuDate.getCurrentDate(dateFormat);
		// The "HH:mm" check skips the calendars, leaving today's date on the start value.
		if (!dateFormat.equals("HH:mm")) {
			startDate.set(Calendar.YEAR, calendar.getYear());
			startDate.set(Calendar.MONTH, calendar.getMonth());
			startDate.set(Calendar.DAY_OF_MONTH, calendar.getDay());
			if (intervalSign == INTERVAL_BEGIN) {
				startDate.set(Calendar.HOUR_OF_DAY, 0);
				startDate.set(Calendar.MINUTE, 0);
				startDate.set(Calendar.SECOND, 0);
			} else {
				startDate.set(Calendar.HOUR_OF_DAY, 23);
				startDate.set(Calendar.MINUTE, 59);
				startDate.set(Calendar.SECOND, 59);
			}
		}
		AuDate finishDate = AuDate.getCurrentDate(dateFormat);

		if (!dateFormat.equals("HH:mm")) {
			finishDate.set(Calendar.YEAR, calendar2.getYear());
			finishDate.set(Calendar.MONTH, calendar2.getMonth());
			finishDate.set(Calendar.DAY_OF_MONTH, calendar2.getDay());

			if (intervalSign == INTERVAL_BEGIN) {
				finishDate.set(Calendar.HOUR_OF_DAY, 0);
				finishDate.set(Calendar.MINUTE, 0);
				finishDate.set(Calendar.SECOND, 0);
			} else {
				finishDate.set(Calendar.HOUR_OF_DAY, 23);
				finishDate.set(Calendar.MINUTE, 59);
				finishDate.set(Calendar.SECOND, 59);
			}
		}

		// Only for formats other than "dd.MM.yyyy" is the finish time replaced by the time box's
		// hour and minute; the start keeps the time set above.
		if (!dateFormat.equals("dd.MM.yyyy")) {
			finishDate.set(Calendar.HOUR_OF_DAY, this.timeBox.getHour());
			finishDate.set(Calendar.MINUTE, this.timeBox.getMinute());
		}

		return new ImmutablePair<>(startDate, finishDate);
	}

	/**
	 * A value passes when each bound is empty or the bound's be / le call with that value returns
	 * true; the lower check uses the value's own date format and the upper check uses maxValue's.
	 */
	private boolean isInRange(AuDate value) {
		boolean afterMin = (minValue.isEmpty())
				|| (minValue.be(value, value.getDateFormat()));
		boolean beforeMax = (maxValue.isEmpty())
				|| (maxValue.le(value, maxValue.getDateFormat()));
		return (afterMin && beforeMax);
	}

	/**
	 * MessageFormat patterns for the range error: the between form uses both arguments, the before
	 * form only {1} and the after form only {0}, matching the pair built in actionPerformed.
	 */
	private final Format betweenFromat = new MessageFormat(
			"Укажите значение в интервале\nc {0} по {1}");
	private final Format beforeFromat = new MessageFormat(
			"Укажите значение не позже {1}");
	private final Format afterFromat = new MessageFormat(
			"Укажите значение не раньше {0}");

	public void setCompareVisualDateFormat(String format) {
		this.compareVisualDateFormat = format;
	}

	/**
	 * Util.NVL supplies dateFormat when no compare format was set.
	 */
	public String getCompareVisualDateFormat() {
		return Util.NVL(this.compareVisualDateFormat, this.dateFormat);
	}

	private String formatDate(AuDate date) {
		return date.format(getCompareVisualDateFormat());
	}

	/**
	 * Commits only when all three checks pass: both ends within the bounds, start strictly before
	 * finish, and neither end before today. The first two failures inside the range branch write a
	 * red message to the status label and keep the dialog open.
	 */
	public void actionPerformed(ActionEvent e) {
		Pair<AuDate, AuDate> interval = getValue();
		if ((isInRange(interval.getLeft())) && (isInRange(interval.getRight()))) {
			// Any non-negative compareTo result counts as failure, so equal start and finish are
			// refused just like a reversed interval.
			int startDateGreaterOrEqualFinishDate = interval.getLeft()
					.compareTo(interval.getRight());
			if (startDateGreaterOrEqualFinishDate >= 0) {
				this.statusLabel
						.setText("Error! Start date must be less than finish date!");

				this.statusLabel.setForeground(Color.RED);
				return;
			} else {
				AuDate yesterdayDate = new AuDate(new Date(), "dd.MM.yyyy");
				// Each end is compared with today by day only; e.g. an interval from yesterday to
				// tomorrow fails because its left end is before today.
				if(DateUtil.compareDates(interval.getLeft().getDate(), yesterdayDate.getDate(), "dd.MM.yyyy") >= 0
						&& DateUtil.compareDates(interval.getRight().getDate(), yesterdayDate.getDate(), "dd.MM.yyyy") >= 0) {
					// The model is updated only here, after every check, then calcDateInPast runs
					// on the new dates before the dialog is disposed.
					rowModel.setStartDate(interval.getLeft());
					rowModel.setFinishDate(interval.getRight());
			        rowModel.calcDateInPast();

				this.CalendarRendererDialog.dispose();
				} else {
					this.statusLabel.setText("Error! Interval in past!");
					this.statusLabel.setForeground(Color.RED);
				}
			}
		} else {
			// Picks the message from which bounds are set: no minimum gives the before form, a
			// minimum without maximum the after form, both the between form.
			Format fmt;
			if (this.minValue.isEmpty()) {
				fmt = this.beforeFromat;
			} else {
				
				if (this.maxValue.isEmpty())
					fmt = this.afterFromat;
				else {
					fmt = this.betweenFromat;
				}
			}
			AuDate curDate = this.startDate;
			// Reference comparison: only when the same AuDate object serves as both bounds does
			// the message show maxValue in place of the row's start date.
			if ((fmt == betweenFromat) && (this.minValue == this.maxValue)) {
				curDate = this.maxValue;
			}

			// The last argument 0 is JOptionPane.ERROR_MESSAGE; the first argument always formats
			// minValue, even for the before form, which ignores it.
			JOptionPane.showMessageDialog(
					this,
					StringUtil.format(fmt,
							new Object[] { formatDate(this.minValue),
									formatDate(curDate) }), "Ошибка", 0);
		}
	}

	/**
	 * Title bar for the borderless dialog: shows a label, closes the dialog through its button and
	 * lets the user drag the dialog by the bar.
	 */
	class HeaderPanel extends JPanel {
		private JLabel label;
		private JButton btnClose;
		/**
		 * Mouse position inside the header when the press began, used as the drag offset.
		 */
		int pX;
		int pY;

		public HeaderPanel(String labelText) {
			// Only the height of 20 counts: getWidth() is 0 before layout, and the NORTH slot of
			// the BorderLayout stretches the panel across the width.
			this.setPreferredSize(new Dimension(this.getWidth(), 20));
			this.btnClose = new JButton();
			this.btnClose.setIcon(UiUtils.createDefaultIcon(FontAwesome.TIMES,
					15f, Color.WHITE));
			this.btnClose.setIconTextGap(0);
			this.btnClose.setPreferredSize(new Dimension(19, 15));
			this.btnClose.setFocusPainted(false);
			this.btnClose.setContentAreaFilled(false);
			this.btnClose.setBackground(AuColor.COLOR_BACK);

			// Closing disposes the dialog without touching the row model.
			this.btnClose.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					CalendarIntervalRendererDialog.this.CalendarRendererDialog
							.dispose();
				}

			});
			this.label = new JLabel(labelText);
			this.label.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 0));
			this.label.setBackground((Color) UIManager
					.getColor("Widget.headerColor"));
			this.label.setFont(UiUtils.createFont("Font.SegoeUIRegular", 14));
			this.label.setForeground(Color.WHITE);
			this.label.setOpaque(true);
			this.setBackground((Color) UIManager
					.getColor("Widget.headerColor"));

			this.setLayout(new BorderLayout());
			// mousePressed stores the grab offset; mouseDragged in a plain mouse listener is not
			// called by Swing, so moving is handled by the motion listener below.
			this.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(java.awt.event.MouseEvent me) {
					pX = me.getX();
					pY = me.getY();
				}

				public void mouseDragged(java.awt.event.MouseEvent me) {
					CalendarRendererDialog.setLocation(
							CalendarRendererDialog.getLocation().x + me.getX()
									- pX, CalendarRendererDialog.getLocation().y
									+ me.getY() - pY);
				}
			});

			// Event coordinates are relative to the header, which moves with the dialog, so
			// location + current x - press x is the drag delta; e.g. pressing at x = 50 and
			// dragging to x = 60 moves the dialog 10 pixels right, then frameFitToRect keeps it
			// inside the window.
			this.addMouseMotionListener(new MouseMotionAdapter() {
				public void mouseDragged(MouseEvent me) {
					int newPosX = CalendarRendererDialog.getLocation().x
							+ me.getX() - pX;
					int newPosY = CalendarRendererDialog.getLocation().y
							+ me.getY() - pY;
					int dialogWidth = CalendarRendererDialog.getWidth();
					int dialogHeight = CalendarRendererDialog.getHeight();
					Point dialogP = UiUtils.frameFitToRect(newPosX, newPosY,
							dialogWidth, dialogHeight,
							CalendarRendererDialog.window.getBounds());

					CalendarRendererDialog.setLocation(dialogP.x, dialogP.y);
				}
			});
			add(this.label, BorderLayout.WEST);
			add(this.btnClose, BorderLayout.EAST);
		}

	}

	/**
	 * One month picker: a month combo box and a year field with up/down buttons on top, and a grid
	 * of day buttons beneath that rebuild recreates whenever month or year changes.
	 */
	private static class AuCalendarBox extends JPanel implements KeyListener {
		private String[] monthNames = {"January", "February", "March", "April",
				"May", "June", "July", "August", "September", "October",
				"November", "December"};

		private String[] weekdayNames = {"Mo", "Tu", "We", "Th", "Fr", "Sa",
				"Su"};
		private JButton[] dayButtons;
		private JComboBox monthsBox;
		private JTextField yearField;
		private JComponent centerPane = new JPanel();

		/**
		 * month is zero-based like Calendar.MONTH, so 0 is January and indexes monthNames
		 * directly.
		 */
		private int day = 1;

		private int month = 0;

		private int year = 1970;
		private final int FIELDS_WIDTH = 90;
		private final int FIELDS_HEIGHT = AuGridObjectPair.HEIGHT;

		public AuCalendarBox() {
			addKeyListener(this);
			this.monthsBox = new JComboBox(this.monthNames);
			// Selecting a month stores its zero-based index and rebuilds the grid; rebuild clamps
			// the day if the new month is shorter.
			this.monthsBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AuCalendarBox.this.setMonth(((JComboBox) e.getSource())
							.getSelectedIndex());
					AuCalendarBox.this.rebuild();
				}
			});
			this.yearField = new JTextField(4);
			this.yearField
					.setFont(UIManager.getFont("Application.inputFieldTextFont"));
			this.yearField.setEditable(true);
			this.yearField.setBorder(BorderFactory.createEmptyBorder());
			this.yearField.setBackground(Color.WHITE);
			// The year is committed only when the field loses focus: text that is not a number, or
			// is below 1970 or above 9999, is replaced by the current year and nothing changes.
			this.yearField.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					Integer intValue = null;
					String strValue = AuCalendarBox.this.yearField.getText();
					try {
						intValue = Integer.valueOf(Integer.parseInt(strValue));
					} catch (NumberFormatException localNumberFormatException) {
					}
					if ((intValue == null) || (intValue.intValue() < 1970)
							|| (intValue.intValue() > 9999)) {
						AuCalendarBox.this.yearField.setText(String
								.valueOf(AuCalendarBox.this.year));
					} else {
						AuCalendarBox.this.setYear(intValue.intValue());
						AuCalendarBox.this.rebuild();
					}
				}
			});
			JButton bPlus = new JButton(UiUtils.createDefaultIcon(
					FontAwesome.CARET_UP, 8.0F,
					(Color) UIManager.getColor("Icon.defaultColor")));

			bPlus.setBackground(Color.WHITE);
			bPlus.setContentAreaFilled(false);
			bPlus.setFocusPainted(false);
			bPlus.setOpaque(true);
			bPlus.setPreferredSize(new Dimension(20, 8));
			bPlus.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The up button stops at 2050, a tighter upper limit than the 9999 allowed by
					// typing.
					if (AuCalendarBox.this.getYear() < 2050) {
						AuCalendarBox.this.setYear(AuCalendarBox.this.getYear() + 1);
						AuCalendarBox.this.rebuild();
					}
				}
			});
			JButton bMinus = new JButton(UiUtils.createDefaultIcon(
					FontAwesome.CARET_DOWN, 8.0F,
					(Color) UIManager.getColor("Icon.defaultColor")));

			bMinus.setBackground(Color.WHITE);
			bMinus.setFocusPainted(false);
			bMinus.setContentAreaFilled(false);
			bMinus.setOpaque(true);
			bMinus.setPreferredSize(new Dimension(20, 8));
			bMinus.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The down button stops at 1970, the same lower limit the year field enforces.
					if (AuCalendarBox.this.getYear() > 1970) {
						AuCalendarBox.this.setYear(AuCalendarBox.this.getYear() - 1);
						AuCalendarBox.this.rebuild();
					}
				}
			});
			Container bPane = new JPanel();
			bPane.setLayout(new BorderLayout());
			bPane.setPreferredSize(new Dimension(20, 21));
			bPane.add(bPlus, BorderLayout.NORTH);
			bPane.add(bMinus, BorderLayout.SOUTH);

			JPanel yearPane = new JPanel(new BorderLayout());
			yearPane.setPreferredSize(new Dimension(90, 21));
			yearPane.add(this.yearField, BorderLayout.CENTER);
			yearPane.add(bPane, BorderLayout.EAST);

			Container topPane = new JPanel(new BorderLayout(4, 0));
			topPane.add(UiUtils.getComboBox(this.monthsBox,
					topPane.getBackground(), 90, this.FIELDS_HEIGHT, false),
					BorderLayout.WEST);
			topPane.add(UiUtils.getRoundedField(yearPane, Color.WHITE,
					topPane.getBackground(), 90, this.FIELDS_HEIGHT),
					BorderLayout.EAST);
			topPane.setBackground((Color) UIManager
					.getColor("Calendar.headerColor"));
			((JPanel) topPane).setBorder(BorderFactory.createEmptyBorder(3, 3,
					3, 3));

			setLayout(new BorderLayout());
			add(topPane, BorderLayout.NORTH);
			add(this.centerPane, BorderLayout.CENTER);
			setBackground(Color.WHITE);
			MatteBorder border = BorderFactory.createMatteBorder(1, 5, 2, 5,
					(Color) UIManager.getColor("Form.background"));

			setBorder(border);
		}

		/**
		 * Stores all three fields before a single rebuild, so the day is clamped against the new
		 * month and year together.
		 */
		public void set(int day, int month, int year) {
			setDay(day);
			setMonth(month);
			setYear(year);
			rebuild();
		}

		public void setDay(int day) {
			this.day = day;
		}

		public int getDay() {
			return this.day;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public int getMonth() {
			return this.month;
		}

		public void setYear(int year) {
			this.year = year;
		}

		public int getYear() {
			return this.year;
		}

		/**
		 * Builds a date for the box's current fields. Day 1 is set before year and month so a
		 * current date such as the 31st cannot roll into the next month while the month changes.
		 * With check true, a day beyond the month's length is lowered, e.g. day 31 in April
		 * becomes 30.
		 */
		private AuDate getPseudo(boolean check) {
			AuDate d = AuDate.getCurrentDate();
			d.set(Calendar.DAY_OF_MONTH, 1);
			d.set(Calendar.YEAR, getYear());
			d.set(Calendar.MONTH, getMonth());
			if (check) {
				int max = d.getCalendar().getActualMaximum(Calendar.DATE);
				if (max < getDay()) {
					setDay(max);
				}
			}
			d.set(Calendar.DAY_OF_MONTH, getDay());
			return d;
		}

		/**
		 * Recreates the header, the weekday row and all day buttons from the current state;
		 * callers change day, month or year first and then call this.
		 */
		public void rebuild() {
			AuDate d = getPseudo(true);

			this.monthsBox.setSelectedIndex(getMonth());
			this.yearField.setText("" + getYear());

			JLabel headLabel = new JLabel(this.monthNames[getMonth()] + ", "
					+ getYear());
			headLabel.setBackground(Color.white);
			headLabel.setForeground(Color.black);
			headLabel.setFont(UIManager.getFont("Calendar.namesFont"));
			// FlowLayout(1) is FlowLayout.CENTER.
			Container headPane = new JPanel(new FlowLayout(1));
			headPane.add(headLabel);
			headPane.setBackground(Color.WHITE);

			// WEEK_OF_MONTH's actual maximum gives the number of week rows; values below 6 get one
			// more row, e.g. 5 becomes 6, while 6 stays 6.
			int max_day = d.getCalendar().getActualMaximum(Calendar.DATE);
			int week_of_month = d.getCalendar()
					.getActualMaximum(Calendar.WEEK_OF_MONTH);
			if (week_of_month < 6)
				week_of_month++;
			AuDate first = new AuDate(d.getDate());
			first.set(Calendar.DAY_OF_MONTH, 1);
			int first_day_of_week = first.get(Calendar.DAY_OF_WEEK);

			// Sized max_day + 1 so index equals the day number; slot 0 stays null and the loops
			// over buttons start at 1.
			this.dayButtons = new JButton[max_day + 1];
			for (int i = 1; i <= max_day; i++) {
				this.dayButtons[i] = getDayButton(i);
			}

			// One extra grid row holds the weekday names; seven columns run Monday to Sunday.
			Container monthPane = new JPanel(new GridLayout(week_of_month + 1,
					7));
			monthPane.setBackground(Color.WHITE);
			for (String weekdayName : this.weekdayNames) {
				JLabel label = new JLabel(weekdayName);
				label.setHorizontalAlignment(0);
				label.setFont(UIManager.getFont("Calendar.namesFont"));
				monthPane.add(label);
			}
			int i = 1;
			for (int m = 0; m < week_of_month; m++) {
				// Monday to Saturday; Sunday is the last cell of the row
				for (int w = 2; w <= 7; w++) {
					// In the first row blanks are placed until w equals the first day's
					// DAY_OF_WEEK (Monday is 2 … Saturday is 7); after day 1 is placed, i is above
					// 1 and every later cell is filled while days remain. A month starting on
					// Sunday (1) leaves six blanks and puts day 1 in the Sunday cell.
					if (((m != 0) || (i != 1) || (first_day_of_week == w))
							&& (i <= max_day)) {
						monthPane.add(this.dayButtons[(i++)]);
					} else {
						monthPane.add(new JLabel(""));
					}
				}

				// The seventh cell takes the next day too, so Sunday days continue the same
				// counter.
				if (i <= max_day)
					monthPane.add(this.dayButtons[(i++)]);
				else {
					monthPane.add(new JLabel(""));
				}
			}

			this.centerPane.setBorder(BorderFactory.createEmptyBorder(3, 3, 3,
					3));
			this.centerPane.removeAll();
			this.centerPane.setLayout(new BorderLayout());
			this.centerPane.add(headPane, BorderLayout.NORTH);
			this.centerPane.add(monthPane, BorderLayout.CENTER);
			this.centerPane.setBackground(Color.WHITE);

			// revalidate is needed because the grid was replaced after the panel was shown.
			this.centerPane.revalidate();
			this.monthsBox.setRequestFocusEnabled(true);
			this.monthsBox.transferFocus();
			// Focuses the selected day's button so the arrow keys handled in keyReleased act on
			// it.
			this.dayButtons[getDay()].setRequestFocusEnabled(true);
			this.dayButtons[getDay()].requestFocus();
		}

		/**
		 * Enables or disables the panel and, recursively through nested JPanels, every child
		 * component present at call time.
		 */
		void setPanelEnabled(JPanel panel,Boolean isEnabled) {
		    panel.setEnabled(isEnabled);
		    Component[] components = panel.getComponents();

		    for (Component component : components) 
		    {
		        if(component instanceof JPanel) 
		            setPanelEnabled((JPanel) component, isEnabled);
		        component.setEnabled(isEnabled);
		    }
		}
		/**
		 * Each button carries its day number as action command, which the click handler and
		 * keyReleased match against.
		 */
		private JButton getDayButton(int num) {
			JButton button = new JButton("" + num);

			button.setBackground(Color.WHITE);
			button.setContentAreaFilled(false);
			button.setOpaque(true);
			button.setFont(UIManager.getFont("Calendar.daysFont"));
			button.setActionCommand("" + num);
			button.addKeyListener(this);
			

			// The selected day is painted in the header colour; the others use the panel
			// background.
			if (num == getDay())
				button.setBackground((Color) UIManager
						.getColor("Widget.headerColor"));
			else {
				button.setBackground(getBackground());
			}
			button.setBorder(BorderFactory.createEmptyBorder());

			button.addActionListener(new ActionListener() {
				// Scans every day button: the one whose command matches gets the highlight and
				// becomes the stored day, the rest are reset to the background.
				public void actionPerformed(ActionEvent e) {
					String current = e.getActionCommand();
					for (int b = 1; b < AuCalendarBox.this.dayButtons.length; b++)
						if (AuCalendarBox.this.dayButtons[b].getActionCommand()
								.equals(current)) {
							AuCalendarBox.this.dayButtons[b]
									.setBackground((Color) UIManager
											.getColor("Widget.headerColor"));
							AuCalendarBox.this.setDay(b);
						} else {
							AuCalendarBox.this.dayButtons[b]
									.setBackground(AuCalendarBox.this
											.getBackground());
						}
				}
			});
			return button;
		}

		public void keyTyped(KeyEvent e) {
		}

		public void keyPressed(KeyEvent e) {
		}

		/**
		 * Arrow keys move the selection: codes 40 and 38 are VK_DOWN and VK_UP (one week), 39 and
		 * 37 are VK_RIGHT and VK_LEFT (one day); other keys leave step 0 and return.
		 */
		public void keyReleased(KeyEvent e) {
			int code = e.getKeyCode();
			int step = 0;
			switch (code) {
				case 40 :
					step = 7;
					break;
				case 38 :
					step = -7;
					break;
				case 39 :
					step = 1;
					break;
				case 37 :
					step = -1;
			}

			if (step == 0)
				return;
			// getPseudo(false) only measures the month length; the day is clamped below, so moving
			// past the month's edge stops at its first or last day, e.g. day 28 plus 7 in a 30-day
			// month gives 30.
			AuDate d = getPseudo(false);
			int max = d.getCalendar().getActualMaximum(Calendar.DATE);
			if (getDay() + step > max) {
				setDay(max);
			} else {
				if (getDay() + step < 1)
					setDay(1);
				else
					setDay(getDay() + step);
			}
			// Marks the new day with a dark grey and resets the others; unlike a click it does not
			// switch to the header colour, and the month never changes.
			for (int b = 1; b < this.dayButtons.length; b++)
				if (this.dayButtons[b].getActionCommand().equals("" + getDay()))
					this.dayButtons[b].setBackground(Color.decode("#666666"));
				else
					this.dayButtons[b].setBackground(getBackground());
		}
	}

	/**
	 * Hour and minute picker whose only state is the text of its two labels: the setters write
	 * zero-padded text and the getters parse it back.
	 */
	private class AuTimeBox extends JPanel {
		private final JLabel hourLabel = new JLabel();
		private final JLabel minuteLabel = new JLabel();
		private final Component separateLabel = new JLabel(" : ");

		AuTimeBox() {
			this.hourLabel.setPreferredSize(new Dimension(40, 15));

			this.hourLabel.setFont(UIManager.getFont("Calendar.daysFont"));
			this.minuteLabel.setPreferredSize(new Dimension(40, 15));

			this.minuteLabel.setFont(UIManager.getFont("Calendar.daysFont"));

			this.separateLabel.setPreferredSize(new Dimension(20, 15));

			this.separateLabel.setFont(UIManager.getFont("Calendar.daysFont"));
			JButton bHourMinus = makeButton(UiUtils.createDefaultIcon(
					FontAwesome.ARROW_DOWN, 11.0F,
					(Color) UIManager.getColor(new StringBuilder()
							.append("Icon.activeColor").append("")
							.toString())),
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// Decrementing from 0 wraps to 23; the plus button wraps 23 back to 0.
							int h = AuTimeBox.this.getHour();
							if (h > 0)
								AuTimeBox.this.setHour(h - 1);
							else
								AuTimeBox.this.setHour(23);
						}
					});
			JButton bHourPlus = makeButton(UiUtils.createDefaultIcon(
					FontAwesome.ARROW_UP, 11.0F,
					(Color) UIManager.getColor(new StringBuilder()
							.append("Icon.activeColor").append("")
							.toString())),
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							int h = AuTimeBox.this.getHour();
							if (h < 23)
								AuTimeBox.this.setHour(h + 1);
							else
								AuTimeBox.this.setHour(0);
						}
					});
			JButton bMinuteMinus = makeButton(UiUtils.createDefaultIcon(
					FontAwesome.ARROW_DOWN, 11.0F,
					(Color) UIManager.getColor(new StringBuilder()
							.append("Icon.activeColor").append("")
							.toString())),
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// Minutes wrap the same way, between 0 and 59.
							int m = AuTimeBox.this.getMinute();
							if (m > 0)
								AuTimeBox.this.setMinute(m - 1);
							else
								AuTimeBox.this.setMinute(59);
						}
					});
			JButton bMinutePlus = makeButton(UiUtils.createDefaultIcon(
					FontAwesome.ARROW_UP, 11.0F,
					(Color) UIManager.getColor(new StringBuilder()
							.append("Icon.activeColor").append("")
							.toString())),
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							int m = AuTimeBox.this.getMinute();
							if (m < 59)
								AuTimeBox.this.setMinute(m + 1);
							else
								AuTimeBox.this.setMinute(0);
						}
					});
			Container bHourPane = new JPanel(new GridLayout(1, 2));
			bHourPane.add(bHourMinus);
			bHourPane.add(bHourPlus);

			Container bMinutePane = new JPanel(new GridLayout(1, 2));
			bMinutePane.add(bMinuteMinus);
			bMinutePane.add(bMinutePlus);

			Component sLabel = new JLabel();
			sLabel.setPreferredSize(new Dimension(20, 10));

			JPanel bPane = new JPanel();
			bPane.setLayout(new BoxLayout(bPane, 0));
			bPane.add(bHourPane);
			bPane.add(sLabel);
			bPane.add(bMinutePane);

			JComponent labelPane = new JPanel();
			labelPane.setLayout(new BorderLayout());
			labelPane.setBorder(BorderFactory.createEtchedBorder());
			labelPane.add(this.hourLabel, BorderLayout.WEST);
			labelPane.add(this.separateLabel, BorderLayout.CENTER);
			labelPane.add(this.minuteLabel, BorderLayout.EAST);

			setLayout(new BorderLayout());
			add(labelPane, BorderLayout.CENTER);
			add(bPane, BorderLayout.SOUTH);
		}

		public void set(int hour, int minute) {
			setHour(hour);
			setMinute(minute);
		}

		public void setHour(int hour) {
			this.hourLabel.setText(preZero(hour));
		}

		/**
		 * Parses the label text, so the label must always hold a number, which setHour guarantees.
		 */
		public int getHour() {
			return Integer.valueOf(this.hourLabel.getText()).intValue();
		}

		public void setMinute(int minute) {
			this.minuteLabel.setText(preZero(minute));
		}

		public int getMinute() {
			return Integer.valueOf(this.minuteLabel.getText()).intValue();
		}

		/**
		 * Left-pads with zeros to at least two characters, e.g. 5 becomes "05", while 12 stays
		 * "12".
		 */
		private String preZero(int n) {
			String s = "" + n;
			while (s.length() < 2) {
				s = "0" + s;
			}
			return s;
		}

		/**
		 * Small, tightly padded arrow button that runs the given listener when pressed.
		 */
		private JButton makeButton(Icon icon, final ActionListener listener) {
			JButton button = new JButton(icon);
			button.setMargin(new Insets(1, 1, 1, 1));
			button.setPreferredSize(new Dimension(12, 10));
			button.addActionListener(listener);
			return button;
		}
	}

}
