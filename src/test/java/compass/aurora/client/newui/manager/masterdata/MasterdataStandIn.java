/*
 * Starts a stub server in-process for the master data tests and exposes its loopback URL. Tests
 * use that URL to sign in fresh applications and to load datasources. The constructor must run
 * before url() or signedIn(), and stop() ends the server. signedIn() also makes the new
 * application the toolkit's current one, so the most recent call wins. load() is static and works
 * on any transformer.
 */
package compass.aurora.client.newui.manager.masterdata;

import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.TableModelDescriptor;

import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Paths;

/**
 * The server stand-in started in-process on a free port with the stubs/data folder (or the folder
 * named by the system property masterdata.testdata), and applications signed in to it as the
 * master data user (login "masterdata" of masterdata.txt).
 */
class MasterdataStandIn {

	private final StubServer server;
	private final URL url;

	MasterdataStandIn() throws Exception {
		// Port 0 is passed and the real port is read back only after start(), so the URL can be
		// built only once the start call has returned.
		server = new StubServer(0, DataFile.read(Paths.get(System.getProperty("masterdata.testdata", "stubs/data"))), null);
		server.start();
		url = new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/");
	}

	URL url() {
		return url;
	}

	/** A new application signed in as the master data user (a storage of its own, nothing cached). */
	Application signedIn() throws Exception {
		Application application = new Application(url);
		application.login("masterdata", "masterdata");
		// The application is registered in AuToolkit, so anything reading the toolkit's
		// application sees this one until another signedIn() call replaces it.
		AuToolkit.setApplication(application);
		return application;
	}

	void stop() {
		server.stop();
	}

	/** The datasource of the named descriptor (of the master data factory, else the shared one), made by the transformer and loaded. */
	static Datasource load(AbstractTransformer transformer, String descriptorName, Object param) throws Exception {
		Datasource datasource = transformer.getDatasource(descriptorName);
		if (datasource == null) {
			TableModelDescriptor descriptor;
			try {
				// The master data factory is tried first, and an IllegalArgumentException for a
				// name it does not know falls back to the shared factory.
				descriptor = MasterdataModelDescriptorsFactory.createTableDescriptor(descriptorName);
			} catch (IllegalArgumentException e) {
				descriptor = ModelDescriptorsFactory.createTableDescriptor(descriptorName);
			}
			datasource = transformer.makeDatasource(descriptor);
		}
		// A null param is replaced by an EmptyFilterStub, so the refresh always receives a filter.
		// A datasource the transformer already had is refreshed as well, not only a new one.
		datasource.refresh(param == null ? new EmptyFilterStub() : param);
		return datasource;
	}
}
