/*
 * Runs Launcher.main and its archive helper with standard output captured in a byte buffer, so
 * tests can search what the launcher printed. Standard output and error are saved before each test
 * and restored after it, and the manager3.log file left in the working directory is deleted. The
 * archive test builds a zip in a fresh temporary directory and checks that only the requested
 * entry is written out.
 */
package compass.aurora.launcher.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LauncherTest {

	private PrintStream out;
	private PrintStream err;
	private ByteArrayOutputStream console;

	@Before
	public void captureConsole() {
		out = System.out;
		err = System.err;
		console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console, true));
	}

	@After
	public void restoreConsole() {
		System.setOut(out);
		System.setErr(err);
		new File("manager3.log").delete();
	}

	@Test
	public void tooFewParametersPrintUsage() {
		// A single parameter is too few: the launcher prints the complaint and its usage text
		// instead of starting.
		Launcher.main(new String[] { "manager4" });
		String text = console.toString();
		assertTrue(text.contains("Too few parameters"));
		assertTrue(text.contains("USAGE"));
	}

	@Test
	public void oldClientIsRefusedAndLogged() throws Exception {
		// The manager3 client is refused, and the launcher also writes its parameters to
		// manager3.log, which restoreConsole deletes.
		Launcher.main(new String[] { "manager3", "http://localhost:1/", "nozipcheck" });
		assertTrue(console.toString().contains("Old client isn't supported!"));
		String log = new String(Files.readAllBytes(new File("manager3.log").toPath()), "UTF-8");
		assertTrue(log.contains("Param 1: http://localhost:1/"));
	}

	@Test
	public void updaterIsTakenOutOfTheArchive() throws Exception {
		File dir = Files.createTempDirectory("launcher").toFile();
		byte[] updater = { 1, 2, 3, 4 };
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "manager4.zip")))) {
			zip.putNextEntry(new ZipEntry("other.txt"));
			zip.write(9);
			zip.putNextEntry(new ZipEntry("UPDATER.JAR"));
			zip.write(updater);
		}
		// The requested name is lower case while the entry is upper case, so the lookup ignores
		// case, and the file is written under the entry's own name.
		Launcher.extractFileFromArchive(dir.getPath(), "manager4.zip", "updater.jar");
		assertArrayEquals(updater, Files.readAllBytes(new File(dir, "UPDATER.JAR").toPath()));
		// The other entry in the archive is not extracted.
		assertTrue(!new File(dir, "other.txt").exists());
	}
}
