/*
 * Parameters set at runtime take priority, and a name that was never set falls back to the JVM
 * system property of the same name.
 */
package core.aurora.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Параметры настройки клиента ("aurora.server.base.url" и т.п.). Заполняется при запуске
 * приложения ({@link #setParam}); параметр, не заданный так, берётся из
 * системных свойств JVM (-Daurora.server.base.url=...).
 */
public final class ParamStorage {

    private static final Map<String, String> PARAMS = new ConcurrentHashMap<String, String>();

    private ParamStorage() {
    }

    /** Значение параметра или null, если он нигде не задан. */
    public static String getParam(String name) {
        String value = PARAMS.get(name);
        return value != null ? value : System.getProperty(name);
    }

    /** Задаёт параметр; null удаляет его. */
    public static void setParam(String name, String value) {
        // ConcurrentHashMap rejects null values, so null becomes a removal, which also brings back
        // any system property of that name.
        if (value == null) {
            PARAMS.remove(name);
        } else {
            PARAMS.put(name, value);
        }
    }
}
