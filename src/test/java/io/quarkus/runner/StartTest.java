package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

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
        for (String path : new String[] { "/q/health", "/q/health/ready", "/q/health/group", "/q/health/well",
                "/q/health/started", "/q/metrics", "/q/openapi", "/q/openapi.json", "/q/swagger-ui/", "/" }) {
            assertNotEquals(500, get(path).statusCode(), path);
        }
        HttpResponse<String> api = get("/api/v1/x");
        assertEquals(404, api.statusCode());
        assertEquals("", api.body(), "RESTEasy answers, not the router's HTML page");
    }
}
