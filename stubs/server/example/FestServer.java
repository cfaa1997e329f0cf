/*
 * Stand-in for the fest's registration server and web hosts (register.example, fest.example and
 * the others that the app names), which can't be reached here. One HTTP server on loopback, that
 * the JVM's HTTP proxy setting points the app at, so that the app keeps its URLs:
 * - POST /api/ with operation "login" looks the user's email up in the users file (a JSON array of
 *   users, keyed as the app's Constants) and checks the password: it answers success with that
 *   user, less the password, or failure with a message.
 * - any GET answers the file at host/path under the web folder, or 404.
 */
package example;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FestServer {

    private static final Gson GSON = new Gson();

    /** Starts the server on a free loopback port and points the JVM's HTTP proxy at it. */
    public static HttpServer start(File users, File web) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, users, web);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void answer(HttpExchange exchange, File users, File web) throws IOException {
        byte[] body = null;
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("POST") && path.equals("/api/")) {
            try (Reader request = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8);
                 Reader file = new FileReader(users)) {
                JsonObject response = operation(GSON.fromJson(request, JsonObject.class), GSON.fromJson(file, JsonArray.class));
                body = GSON.toJson(response).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            }
        } else if (exchange.getRequestMethod().equals("GET")) {
            File file = new File(web, exchange.getRequestHeaders().getFirst("Host").split(":")[0] + path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    private static JsonObject operation(JsonObject request, JsonArray users) {
        JsonObject response = new JsonObject();
        response.addProperty("result", "failure");
        if (!"login".equals(request.get("operation").getAsString())) {
            response.addProperty("message", "Invalid operation");
            return response;
        }
        JsonObject login = request.getAsJsonObject("user");
        response.addProperty("message", "Invalid Login Credentials");
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").equals(login.get("email")) && user.remove("password").equals(login.get("password"))) {
                response.addProperty("result", "success");
                response.addProperty("message", "Login Successful");
                response.add("user", user);
            }
        }
        return response;
    }
}
