/*
 * Joins the two names with a colon and Base64-encodes the UTF-8 bytes, giving the token that
 * HttpsClient puts after "Basic " in the Authorization header.
 */
package compass.aurora.launcher.updater;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes the launched app and the updater's app name as the credentials of the launcher's
 * HTTPS connection: "app:appNameForUpdater" in Base64, as HTTP basic authorization carries them.
 */
public class CredentialsEncoder {

	private final String app;
	private final String appNameForUpdater;

	private CredentialsEncoder(String app, String appNameForUpdater) {
		this.app = app;
		this.appNameForUpdater = appNameForUpdater;
	}

	public static CredentialsEncoder getInstance(String app, String appNameForUpdater) {
		return new CredentialsEncoder(app, appNameForUpdater);
	}

	public String getEncoding() {
		// Example: app "a" and name "b" give "a:b", which encodes as "YTpi". A null name prints as
		// "null", and a colon inside app moves the point where basic authorization splits user
		// from password.
		String credentials = app + ":" + appNameForUpdater;
		return Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
	}
}
