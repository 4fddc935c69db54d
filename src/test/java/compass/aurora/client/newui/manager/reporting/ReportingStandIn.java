/*
 * Starts a StubServer over the stubs/data folder on a free port and signs Applications in against
 * it as the manager; construct it, call signIn, and call stop when done. The static helpers serve
 * the tests: selection builds the criteria a selection form hands on, data fetches a transformer's
 * datasource the way a widget would, making it when missing, and rows keeps the rows of one class
 * from a mixed list.
 */
package compass.aurora.client.newui.manager.reporting;

import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.reporting.data.model.ReportingModelDescriptorsFactory;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;

import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in with the stubs/data folder on a free port, and applications signed in to it as the
 * manager.
 */
class ReportingStandIn {

	private final StubServer server;
	private final URL url;

	ReportingStandIn() throws Exception {
		// Port 0 lets the system pick a free port, so runs do not clash over a fixed one.
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		// The URL is built after start from getPort, which gives the port actually taken.
		url = new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/");
	}

	/** A new application signed in as the manager, also AuToolkit's. */
	Application signIn() throws Exception {
		Application application = new Application(url);
		application.getObjectStorage().setTimeout(10);
		application.login("manager", "manager");
		// Replaces AuToolkit's application, so the last signIn wins.
		AuToolkit.setApplication(application);
		return application;
	}

	URL url() {
		return url;
	}

	void stop() {
		server.stop();
	}

	/** The filter the selection form hands on: the distributor and, when not null, the address. */
	static AuCriteria selection(int distributorId, Integer addressId) {
		AuCriteria criteria = new AuCriteria("DistributorId", distributorId);
		if (addressId != null) {
			criteria.setCriterion("AddressId", addressId);
		}
		return criteria;
	}

	/** The data of the datasource of that name, made and refreshed as a form's widget does it. */
	@SuppressWarnings("unchecked")
	static <T> T data(Transformer transformer, String name, Object param) throws Exception {
		// An existing datasource is reused, so repeated reads share one datasource per name and
		// transformer.
		Datasource datasource = transformer.getDatasource(name);
		if (datasource == null) {
			// When missing it is made from the reporting factory's descriptor; a name that factory
			// does not know yields whatever createTableDescriptor gives for it.
			datasource = transformer.makeDatasource(ReportingModelDescriptorsFactory.createTableDescriptor(name));
		}
		// The cast is unchecked: a wrong T shows up as a ClassCastException where the caller
		// assigns the result.
		return (T) datasource.getData(param);
	}

	static <T> T data(Transformer transformer, String name) throws Exception {
		// EmptyFilterStub stands for reading with no filter.
		return data(transformer, name, new EmptyFilterStub());
	}

	/** The rows of the given class (item, group or total rows). */
	@SuppressWarnings("unchecked")
	static <T> List<T> rows(Object list, Class<T> type) {
		List<T> rows = new ArrayList<T>();
		// The argument must be a DataModelList, or this cast throws; rows keep the list's order.
		for (DataModel row : (DataModelList) list) {
			if (type.isInstance(row)) {
				rows.add((T) row);
			}
		}
		return rows;
	}
}
