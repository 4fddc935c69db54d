/*
 * Acts as the AppletContext of an applet run by the launcher. Images load through the AWT toolkit,
 * documents open in the desktop browser, status text goes to Logger, and streams are kept in a
 * per-instance map. Lookups of other applets and of audio clips always come back null or empty.
 */
package compass.aurora.launcher.launcher;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import compass.aurora.launcher.updater.Logger;

/**
 * The launched applet's context outside a browser: documents open in the system browser, the
 * status goes to the log, and the applet's streams are kept in memory.
 */
public class AppletContextImpl implements AppletContext {

	private final Map<String, InputStream> streams = new HashMap<String, InputStream>();

	@Override
	public AudioClip getAudioClip(URL url) {
		// Always null, so the applet must cope with having no clip.
		return null;
	}

	@Override
	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	@Override
	public Applet getApplet(String name) {
		// There is never another applet to find: the result is null for every name, and getApplets
		// is always empty.
		return null;
	}

	@Override
	public Enumeration<Applet> getApplets() {
		return Collections.emptyEnumeration();
	}

	@Override
	public void showDocument(URL url) {
		// Any failure, such as no desktop support, a URL that is not a valid URI or no browser, is
		// printed to stderr and swallowed. The applet is never told that the document did not
		// open.
		try {
			Desktop.getDesktop().browse(url.toURI());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showDocument(URL url, String target) {
		// The target frame is ignored, and every document goes to the same browser call.
		showDocument(url);
	}

	@Override
	public void showStatus(String status) {
		// Goes to stdout, so it reaches the log file once Logger.redirectOutAndErr has run.
		Logger.log(status);
	}

	@Override
	public void setStream(String key, InputStream stream) {
		// A second stream under the same key replaces the first. The map is unsynchronized, so the
		// streams should be used from one thread.
		streams.put(key, stream);
	}

	@Override
	public InputStream getStream(String key) {
		return streams.get(key);
	}

	@Override
	public Iterator<String> getStreamKeys() {
		// The iterator runs over the live key set. Its remove drops that stream, and a setStream
		// during iteration makes the next step throw ConcurrentModificationException.
		return streams.keySet().iterator();
	}
}
