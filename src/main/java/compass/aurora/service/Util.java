/*
 * Static helpers without state; the private constructor keeps the class from being instantiated.
 */
package compass.aurora.service;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import core.aurora.service.AuException;

/**
 * Small helpers shared by the client's transformers and dialogs.
 */
public final class Util {

	private Util() {
	}

	/**
	 * The value, or the replacement when the value is null (as Oracle's NVL).
	 */
	public static <T> T NVL(T value, T replacement) {
		return value != null ? value : replacement;
	}

	/**
	 * Whether a class of that full name can be loaded, e.g. a local broker for a business class.
	 */
	public static boolean isClassExists(String className) {
		// A null name answers false without trying to load anything.
		if (className == null) {
			return false;
		}
		try {
			// forName also initializes the class and runs its static initializers. One that throws
			// raises ExceptionInInitializerError, which is a LinkageError, so the answer is then
			// false.
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException | LinkageError e) {
			return false;
		}
	}

	/**
	 * The whole content of a file.
	 *
	 * @throws AuException when the file cannot be read
	 */
	public static byte[] readFile(String path) throws AuException {
		try {
			// Reads the whole file into memory, resolving a relative path against the working
			// directory. A malformed path string throws InvalidPathException, which is not
			// wrapped.
			return Files.readAllBytes(Paths.get(path));
		} catch (IOException e) {
			throw new AuException("Не удалось прочитать файл " + path, e);
		}
	}
}
