/*
 * Starts a StubServer on a free port with the data read from the stubs/data folder and signs the
 * manager account in to it for the IS transformer tests. Construct an instance first, call signIn
 * before any transformer work, and call stop after each test. The static make and data helpers
 * drive a transformer's datasources by name, the way the form widgets do.
 */
package compass.aurora.client.newui.is;

import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.is.data.model.IsModelDescriptorsFactory;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Paths;

/**
 * The server stand-in with the stubs/data folder, started in-process on a free port, and the
 * manager signed in to it.
 */
public class IsStandIn {

	private final StubServer server;
	public final URL url;

	public IsStandIn() throws Exception {
		// Port 0 lets the system choose a free port; the port actually chosen is read back with
		// getPort to build the URL.
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		// The loopback address keeps every request on the local machine.
		url = new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/");
	}

	public Application signIn() throws Exception {
		Application application = new Application(url);
		application.getObjectStorage().setTimeout(10);
		application.login("manager", "manager");
		// Registers the signed-in application with AuToolkit, so code that reaches the application
		// through it uses this session; a later signIn replaces it.
		AuToolkit.setApplication(application);
		return application;
	}

	public void stop() {
		server.stop();
	}

	/** Makes the datasources of the names as the form's widgets do. */
	public static void make(Transformer transformer, String... names) throws Exception {
		for (String name : names) {
			// Each descriptor comes from IsModelDescriptorsFactory by name, so only names that
			// factory knows can be used.
			transformer.makeDatasource(IsModelDescriptorsFactory.createTableDescriptor(name));
		}
	}

	/** The data of the datasource, refreshed with the param (an empty filter for null). */
	@SuppressWarnings("unchecked")
	public static <T> T data(Transformer transformer, String name, Object param) throws Exception {
		Datasource datasource = transformer.getDatasource(name);
		// A null param becomes an EmptyFilterStub, an unfiltered request; the unchecked cast means
		// a wrong target type fails with ClassCastException in the caller.
		return (T) datasource.getData(param == null ? new EmptyFilterStub() : param);
	}
}
