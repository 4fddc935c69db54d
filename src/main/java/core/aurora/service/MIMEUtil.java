/*
 * Maps file extensions to MIME types, and MIME types back to short table labels, from one
 * insertion-ordered table. getMimeByExt normalizes the extension and falls back to octet-stream.
 * getLabelByMime scans the same table in order, so the first extension listed for a MIME type
 * becomes its label. Adding an entry ahead of an existing one with the same type changes that
 * type's label.
 */
package core.aurora.service;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Типы содержимого (MIME) файлов документов и новостей по расширению файла и
 * короткие подписи типа для таблиц ("&lt;pdf&gt;").
 */
public final class MIMEUtil {

    /** Тип неизвестного содержимого. */
    public static final String DEFAULT_MIME = "application/octet-stream";

    /** Расширение -> MIME; первое расширение с данным MIME служит его подписью. */
    private static final Map<String, String> MIME_BY_EXT = new LinkedHashMap<String, String>();

    static {
        // Order matters here: htm before html and jpg before jpeg make "<htm>" and "<jpg>" the
        // labels for text/html and image/jpeg.
        MIME_BY_EXT.put("pdf", "application/pdf");
        MIME_BY_EXT.put("doc", "application/msword");
        MIME_BY_EXT.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_BY_EXT.put("xls", "application/vnd.ms-excel");
        MIME_BY_EXT.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_BY_EXT.put("ppt", "application/vnd.ms-powerpoint");
        MIME_BY_EXT.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_BY_EXT.put("rtf", "application/rtf");
        MIME_BY_EXT.put("txt", "text/plain");
        MIME_BY_EXT.put("csv", "text/csv");
        MIME_BY_EXT.put("htm", "text/html");
        MIME_BY_EXT.put("html", "text/html");
        MIME_BY_EXT.put("xml", "text/xml");
        MIME_BY_EXT.put("jpg", "image/jpeg");
        MIME_BY_EXT.put("jpeg", "image/jpeg");
        MIME_BY_EXT.put("png", "image/png");
        MIME_BY_EXT.put("gif", "image/gif");
        MIME_BY_EXT.put("bmp", "image/bmp");
        MIME_BY_EXT.put("tif", "image/tiff");
        MIME_BY_EXT.put("tiff", "image/tiff");
        MIME_BY_EXT.put("zip", "application/zip");
        MIME_BY_EXT.put("rar", "application/x-rar-compressed");
        MIME_BY_EXT.put("7z", "application/x-7z-compressed");
        MIME_BY_EXT.put("odt", "application/vnd.oasis.opendocument.text");
        MIME_BY_EXT.put("ods", "application/vnd.oasis.opendocument.spreadsheet");
    }

    private MIMEUtil() {
    }

    /**
     * MIME по расширению файла (без точки, регистр не важен); для неизвестного или пустого
     * расширения - {@link #DEFAULT_MIME}.
     */
    public static String getMimeByExt(String ext) {
        if (ext == null) {
            return DEFAULT_MIME;
        }
        // Locale.ROOT keeps lowercasing independent of the default locale. " PDF " gives
        // application/pdf, while ".pdf" with its dot finds nothing and yields DEFAULT_MIME.
        String mime = MIME_BY_EXT.get(ext.trim().toLowerCase(Locale.ROOT));
        return mime != null ? mime : DEFAULT_MIME;
    }

    /**
     * Подпись типа файла для таблиц: первое расширение этого MIME в угловых скобках
     * ("&lt;pdf&gt;"); для неизвестного MIME или null - "&lt;file&gt;".
     */
    public static String getLabelByMime(String mime) {
        if (mime != null) {
            // The incoming type is normalized the same way, so "Application/PDF" still matches; a
            // value with a parameter suffix such as "text/plain; charset=utf-8" does not.
            String m = mime.trim().toLowerCase(Locale.ROOT);
            // This is a linear scan, because the map is keyed by extension and has no index for a
            // reverse lookup.
            for (Map.Entry<String, String> e : MIME_BY_EXT.entrySet()) {
                if (e.getValue().equals(m)) {
                    return "<" + e.getKey() + ">";
                }
            }
        }
        return "<file>";
    }
}
