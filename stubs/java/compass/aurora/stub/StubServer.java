/*
 * A plain stand-in for the Aurora server, for running and testing the client without it.
 * Not the server: it keeps business objects in memory and answers the client's storage calls
 * from them.
 */
package compass.aurora.stub;

import compass.aurora.service.StorageCall;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

/**
 * The stand-in's HTTP side: every POST carries one serialized StorageCall (see DataBroker) and is
 * answered with the serialized result or AuException of StubStore. It listens on the loopback
 * address only, unless a bind address is given.
 *
 * <pre>
 * java -cp "target/classes:target/lib/*" compass.aurora.stub.StubServer 8080 stubs/data/aurora-stub.txt [bind address]
 * </pre>
 *
 * The client then uses http://localhost:8080/ as its server URL.
 */
public class StubServer {

	private final HttpServer server;
	private final StubStore store;

	/**
	 * @param port        0 for any free port
	 * @param bindAddress null for the loopback address
	 */
	public StubServer(int port, DataFile data, InetAddress bindAddress) throws IOException {
		this.store = new StubStore(data);
		InetAddress address = bindAddress == null ? InetAddress.getLoopbackAddress() : bindAddress;
		this.server = HttpServer.create(new InetSocketAddress(address, port), 0);
		this.server.createContext("/", this::handle);
		this.server.setExecutor(Executors.newFixedThreadPool(4));
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
		((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
	}

	/** The port listened on (the free one chosen for port 0). */
	public int getPort() {
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if (!"POST".equals(exchange.getRequestMethod())) {
				byte[] text = "Aurora server stand-in: POST serialized storage calls here.\n".getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
				exchange.sendResponseHeaders(405, text.length);
				exchange.getResponseBody().write(text);
				return;
			}
			StorageCall call;
			try (ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody())) {
				call = (StorageCall) in.readObject();
			} catch (ClassNotFoundException | ClassCastException e) {
				exchange.sendResponseHeaders(400, -1);
				return;
			}
			String session = exchange.getRequestHeaders().getFirst(StorageCall.SESSION_HEADER);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// The answer is written while the store is held, so no other call changes it meanwhile.
			synchronized (store) {
				Object answer = store.answer(call, session);
				try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
					out.writeObject(answer);
				}
			}
			exchange.getResponseHeaders().set("Content-Type", "application/x-java-serialized-object");
			exchange.sendResponseHeaders(200, bytes.size());
			try (OutputStream out = exchange.getResponseBody()) {
				bytes.writeTo(out);
			}
		} finally {
			exchange.close();
		}
	}

	/**
	 * Arguments: port, data file, and optionally the address to bind to (default loopback).
	 */
	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: StubServer <port> <data file> [bind address]");
			System.exit(2);
		}
		DataFile data = DataFile.read(Paths.get(args[1]));
		InetAddress bind = args.length > 2 ? InetAddress.getByName(args[2]) : null;
		StubServer stubServer = new StubServer(Integer.parseInt(args[0]), data, bind);
		stubServer.start();
		System.out.println("Aurora server stand-in (not the real server) at http://"
				+ stubServer.server.getAddress().getHostString() + ":" + stubServer.getPort() + "/ with "
				+ data.getObjects().size() + " objects and " + data.getLogins().size() + " logins from " + args[1]);
	}
}
