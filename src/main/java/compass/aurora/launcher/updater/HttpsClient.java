/*
 * Opens an HTTPS connection to one fixed URL per instance. Before returning the connection, it
 * sends the request with a Basic Authorization header and logs the HTTP status. The credentials
 * arrive already encoded, as CredentialsEncoder.getEncoding gives them, and the "Basic " prefix is
 * added here.
 */
package compass.aurora.launcher.updater;

import java.io.IOException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Opens the HTTPS connection to the server URL. With sslTrust the server's certificate is
 * trusted whoever signed it, for every later HTTPS connection of this process as well.
 */
public class HttpsClient {

	/**
	 * The address is parsed into a URL on every call, so a malformed one fails with
	 * MalformedURLException, an IOException, only when a connection is made.
	 */
	private final String url;
	private final boolean sslTrust;

	public HttpsClient(String url, boolean sslTrust) {
		this.url = url;
		this.sslTrust = sslTrust;
	}

	public HttpsURLConnection createConnection(String credentials)
			throws IOException, KeyManagementException, NoSuchAlgorithmException {
		if (sslTrust) {
			TrustManager[] trustAll = { new X509TrustManager() {
				@Override
				public X509Certificate[] getAcceptedIssuers() {
					return new X509Certificate[0];
				}

				@Override
				public void checkClientTrusted(X509Certificate[] chain, String authType) {
				}

				@Override
				public void checkServerTrusted(X509Certificate[] chain, String authType) {
				}
			} };
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, trustAll, new java.security.SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
			HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> true);
		}
		// The cast needs an https URL: an http one yields a plain HttpURLConnection and a
		// ClassCastException.
		HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
		connection.setRequestProperty("Authorization", "Basic " + credentials);
		// getResponseCode sends the request, so the connection returned has already been answered.
		// Network failures surface here as IOException, which is why the header has to be set
		// before this line.
		Logger.log("Connecting to " + url + ": HTTP " + connection.getResponseCode());
		return connection;
	}
}
