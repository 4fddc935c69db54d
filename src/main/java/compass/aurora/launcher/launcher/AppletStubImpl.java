/*
 * Minimal applet stub: the document base and the code base are both the URL parsed from the
 * constructor string, and the applet reports itself inactive, has no parameters and ignores
 * resizing.
 */
package compass.aurora.launcher.launcher;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.MalformedURLException;
import java.net.URL;

public class AppletStubImpl implements AppletStub {

	String urlString;
	
	public AppletStubImpl(String urlString) {
		this.urlString = urlString;
	}

	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public URL getDocumentBase() {
		URL url = null;
		// A malformed string prints the stack trace and returns null, so both base methods may
		// return null.
		try {
			url = new URL(urlString);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return url;
	}

	@Override
	public URL getCodeBase() {
		return getDocumentBase();
	}

	@Override
	public String getParameter(String name) {
		return null;
	}

	@Override
	public AppletContext getAppletContext() {
		return new AppletContextImpl();
	}

	@Override
	public void appletResize(int width, int height) {
		
	}

}
