// A plain stand-in for the game's server, which can't be had here: it answers the contact form.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Run as {@code java stubs/server/ContactServer.java <port>}; listens on 127.0.0.1:<port>.
 */
public class ContactServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ContactServer::handle);
        server.start();
        System.out.println("listening on " + port);
        System.out.flush();
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())
                    || !"/find_the_word_game/api.php".equals(exchange.getRequestURI().getPath())
                    || !"endpoint=contact-us".equals(exchange.getRequestURI().getRawQuery())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String reply;
            String email = form.get("email");
            String message = form.get("message");
            if (email == null || email.isEmpty()) {
                reply = "{\"status\":\"fail\",\"msg\":\"email is empty\"}";
            } else if (message == null || message.isEmpty()) {
                reply = "{\"status\":\"fail\",\"msg\":\"message is empty\"}";
            } else {
                System.out.println("contact from " + email + ": " + message);
                System.out.flush();
                reply = "{\"status\":\"success\",\"msg\":\"true\"}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }
}
