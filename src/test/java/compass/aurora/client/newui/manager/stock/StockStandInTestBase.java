/*
 * Gives every stock test a new stub server and a signed-in manager application. signIn runs before
 * each test: it reads the data folder again and starts the server on port 0, so the system picks a
 * free port. It then points the application at the loopback address and the port actually bound,
 * and stopServer shuts the server down after each test. The static helpers build a datasource from
 * a named stock descriptor and read its data with an empty filter.
 */
package compass.aurora.client.newui.manager.stock;

import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.stock.data.model.StockModelDescriptorsFactory;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;

/**
 * The stand-in started on a free port with the data folder stubs/data, and an application signed
 * in to it as the manager, as the stock screens find it.
 */
public abstract class StockStandInTestBase {

	protected StubServer server;
	protected Application application;

	@Before
	public void signIn() throws Exception {
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		application = new Application(new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
				+ server.getPort() + "/"));
		application.getObjectStorage().setTimeout(20);
		application.login("manager", "manager");
		// This is set after login, so the screens the tests open see the signed-in application
		// through this shared static state.
		AuToolkit.setApplication(application);
	}

	@After
	public void stopServer() {
		// server stays null when signIn fails before assigning it, and this check keeps stopServer
		// from hiding that failure behind a NullPointerException.
		if (server != null) {
			server.stop();
		}
	}

	/** The transformer's datasource for a descriptor of the stock area. */
	protected static Datasource stockDatasource(Transformer transformer, String descriptorName) throws Exception {
		return transformer.makeDatasource(StockModelDescriptorsFactory.createTableDescriptor(descriptorName));
	}

	/** How many rows of the list are of the class. */
	protected static int count(Object rows, Class<?> rowClass) {
		int count = 0;
		// rows must be a List, or the cast throws ClassCastException.
		for (Object row : (java.util.List<?>) rows) {
			count += rowClass.isInstance(row) ? 1 : 0;
		}
		return count;
	}

	/** What the datasource shows for the whole form. */
	protected static Object data(Datasource datasource) throws Exception {
		return datasource.getData(new EmptyFilterStub());
	}
}
