/*
 * Starts a stub server over the data read from stubs/data, builds an Application pointed at that
 * server's loopback URL and signs it in, then registers the application with AuToolkit so toolkit
 * calls use the same session. Callers create one per test and must call stop to shut the server
 * down. The static helpers load a descriptor's data through the transformer's datasource, and
 * filter a model list by the class of its rows.
 */
package compass.aurora.client.newui.manager.quiz;

import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in with the stubs/data folder on a free port, and an application signed in to it as
 * the manager (also AuToolkit's). Shared by the tests of the "Рассылка" screens.
 */
public class QuizStandIn {

	private final StubServer server;
	public final URL url;
	public final Application application;

	public QuizStandIn() throws Exception {
		// Port 0 is passed, so the URL below is built from the port the server reports after
		// start.
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		// The trailing slash lets the URL serve as a base for the application's requests.
		url = new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/");
		application = new Application(url);
		application.getObjectStorage().setTimeout(10);
		// The timeout is set before login, so the sign-in request already uses it; setApplication
		// comes last, so the toolkit receives an application that is already signed in.
		application.login("manager", "manager");
		AuToolkit.setApplication(application);
	}

	public void stop() {
		server.stop();
	}

	/** The datasource's data, as a widget with the descriptor loads it. */
	public static Object data(Transformer transformer, TableModelDescriptor descriptor, Object param) throws Exception {
		// A datasource already registered under the descriptor's name is reused; only when none
		// exists is one made from the descriptor.
		Datasource datasource = transformer.getDatasource(descriptor.getDescriptorName());
		if (datasource == null) {
			datasource = transformer.makeDatasource(descriptor);
		}
		// A null param becomes an EmptyFilterStub, so callers can ask for the data without
		// building a filter.
		return datasource.getData(param == null ? new EmptyFilterStub() : param);
	}

	/** The rows of a model list that are of the class. */
	@SuppressWarnings("unchecked")
	public static <T> List<T> rows(Object list, Class<T> type) {
		List<T> rows = new ArrayList<T>();
		// The cast fails if list is not a DataModelList; rows of other classes are skipped, and an
		// empty list gives an empty result.
		for (DataModel row : (DataModelList) list) {
			if (type.isInstance(row)) {
				rows.add((T) row);
			}
		}
		return rows;
	}
}
