/*
 * Starts a StubServer in-process for each test, on a port the system picks, loaded from the
 * stubs/data files, and signs a manager session into it. Subclasses read screen data through
 * transformers' datasources with data and rows, and build the distributor-selection criteria with
 * selection. This @Before runs before any subclass @Before, so url and application are ready when
 * a test's own setup starts. @After stops the server, so every test starts on the data as read
 * from the files.
 */
package compass.aurora.client.newui.manager.ordering;

import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;

import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the area's tests: the server stand-in with the stubs/data files, started in-process on
 * a free port for each test, and an application signed in to it as the manager.
 */
abstract class OrderingStandIn {

	private StubServer server;
	private URL url;
	protected Application application;

	@Before
	public void startStandIn() throws Exception {
		// Port 0 asks for any free port; the real one is read back with getPort after start.
		server = new StubServer(0, readData(), null);
		server.start();
		url = new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/");
		application = signIn();
	}

	@After
	public void stopStandIn() {
		server.stop();
	}

	/**
	 * The stubs/data folder; while a file of another area cannot be read, the files these screens
	 * read (the base data, the master data of the catalogue and this area's).
	 */
	private static DataFile readData() throws IOException {
		try {
			return DataFile.read(Paths.get("stubs/data"));
		} catch (IOException e) {
			StringBuilder text = new StringBuilder();
			// The three files are joined with a newline between them, so the last line of one
			// never runs into the first line of the next.
			for (String file : new String[] {"aurora-stub.txt", "masterdata.txt", "ordering.txt"}) {
				text.append(new String(Files.readAllBytes(Paths.get("stubs/data", file)), StandardCharsets.UTF_8)).append('\n');
			}
			return DataFile.read(new StringReader(text.toString()), "stubs/data");
		}
	}

	/** A new application signed in as the manager, also AuToolkit's. */
	Application signIn() throws Exception {
		// Each call opens a separate session. Tests use a new one to read back what another
		// session saved, and AuToolkit always points at the latest.
		Application application = new Application(url);
		application.getObjectStorage().setTimeout(10);
		application.login("manager", "manager");
		AuToolkit.setApplication(application);
		return application;
	}

	String url() {
		return url.toString();
	}

	/** The data of the datasource of that name, made and refreshed as a form's widget does it. */
	@SuppressWarnings("unchecked")
	static <T> T data(Transformer transformer, String name, Object param) throws Exception {
		Datasource datasource = transformer.getDatasource(name);
		// A datasource the transformer has not made yet is built from its table descriptor. The
		// descriptor is looked up in the ordering factory first, and in the general one when that
		// throws IllegalArgumentException. A null param becomes an EmptyFilterStub.
		if (datasource == null) {
			TableModelDescriptor descriptor;
			try {
				descriptor = OrderingModelDescriptorsFactory.createTableDescriptor(name);
			} catch (IllegalArgumentException e) {
				descriptor = ModelDescriptorsFactory.createTableDescriptor(name);
			}
			datasource = transformer.makeDatasource(descriptor);
		}
		return (T) datasource.getData(param == null ? new EmptyFilterStub() : param);
	}

	/** The rows of the list of the given class (item, group or total rows). */
	@SuppressWarnings("unchecked")
	static <T> List<T> rows(Object list, Class<T> type) {
		List<T> rows = new ArrayList<T>();
		for (DataModel row : (DataModelList) list) {
			if (type.isInstance(row)) {
				rows.add((T) row);
			}
		}
		return rows;
	}

	/** The criteria the distributor selection form gives the inquiry and order lists. */
	static AuCriteria selection(String key, Object distributorId, Integer addressId) {
		// The key differs between lists ("OID" for the inquiry list, "DistributorId" for the order
		// list). The date range is always set, and AddressId only when one is given.
		AuCriteria criteria = new AuCriteria(key, distributorId);
		criteria.setCriterion("DateFrom", "01.11.2026");
		criteria.setCriterion("DateTo", "31.12.2026");
		if (addressId != null) {
			criteria.setCriterion("AddressId", addressId);
		}
		return criteria;
	}
}
