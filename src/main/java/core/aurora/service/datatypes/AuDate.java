/*
 * Mutable date-time stored as a nullable millisecond Long plus a display format; a null time is
 * the empty date, and every accessor checks for it first. Parsing is strict and accepts an
 * optional time after the date. Comparisons either use exact milliseconds (compareTo, equals) or
 * truncate both sides to a format (compareTo with a format, later, be, le). Day arithmetic goes
 * through Calendar and LocalDate in the default time zone. getDate and getCalendar return fresh
 * objects, so callers cannot change the stored value through them.
 */
package core.aurora.service.datatypes;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Дата (с временем) бизнес-объектов и моделей таблиц вместе с форматом, в котором она
 * показывается и вводится (по умолчанию {@link #DEFAULT_FORMAT} "dd.MM.yyyy").
 * <p>
 * Дата может быть пустой ({@link #isEmpty()}): тогда {@link #getDate()} и
 * {@link #getCalendar()} возвращают null, а {@link #toString()} - пустую строку.
 * {@link #set(int, int)} меняет саму дату; {@link #addDays(int)} и {@link #trunc()}
 * возвращают новую.
 */
public class AuDate implements Serializable, Comparable<AuDate> {

    private static final long serialVersionUID = 1L;

    /** Формат по умолчанию: день.месяц.год. */
    public static final String DEFAULT_FORMAT = "dd.MM.yyyy";

    /** Время в миллисекундах; null - пустая дата. */
    private Long time;

    /**
     * Never null: every constructor and setDateFormat replace null with DEFAULT_FORMAT.
     */
    private String dateFormat;

    /** Текущие дата и время. */
    public AuDate() {
        this(new Date());
    }

    /** Дата date (null - пустая) в формате по умолчанию. */
    public AuDate(Date date) {
        this(date, DEFAULT_FORMAT);
    }

    /** Дата date (null - пустая) в формате dateFormat. */
    public AuDate(Date date, String dateFormat) {
        // Only the millisecond value is kept, so later changes to the caller's Date do not affect
        // this object.
        this.time = date == null ? null : Long.valueOf(date.getTime());
        this.dateFormat = dateFormat == null ? DEFAULT_FORMAT : dateFormat;
    }

    /**
     * Дата из строки в формате по умолчанию "dd.MM.yyyy" (допускается и время: "dd.MM.yyyy HH:mm",
     * "dd.MM.yyyy HH:mm:ss"). Пустая строка или null - пустая дата.
     *
     * @throws IllegalArgumentException если строка не дата
     */
    public AuDate(String value) {
        this(value, DEFAULT_FORMAT);
    }

    /**
     * Дата из строки value в формате dateFormat. Пустая строка или null - пустая дата.
     *
     * @throws IllegalArgumentException если строка не дата в этом формате
     */
    public AuDate(String value, String dateFormat) {
        this.dateFormat = dateFormat == null ? DEFAULT_FORMAT : dateFormat;
        // Blank input yields an empty date instead of an error; the format is assigned first
        // because parse receives this.dateFormat.
        if (value == null || value.trim().isEmpty()) {
            this.time = null;
        } else {
            this.time = Long.valueOf(parse(value.trim(), this.dateFormat).getTime());
        }
    }

    /** Копия даты other вместе с её форматом. */
    public AuDate(AuDate other) {
        // Copies the fields directly, so an empty date stays empty; a null other throws
        // NullPointerException.
        this.time = other.time;
        this.dateFormat = other.dateFormat;
    }

    /** Текущие дата и время в формате по умолчанию. */
    public static AuDate getCurrentDate() {
        return new AuDate(new Date());
    }

    /** Текущие дата и время в формате dateFormat. */
    public static AuDate getCurrentDate(String dateFormat) {
        return new AuDate(new Date(), dateFormat);
    }

    /**
     * Разбирает строку строго по формату; если в строке есть ещё и время (а формат без него),
     * пробует форматы с временем.
     */
    private static Date parse(String value, String format) {
        // The candidates are the format alone, then with seconds, then with minutes; the first one
        // that consumes the whole string wins.
        String[] formats = { format, format + " HH:mm:ss", format + " HH:mm" };
        for (String f : formats) {
            SimpleDateFormat sdf = new SimpleDateFormat(f);
            // Strict parsing rejects "31.02.2020" instead of rolling it over into March.
            sdf.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = sdf.parse(value, pos);
            // A parse that stops early is not accepted: "01.02.2020 10:15" stops after the date
            // under the first format, fails the seconds form and matches the third.
            if (d != null && pos.getIndex() == value.length()) {
                return d;
            }
        }
        throw new IllegalArgumentException("Неверная дата: \"" + value + "\" (формат " + format + ")");
    }

    public boolean isEmpty() {
        return time == null;
    }

    /** Дата как java.util.Date (новый объект) или null для пустой даты. */
    public Date getDate() {
        return time == null ? null : new Date(time.longValue());
    }

    /** Дата как Calendar (новый объект) или null для пустой даты. */
    public Calendar getCalendar() {
        if (time == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time.longValue());
        return c;
    }

    /**
     * Поле календаря ({@link Calendar#YEAR}, {@link Calendar#MONTH}, ...).
     *
     * @throws IllegalStateException для пустой даты
     */
    public int get(int field) {
        return calendarOrFail().get(field);
    }

    /**
     * Меняет поле календаря этой даты. Пустая дата сначала становится текущей датой.
     */
    public void set(int field, int value) {
        // An empty date starts from the current moment, so set(Calendar.YEAR, 2020) on it gives
        // today's day and time in 2020.
        Calendar c = time == null ? Calendar.getInstance() : getCalendar();
        c.set(field, value);
        // Writing time back is required, because getCalendar returned a copy and changing c alone
        // would not change this date.
        time = Long.valueOf(c.getTimeInMillis());
    }

    /**
     * Новая дата на days дней позже (раньше при отрицательном days), в том же формате и
     * с тем же временем суток. Для пустой даты - пустая дата.
     */
    public AuDate addDays(int days) {
        if (time == null) {
            // The copy keeps both the format and the empty state.
            return new AuDate(this);
        }
        Calendar c = getCalendar();
        // Calendar.add carries over month ends and keeps the time of day: 31.01 plus one day is
        // 01.02 at the same hour.
        c.add(Calendar.DATE, days);
        return new AuDate(c.getTime(), dateFormat);
    }

    /** Новая дата - начало того же дня (00:00:00.000). Для пустой даты - пустая дата. */
    public AuDate trunc() {
        if (time == null) {
            return new AuDate(this);
        }
        Calendar c = getCalendar();
        // HOUR_OF_DAY is used rather than HOUR, so afternoon times also reset to midnight.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return new AuDate(c.getTime(), dateFormat);
    }

    /**
     * Разница в календарных днях: эта дата минус other (время суток не учитывается).
     * Положительна, если эта дата позже other.
     *
     * @throws IllegalStateException если одна из дат пустая
     */
    public int minusDate(AuDate other) {
        // Days are counted between LocalDates, so 10.03 at 01:00 minus 09.03 at 23:00 is 1 even
        // though only two hours passed; a null other throws NullPointerException.
        return (int) ChronoUnit.DAYS.between(other.toLocalDate(), toLocalDate());
    }

    private LocalDate toLocalDate() {
        Calendar c = calendarOrFail();
        // Calendar months start at 0 and LocalDate months at 1, hence the +1.
        return LocalDate.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * true, если день этой даты лежит в периоде с from по to включительно (время суток не
     * учитывается). Пустая дата или пустая граница - false.
     */
    public boolean between(AuDate from, AuDate to) {
        if (isEmpty() || from == null || to == null || from.isEmpty() || to.isEmpty()) {
            return false;
        }
        LocalDate day = toLocalDate();
        // Both bounds are inclusive, so a date falling on from or on to gives true.
        return !day.isBefore(from.toLocalDate()) && !day.isAfter(to.toLocalDate());
    }

    /**
     * true, если эта дата строго позже other с точностью своего формата, как её видит
     * пользователь: для "dd.MM.yyyy" - позже по дню, так что текущий момент
     * (new AuDate()) не позже сегодняшней даты, выбранной в календаре. Пустая дата раньше
     * любой непустой.
     */
    public boolean later(AuDate other) {
        // This date's own format sets the precision, so with "dd.MM.yyyy" a later time on the same
        // day is not later.
        return compareTo(other, dateFormat) > 0;
    }

    /**
     * true, если эта дата раньше other или равна ей с точностью формата format
     * (для "dd.MM.yyyy" - с точностью до дня).
     */
    public boolean be(AuDate other, String format) {
        return compareTo(other, format) <= 0;
    }

    /**
     * true, если эта дата позже other или равна ей с точностью формата format
     * (для "dd.MM.yyyy" - с точностью до дня).
     */
    public boolean le(AuDate other, String format) {
        return compareTo(other, format) >= 0;
    }

    /**
     * Сравнение с точностью формата format: обе даты сначала приводятся к format
     * (то, чего формат не показывает, отбрасывается). Пустая дата меньше любой непустой.
     */
    public int compareTo(AuDate other, String format) {
        // With an empty side there is nothing to format, so the millisecond ordering decides and
        // the empty date sorts first.
        if (isEmpty() || other.isEmpty()) {
            return compareTo(other);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // Formatting and parsing back drops the fields the format does not show: with
            // "dd.MM.yyyy", 15:30 and 09:00 of one day both become midnight and compare equal.
            Date a = sdf.parse(sdf.format(getDate()));
            Date b = sdf.parse(sdf.format(other.getDate()));
            return a.compareTo(b);
        } catch (ParseException e) {
            // A pattern whose output the same formatter cannot parse back ends here.
            throw new IllegalArgumentException("Формат " + format + " нельзя использовать для сравнения", e);
        }
    }

    /** Сравнение по времени; пустая дата меньше любой непустой. */
    @Override
    public int compareTo(AuDate other) {
        if (time == null) {
            return other.time == null ? 0 : -1;
        }
        if (other.time == null) {
            return 1;
        }
        return time.compareTo(other.time);
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat == null ? DEFAULT_FORMAT : dateFormat;
    }

    /** Дата в собственном формате; для пустой даты - пустая строка. */
    public String format() {
        return format(dateFormat);
    }

    /** Дата в формате format; для пустой даты - пустая строка. */
    public String format(String format) {
        // A new formatter is created per call, so no formatter is shared between threads.
        return time == null ? "" : new SimpleDateFormat(format).format(getDate());
    }

    private Calendar calendarOrFail() {
        Calendar c = getCalendar();
        // Turns the null from getCalendar into IllegalStateException for the operations that need
        // a real date: get, minusDate and toLocalDate.
        if (c == null) {
            throw new IllegalStateException("Пустая дата");
        }
        return c;
    }

    /** Равны даты с одинаковым моментом времени (формат не учитывается). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AuDate)) {
            return false;
        }
        Long t = ((AuDate) o).time;
        // The format is ignored, so the same moment in "dd.MM.yyyy" and "dd.MM.yyyy HH:mm" is
        // equal, and two empty dates are equal.
        return time == null ? t == null : time.equals(t);
    }

    @Override
    public int hashCode() {
        // Hash of the millisecond value, or 0 for an empty date, matching equals.
        return time == null ? 0 : time.hashCode();
    }

    /** То же, что {@link #format()}: new AuDate(d.toString()) при формате по умолчанию даёт тот же день. */
    @Override
    public String toString() {
        return format();
    }
}
