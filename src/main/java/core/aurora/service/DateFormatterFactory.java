/*
 * Builds strict SimpleDateFormat instances, a fresh one per call, so callers never share a mutable
 * formatter across threads.
 */
package core.aurora.service;

import java.text.SimpleDateFormat;

/**
 * Форматтеры дат. SimpleDateFormat не потокобезопасен, поэтому каждый вызов даёт новый
 * форматтер, который можно хранить в поле своего объекта.
 */
public final class DateFormatterFactory {

    private DateFormatterFactory() {
    }

    /**
     * Новый строгий (setLenient(false)) форматтер по шаблону pattern,
     * так что "31.02.2020" не разбирается в 02.03.2020.
     */
    public static SimpleDateFormat getFormatter(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        // Strict mode rejects out-of-range fields instead of rolling them over into the next
        // month.
        f.setLenient(false);
        return f;
    }
}
