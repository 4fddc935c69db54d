/*
 * Null-tolerant helpers over java.util.Date that convert from AuDate, format to text and compare
 * at the precision a pattern shows. compareDates truncates both dates by formatting them with one
 * pattern and parsing them back, so the pattern decides which fields count.
 */
package core.aurora.service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import core.aurora.service.datatypes.AuDate;

/**
 * Функции для дат java.util.Date.
 */
public final class DateUtil {

    /** Формат, с точностью которого даты сравниваются по умолчанию: до дня. */
    public static final String DAY_FORMAT = "dd.MM.yyyy";

    private DateUtil() {
    }

    /** Дата date как java.util.Date; null для null или пустой даты. */
    public static Date getDate(AuDate date) {
        return date == null ? null : date.getDate();
    }

    /** Дата date в формате pattern; пустая строка для null. */
    public static String format(Date date, String pattern) {
        // A new formatter is created per call, so no formatter is shared between threads.
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Сравнивает даты с точностью до дня (время суток не учитывается):
     * отрицательное число, если d1 раньше d2, 0 - тот же день, положительное - позже.
     * null раньше любой даты.
     */
    public static int compareDates(Date d1, Date d2) {
        return compareDates(d1, d2, DAY_FORMAT);
    }

    /**
     * Сравнивает даты с точностью формата pattern: обе даты приводятся к тому, что показывает
     * pattern ("dd.MM.yyyy" - день, "dd.MM.yyyy HH:mm" - минута). null раньше любой даты.
     */
    public static int compareDates(Date d1, Date d2, String pattern) {
        if (d1 == null || d2 == null) {
            // Two nulls give 0, and a single null sorts first, so null against any date is -1.
            return d1 == d2 ? 0 : (d1 == null ? -1 : 1);
        }
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        try {
            // Formatting and parsing back drops what the pattern does not print: with
            // "dd.MM.yyyy", 10:00 and 18:00 of one day both become midnight and compare as 0.
            return f.parse(f.format(d1)).compareTo(f.parse(f.format(d2)));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Формат " + pattern + " нельзя использовать для сравнения", e);
        }
    }
}
