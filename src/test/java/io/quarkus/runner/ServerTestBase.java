/*
 * Holds the state the test classes share: one HttpClient, the HTTP port and the running
 * application. start picks a free port, stores it and each setting as system properties, then
 * starts ApplicationImpl. send and get build requests to localhost on that port, and stop shuts
 * the application down after all the tests.
 */
package io.quarkus.runner;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;

/** Starts the program once per test class (each class runs in a JVM of its own) with the given settings. */
abstract class ServerTestBase {

    static final HttpClient CLIENT = HttpClient.newHttpClient();
    static int port;
    static ApplicationImpl application;

    static int freePort() throws IOException {
        // Port 0 lets the system choose a free port; the socket closes on return so that the
        // caller can bind the port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    static void start(String... settings) throws IOException {
        port = freePort();
        System.setProperty("quarkus.http.port", String.valueOf(port));
        for (String setting : settings) {
            // Splits at the first '=' only, so values may contain '='; a setting without any '='
            // throws ArrayIndexOutOfBoundsException.
            String[] pair = setting.split("=", 2);
            System.setProperty(pair[0], pair[1]);
        }
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        // This is null when start was never reached or failed before the application was created.
        if (application != null) {
            application.stop();
        }
    }

    /** Sends a request; headers come as name, value pairs. */
    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path, String... headers) throws Exception {
        return send("GET", path, headers);
    }
}
