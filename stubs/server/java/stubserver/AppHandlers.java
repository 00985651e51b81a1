package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class AppHandlers {
	static void handle(HttpExchange exchange) throws IOException {
		exchange.sendResponseHeaders(404, -1);
	}
}
