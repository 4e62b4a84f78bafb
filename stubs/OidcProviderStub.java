/*
 * Stand-in for an OIDC provider, the sign-in service that this machine lacks: a plain HTTP server on loopback that
 * serves the discovery document and the signing keys (a JWK set read from a file). It issues no tokens; whoever holds
 * the matching private key (the tests) signs them. Run with: java stubs/OidcProviderStub.java <port> <jwks-file>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class OidcProviderStub {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        byte[] keys = Files.readAllBytes(Path.of(args[1]));
        String issuer = "http://127.0.0.1:" + port;
        byte[] discovery = ("{\"issuer\":\"" + issuer + "\",\"jwks_uri\":\"" + issuer + "/jwks\"}")
                .getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/.well-known/openid-configuration", exchange -> send(exchange, discovery));
        server.createContext("/jwks", exchange -> send(exchange, keys));
        server.start();
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
