package core.aurora.service;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Общие вспомогательные функции.
 */
public final class Util {

    private Util() {
    }

    /** value, а если он null - defaultValue (как NVL в SQL). */
    public static <T> T NVL(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** true, если класс className можно загрузить. */
    public static boolean isClassExists(String className) {
        if (className == null || className.isEmpty()) {
            return false;
        }
        try {
            Class.forName(className, false, Util.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** Всё содержимое файла path. */
    public static byte[] readFile(String path) throws IOException {
        return Files.readAllBytes(Paths.get(path));
    }
}
