/*
 * Starts a StubServer in the test's own process on a port the system picks, serving the data read
 * from stubs/data, and holds the static helpers the finance tests share. The constructor starts
 * the server and builds a loopback URL from the port it got. signIn makes an Application against
 * that URL. data() reads a transformer's datasource, creating it from the finance descriptor
 * factory or the general one. rows() keeps the rows of one class, and selection() builds the
 * criteria with the fixed period every test uses. stop() must be called to shut the server down.
 */
package compass.aurora.client.newui.manager.finance;

import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;

import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The server stand-in with the stubs/data files, started in-process on a free port, and an
 * application signed in to it as the manager.
 */
class FinanceStandIn {

	private final StubServer server;
	private final URL url;

	FinanceStandIn() throws Exception {
		// Port 0 lets the system choose a free port; the data path is resolved against the working
		// directory.
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		// The port is read after start(), so the URL carries the port actually bound.
		url = new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/");
	}

	/** A new application signed in as the manager, also AuToolkit's. */
	Application signIn() throws Exception {
		Application application = new Application(url);
		// Sets the object storage's timeout to 10 before login.
		application.getObjectStorage().setTimeout(10);
		application.login("manager", "manager");
		// AuToolkit keeps a single application, so the last signIn call decides which one it uses.
		AuToolkit.setApplication(application);
		return application;
	}

	String url() {
		return url.toString();
	}

	void stop() {
		server.stop();
	}

	/** The data of the datasource of that name, made and refreshed as a form's widget does it. */
	@SuppressWarnings("unchecked")
	static <T> T data(Transformer transformer, String name, Object param) throws Exception {
		// A datasource already made by the transformer is reused; otherwise a descriptor is built
		// for the name and the transformer makes the datasource from it.
		Datasource datasource = transformer.getDatasource(name);
		if (datasource == null) {
			TableModelDescriptor descriptor;
			try {
				descriptor = FinanceModelDescriptorsFactory.createTableDescriptor(name);
			} catch (IllegalArgumentException e) {
				descriptor = ModelDescriptorsFactory.createTableDescriptor(name);
			}
			datasource = transformer.makeDatasource(descriptor);
		}
		// A null parameter is replaced by an EmptyFilterStub, so getData never receives null from
		// here.
		return (T) datasource.getData(param == null ? new EmptyFilterStub() : param);
	}

	/** The rows of the list of the given class. */
	@SuppressWarnings("unchecked")
	static <T> List<T> rows(Object list, Class<T> type) {
		List<T> rows = new ArrayList<T>();
		// Rows of other classes are skipped; the kept rows stay in list order.
		for (DataModel row : (DataModelList) list) {
			if (type.isInstance(row)) {
				rows.add((T) row);
			}
		}
		return rows;
	}

	/** The criteria the distributor selection form gives the screens it opens. */
	static AuCriteria selection(int distributorId, int distributorType) {
		// The distributor goes in as an Integer under "OID", and the period and distributor type
		// are fixed for every caller.
		AuCriteria criteria = new AuCriteria("OID", Integer.valueOf(distributorId));
		criteria.setCriterion("DateFrom", "01.12.2026");
		criteria.setCriterion("DateTo", "15.12.2026");
		criteria.setCriterion("distributorTypeId", Integer.valueOf(distributorType));
		return criteria;
	}
}
