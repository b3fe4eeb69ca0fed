// Stands in for the expense-reports back end: starts the stand-in server over HTTP or HTTPS on a local port.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in server: every service of the app under {@link #BASE_PATH}, the plain page of the base URL and the
 * page whose certificate the app harvests ("/rest/" replaced by "/swagger/dist/index.html").
 */
public final class StubServer {
    public static final String BASE_PATH = "/expense/rest/";
    static final String CERTIFICATE_PAGE = BASE_PATH.replace("/rest/", "/swagger/dist/index.html");

    private final HttpServer server;
    private final ExecutorService pool;
    private final Backend backend = new Backend();
    private final String scheme;
    private X509Certificate certificate;

    private StubServer(int port, boolean https) throws IOException {
        scheme = https ? "https" : "http";
        if (https) {
            HttpsServer secure = HttpsServer.create(new InetSocketAddress(port), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(selfSignedContext()));
            server = secure;
        } else {
            server = HttpServer.create(new InetSocketAddress(port), 0);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts over HTTP on a free port. */
    public static StubServer start() throws IOException {
        return start(0, false);
    }

    /** Starts on the given port (0: a free one), over HTTPS with a fresh self-signed certificate for localhost if asked. */
    public static StubServer start(int port, boolean https) throws IOException {
        return new StubServer(port, https);
    }

    /** The URL the app is given, e.g. http://localhost:PORT/expense/rest/ */
    public String baseUrl() {
        return scheme + "://localhost:" + server.getAddress().getPort() + BASE_PATH;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Backend backend() {
        return backend;
    }

    /** The self-signed certificate of the HTTPS variant, null over HTTP. */
    public X509Certificate certificate() {
        return certificate;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Http.Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = scheme + "://" + (host != null ? host : "localhost:" + port()) + BASE_PATH;
            if (path.equals(BASE_PATH) || path.equals(BASE_PATH.substring(0, BASE_PATH.length() - 1))) {
                reply = Http.Reply.text(200, "text/html", "<html><body><h1>Expense reports back end (stand-in)</h1></body></html>");
            } else if (path.equals(CERTIFICATE_PAGE)) {
                reply = Http.Reply.text(200, "text/html", "<html><body><h1>Expense reports services</h1><p>" + base + "</p></body></html>");
            } else if (path.startsWith(BASE_PATH)) {
                reply = backend.handle(new Http.Req(exchange.getRequestMethod(), path.substring(BASE_PATH.length()),
                        exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), in.readAllBytes(), base));
            } else {
                throw new Http.Fail(404, null, "No such page: " + path);
            }
        } catch (Http.Fail fail) {
            reply = fail.reply();
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Http.Fail(500, null, String.valueOf(e)).reply();
        }
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        if (reply.type != null) exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** A key pair and certificate for localhost made by the JDK's keytool in a temporary key store. */
    private SSLContext selfSignedContext() throws IOException {
        try {
            Path dir = Files.createTempDirectory("stub-server");
            Path file = dir.resolve("localhost.p12");
            String password = UUID.randomUUID().toString();
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-noprompt", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-storetype", "PKCS12", "-keystore", file.toString(),
                    "-storepass", password, "-keypass", password).redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes());
            if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + output);
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) {
                store.load(in, password.toCharArray());
            }
            Files.delete(file);
            Files.delete(dir);
            certificate = (X509Certificate) store.getCertificate("localhost");
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Arguments: [port] [--https]. Prints the base URL and serves until the process is stopped. */
    public static void main(String[] args) throws IOException {
        int port = 0;
        boolean https = false;
        for (String arg : args) {
            if (arg.equals("--https")) https = true;
            else port = Integer.parseInt(arg);
        }
        System.out.println(start(port, https).baseUrl());
    }
}
