// Stand-in for the servers the app and its platform SDK talk to (they can't be had here): one HTTP
// server on loopback, on the ports that the code's URLs name. stubs/hosts maps each host to 127.0.0.1;
// requests are routed by their Host header to the app's server or to the platform server (the
// platform's /usercenter/ pages go to the platform server on every host).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

public final class StubServer {

	static final int[] PORTS = {80, 7500};
	static final Set<String> APP_HOSTS = new HashSet<String>(Arrays.asList(
			"server.example", "update.example", "pay.example", "api.vellazo.com", "home.putclub.com"));

	private static boolean started;

	/** Starts the server once per JVM; waits while another process still holds a port. */
	public static synchronized void start() throws IOException, InterruptedException {
		if (started) return;
		for (int port : PORTS) {
			for (int tries = 0; ; tries++) {
				try {
					HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
					server.createContext("/", StubServer::route);
					server.setExecutor(Executors.newCachedThreadPool());
					server.start();
					break;
				} catch (BindException e) {
					if (tries >= 120) throw e;
					Thread.sleep(500);
				}
			}
		}
		started = true;
	}

	static void route(HttpExchange exchange) throws IOException {
		try {
			String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
			if (APP_HOSTS.contains(host) && !exchange.getRequestURI().getPath().startsWith("/usercenter/")) AppHandlers.handle(exchange);
			else PlatformHandlers.handle(exchange);
		} catch (RuntimeException e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-in servers listening on 127.0.0.1 ports " + Arrays.toString(PORTS));
	}
}
