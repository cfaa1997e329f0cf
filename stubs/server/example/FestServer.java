/*
 * Stand-in for the fest's registration server and web hosts (register.example, fest.example and
 * the others that the app names), which can't be reached here. An HTTP server and an HTTPS one on
 * loopback, that the JVM's proxy settings point the app at, so that the app keeps its URLs: HTTPS
 * goes through a CONNECT tunnel, with a certificate for register.example made by keytool at start,
 * which the JVM's trust store setting then names.
 * - POST /api/ over HTTPS with operation "login" looks the user's email up in the users file (a
 *   JSON array of users, keyed as the app's Constants) and checks the password: it answers success
 *   with that user, less the password, or failure with a message.
 * - any GET answers the file at host/path under the web folder, or 404.
 */
package example;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.conscrypt.Conscrypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FestServer {

    private static final Gson GSON = new Gson();
    private static final String PASSWORD = "changeit";

    /** Starts the servers on free loopback ports and points the JVM's HTTP and HTTPS proxies at them. */
    public static HttpServer start(File users, File web) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        HttpsServer secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
        for (HttpServer each : new HttpServer[] {server, secure}) {
            each.createContext("/", exchange -> {
                try {
                    answer(exchange, users, web);
                } finally {
                    exchange.close();
                }
            });
            each.start();
        }
        ServerSocket tunnels = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                Socket app = tunnels.accept();
                daemon(() -> tunnel(app, secure.getAddress().getPort()));
            }
        });
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("https.proxyHost", server.getAddress().getHostString());
        System.setProperty("https.proxyPort", String.valueOf(tunnels.getLocalPort()));
        return server;
    }

    /** Makes a key and certificate for register.example, and has the JVM trust it. */
    private static SSLContext tls() throws IOException {
        File store = new File(Files.createTempDirectory("fest").toFile(), "fest.p12");
        try {
            new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                    "-alias", "register", "-keyalg", "RSA", "-dname", "CN=register.example",
                    "-ext", "SAN=dns:register.example", "-validity", "2").start().waitFor();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
            context.init(managers.getKeyManagers(), null, null);
            System.setProperty("javax.net.ssl.trustStore", store.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return context;
        } catch (InterruptedException | GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Answers a CONNECT request with 200, then relays its bytes both ways to the HTTPS server. */
    private static void tunnel(Socket app, int port) throws IOException {
        try (Socket tls = new Socket(InetAddress.getLoopbackAddress(), port); app) {
            InputStream in = app.getInputStream();
            // The request's head ends at an empty line.
            for (int ends = 0; ends < 4; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                ends = b == '\r' || b == '\n' ? ends + 1 : 0;
            }
            OutputStream out = app.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            daemon(() -> in.transferTo(tls.getOutputStream()));
            tls.getInputStream().transferTo(out);
        }
    }

    private interface Task {
        void run() throws IOException;
    }

    private static void daemon(Task task) {
        Thread thread = new Thread(() -> {
            try {
                task.run();
            } catch (IOException ignored) {
                // The other side closed its connection.
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static void answer(HttpExchange exchange, File users, File web) throws IOException {
        byte[] body = null;
        String path = exchange.getRequestURI().getPath();
        if (exchange instanceof HttpsExchange && exchange.getRequestMethod().equals("POST") && path.equals("/api/")) {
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
