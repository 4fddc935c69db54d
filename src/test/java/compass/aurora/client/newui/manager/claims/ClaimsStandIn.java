/*
 * Starts a StubServer on a free port with the data read from stubs/data, gives its URL and signs
 * Applications in to it. data and rows are the helpers the tests use to read a transformer's
 * datasource the way a form's widget does. Each instance owns one server: construct it, use url or
 * signIn, then stop it.
 */
package compass.aurora.client.newui.manager.claims;

import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.claims.data.model.ClaimsModelDescriptorsFactory;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in with the stubs/data files on a free port; applications signed in to it with the
 * claims rights.
 */
class ClaimsStandIn {

	private final StubServer server;
	private final URL url;

	ClaimsStandIn() throws Exception {
		// Port 0 lets the system pick a free port; the port actually used is read from the server
		// after start.
		server = new StubServer(0, readData(), null);
		server.start();
		// Built from the loopback address and the port in use, with a trailing slash.
		url = new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/");
	}

	/** The stubs/data folder, or the base data and this area's while another area's fails. */
	private static DataFile readData() throws IOException {
		// Reads the whole folder first and falls back to the two files only when that read throws.
		try {
			return DataFile.read(Paths.get("stubs/data"));
		} catch (IOException e) {
			StringBuilder text = new StringBuilder();
			for (String file : new String[] {"aurora-stub.txt", "claims.txt"}) {
				// Each file is read as UTF-8 and followed by a newline, so the last line of one
				// file cannot run into the first line of the next.
				text.append(new String(Files.readAllBytes(Paths.get("stubs/data", file)), StandardCharsets.UTF_8)).append('\n');
			}
			// The joined text is read with the folder as its base, as the folder read does.
			return DataFile.read(new StringReader(text.toString()), "stubs/data");
		}
	}

	/** A new application signed in with the claims rights, also AuToolkit's. */
	Application signIn() throws Exception {
		// Each call makes and signs in a new Application with the claims credentials.
		Application application = new Application(url);
		application.getObjectStorage().setTimeout(10);
		application.login("claims", "claims");
		// The latest signIn becomes AuToolkit's application.
		AuToolkit.setApplication(application);
		return application;
	}

	URL url() {
		return url;
	}

	void stop() {
		server.stop();
	}

	/** The data of the datasource of that name, made and refreshed as a form's widget does it. */
	@SuppressWarnings("unchecked")
	static <T> T data(Transformer transformer, String name) throws Exception {
		// A datasource may not exist yet, since no widget has asked for it; it is then made from
		// the descriptor ClaimsModelDescriptorsFactory gives for the same name.
		Datasource datasource = transformer.getDatasource(name);
		if (datasource == null) {
			datasource = transformer.makeDatasource(ClaimsModelDescriptorsFactory.createTableDescriptor(name));
		}
		// Read with EmptyFilterStub; the unchecked cast means a wrong T shows up as a
		// ClassCastException where the caller uses the value.
		return (T) datasource.getData(new EmptyFilterStub());
	}

	/** The rows of the given class (item, group or total rows). */
	@SuppressWarnings("unchecked")
	static <T> List<T> rows(Object list, Class<T> type) {
		// Keeps the list's order and every row that is an instance of type, subclasses included;
		// the argument must be a DataModelList or the cast fails.
		List<T> rows = new ArrayList<T>();
		for (DataModel row : (DataModelList) list) {
			if (type.isInstance(row)) {
				rows.add((T) row);
			}
		}
		return rows;
	}
}
