/*
 * Writes every log message through System.out. redirectOutAndErr replaces System.out and
 * System.err with print streams that copy each write both to one shared log file and to the
 * previous console stream. Call the redirect once and early: messages logged before it reach only
 * the console. A second call would wrap the first copies and write each line to the file twice.
 */
package compass.aurora.launcher.updater;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * The launcher's log: messages go to standard output, which {@link #redirectOutAndErr(String)}
 * sends to the log file named after the app as well as to the console.
 */
public class Logger {

	public static void log(String message) {
		// Reads System.out at call time, so after the redirect the message goes to both the file
		// and the console.
		System.out.println(message);
	}

	/**
	 * Sends stdout and stderr to "app.log" in the working directory, appending; the console
	 * keeps getting them too. When the file can't be opened, the streams stay as they were.
	 */
	public static void redirectOutAndErr(String app) {
		try {
			// One append-mode stream serves both tees, so stdout and stderr write into the same
			// file.
			OutputStream file = new FileOutputStream(new File(app + ".log"), true);
			System.setOut(new PrintStream(new Tee(file, System.out), true, "UTF-8"));
			System.setErr(new PrintStream(new Tee(file, System.err), true, "UTF-8"));
		} catch (FileNotFoundException | java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	private static class Tee extends OutputStream {
		private final OutputStream file;
		private final OutputStream console;

		Tee(OutputStream file, OutputStream console) {
			this.file = file;
			this.console = console;
		}

		@Override
		public void write(int b) throws java.io.IOException {
			// The cast keeps the low 8 bits, as OutputStream.write(int) requires: 0x141 is written
			// as 0x41.
			write(new byte[] { (byte) b }, 0, 1);
		}

		@Override
		public void write(byte[] b, int off, int len) throws java.io.IOException {
			// The lock is on the shared file stream, so a write from stdout and one from stderr
			// cannot interleave inside the file. The console write runs outside the lock.
			synchronized (file) {
				file.write(b, off, len);
			}
			console.write(b, off, len);
		}

		@Override
		public void flush() throws java.io.IOException {
			file.flush();
			console.flush();
		}
	}
}
