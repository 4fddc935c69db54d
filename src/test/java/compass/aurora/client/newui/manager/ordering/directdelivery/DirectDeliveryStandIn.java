/*
 * Starts a StubServer in-process with the records read from stubs/data, on a port the system
 * chooses, and builds a loopback URL to it. signIn gives each caller its own Application logged in
 * as the manager, and row and data let tests pick rows and read datasources the way the forms do.
 * Callers must call stop once they are done with the server.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery;

import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectdeliveryModelDescriptorsFactory;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Paths;

/**
 * The server stand-in with the stubs/data files, started in-process on a free port, and
 * applications signed in to it as the manager.
 */
class DirectDeliveryStandIn {

	private final StubServer server;
	final URL url;

	DirectDeliveryStandIn() throws Exception {
		// Port 0 lets the operating system pick a free port, and getPort then reports the one
		// chosen.
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		url = new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/");
	}

	/**
	 * A new application signed in as the manager, also AuToolkit's (ManagerFormDirector reads the
	 * distributors through it); a second one reads from the server what the first one saved.
	 */
	Application signIn() throws Exception {
		Application application = new Application(url);
		application.getObjectStorage().setTimeout(10);
		application.login("manager", "manager");
		// Replaces AuToolkit's global application, so the most recent signIn is the one AuToolkit
		// uses.
		AuToolkit.setApplication(application);
		return application;
	}

	void stop() {
		server.stop();
	}

	/** The first row the test accepts. */
	@SuppressWarnings("unchecked")
	static <T> T row(Object rows, java.util.function.Predicate<DataModel> test) {
		// rows must be a DataModelList, or the cast throws ClassCastException. The first match is
		// returned, cast to whatever type the caller assigns it to.
		for (DataModel row : (DataModelList) rows) {
			if (test.test(row)) {
				return (T) row;
			}
		}
		throw new AssertionError("no such row");
	}

	/** The data of the datasource of that name, made and refreshed as a form's widget does it. */
	@SuppressWarnings("unchecked")
	static <T> T data(Transformer transformer, String name, Object param) throws Exception {
		// A datasource the transformer already has is reused. Otherwise one is made from the
		// descriptor of that name. A null parameter is replaced by an EmptyFilterStub before
		// getData is called.
		Datasource datasource = transformer.getDatasource(name);
		if (datasource == null) {
			datasource = transformer.makeDatasource(DirectdeliveryModelDescriptorsFactory.createTableDescriptor(name));
		}
		return (T) datasource.getData(param == null ? new EmptyFilterStub() : param);
	}
}
