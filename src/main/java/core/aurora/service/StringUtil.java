/*
 * Null-tolerant string helpers: a blank check, a Format wrapper and word wrapping. wrap splits the
 * text at existing line breaks and passes each paragraph to wrapLine, which appends words to one
 * shared StringBuilder while tracking the current line length.
 */
package core.aurora.service;

import java.text.Format;

/**
 * Функции для строк.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** true для null и строки из одних пробелов. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Текст шаблона fmt (например, MessageFormat) с подставленными args. */
    public static String format(Format fmt, Object[] args) {
        // For MessageFormat, an Object[] passed to format(Object) is used as the argument array,
        // so {0} takes args[0].
        return fmt.format(args);
    }

    /**
     * Переносит текст по словам так, чтобы строки были не длиннее width символов;
     * строки разделяются newLine. Пробелы в месте переноса отбрасываются; имеющиеся переводы
     * строк сохраняются.
     *
     * @param wrapLongWords true - слова длиннее width разрезаются, false - остаются целыми
     *                      на отдельной строке
     * @return null для null
     */
    public static String wrap(String text, int width, String newLine, boolean wrapLongWords) {
        if (text == null) {
            return null;
        }
        if (width < 1) {
            // Widths below one are raised to one so that the long-word loop always makes progress.
            width = 1;
        }
        StringBuilder out = new StringBuilder(text.length() + 16);
        // The limit -1 keeps trailing empty strings, so "a\n\n" keeps both line breaks; "\r\n" and
        // "\n" are both replaced by newLine.
        String[] paragraphs = text.split("\r?\n", -1);
        for (int p = 0; p < paragraphs.length; p++) {
            if (p > 0) {
                out.append(newLine);
            }
            wrapLine(paragraphs[p], width, newLine, wrapLongWords, out);
        }
        return out.toString();
    }

    private static void wrapLine(String line, int width, String newLine, boolean wrapLongWords, StringBuilder out) {
        int lineLength = 0;
        boolean first = true;
        for (String word : line.trim().split(" +")) {
            if (word.isEmpty()) {
                continue;
            }
            // Example at width 5: "aa bb cc" writes "aa", then " bb" because 2+1+2=5 fits; adding
            // cc would reach 8, so it starts a new line, giving "aa bb" and "cc".
            if (!first && lineLength + 1 + word.length() <= width) {
                out.append(' ');
                lineLength++;
            } else if (!first) {
                out.append(newLine);
                lineLength = 0;
            }
            first = false;
            // Example at width 3 with wrapLongWords: "abcdefgh" is written as "abc" and "def" on
            // their own lines, and the remaining "gh" stays open for the words that follow.
            while (wrapLongWords && word.length() > width) {
                if (lineLength > 0) {
                    out.append(newLine);
                }
                out.append(word, 0, width).append(newLine);
                word = word.substring(width);
                lineLength = 0;
            }
            out.append(word);
            lineLength += word.length();
        }
    }
}
