/*
 * Starts the program with nothing set but the HTTP port and checks what it serves by default. That
 * covers the health endpoints, text metrics, the OpenAPI document in both formats and Swagger UI.
 * It also covers a UI entry page returned for unknown paths outside /api and /q, empty 404 bodies
 * under /api, and no CORS headers.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTestBase {

    @BeforeAll
    static void startServer() throws Exception {
        start();
    }

    @Test
    void answersOnEveryRoute() throws Exception {
        HttpResponse<String> live = get("/q/health/live");
        assertEquals(200, live.statusCode());
        assertTrue(live.headers().firstValue("content-type").orElse("").startsWith("application/json"));
        for (String path : new String[] { "/q/health", "/q/health/group", "/q/health/well", "/q/health/started",
                "/q/metrics", "/q/openapi", "/q/swagger-ui/", "/" }) {
            // Only a server error fails here; redirects and 404s are accepted for these paths.
            assertNotEquals(500, get(path).statusCode(), path);
        }
        HttpResponse<String> api = get("/api/v1/x");
        assertEquals(404, api.statusCode());
        assertEquals("", api.body(), "RESTEasy answers, not the router's HTML page");
    }

    @Test
    void readinessIncludesTheDataSource() throws Exception {
        HttpResponse<String> ready = get("/q/health/ready");
        assertEquals(200, ready.statusCode());
        assertTrue(ready.body().matches("(?s).*\"Database connections health check\",\\s*\"status\": \"UP\".*"),
                ready.body());
    }

    @Test
    void metricsCountRequests() throws Exception {
        // The count is read before and after, so requests made by other tests do not matter; the
        // metrics fetches themselves go to /q/metrics and do not change this series.
        double before = liveRequests();
        for (int i = 0; i < 3; i++) {
            get("/q/health/live");
        }
        assertEquals(before + 3, liveRequests());
        assertTrue(get("/q/metrics").body().contains("jvm_memory_used_bytes"));
        // A JSON Accept header is refused with 406.
        assertEquals(406, get("/q/metrics", "Accept", "application/json").statusCode());
    }

    private static double liveRequests() throws Exception {
        HttpResponse<String> metrics = get("/q/metrics");
        assertTrue(metrics.headers().firstValue("content-type").orElse("").startsWith("text/plain"));
        Matcher count = Pattern.compile("http_server_requests_seconds_count\\{method=\"GET\",outcome=\"SUCCESS\","
                + "status=\"200\",uri=\"/q/health/live\",} (\\S+)").matcher(metrics.body());
        // The series is absent before the first successful live request, so 0 is returned then;
        // for example, 5.0 before the loop and 8.0 after it passes.
        return count.find() ? Double.parseDouble(count.group(1)) : 0;
    }

    @Test
    void servesTheOpenApiDocument() throws Exception {
        // Without a format, the document is YAML and starts with the --- marker.
        assertTrue(get("/q/openapi").body().startsWith("---\nopenapi: 3.0.3"));
        assertTrue(get("/q/openapi?format=json").body().contains("\"openapi\" : \"3.0.3\""));
        assertTrue(get("/q/openapi.json").body().contains("\"openapi\" : \"3.0.3\""));
        assertTrue(get("/q/openapi.yml").body().startsWith("---"));
    }

    @Test
    void servesSwaggerUi() throws Exception {
        // The path without its trailing slash redirects.
        assertEquals(302, get("/q/swagger-ui").statusCode());
        assertTrue(get("/q/swagger-ui/").body().contains("url: \"/q/openapi\""));
        assertEquals(200, get("/q/swagger-ui/swagger-ui-bundle.js").statusCode());
    }

    @Test
    void uiDeepLinksGetTheEntryPage() throws Exception {
        String page = get("/").body();
        assertTrue(page.contains("<title>Server</title>"));
        // An unknown path gets the same entry page as /, so the UI can route deep links itself.
        assertEquals(page, get("/some/page").body());
    }

    @Test
    void nonUiPathsPassThrough() throws Exception {
        assertTrue(get("/q/health/live").body().contains("\"status\": \"UP\""));
        assertEquals("", get("/api/v1/some/page").body());
        // Paths under /q get a plain 404 instead of the entry page, and paths under /api get an
        // empty body.
        assertEquals(404, get("/q/some/page").statusCode());
    }

    @Test
    void noCorsHeadersWhenCorsIsOff() throws Exception {
        HttpResponse<String> preflight = send("OPTIONS", "/api/v1/x", "Origin", "http://example.com",
                "Access-Control-Request-Method", "GET");
        // The same preflight that SecurityTest answers with CORS headers gets none here.
        assertTrue(preflight.headers().firstValue("access-control-allow-origin").isEmpty());
    }
}
