/*
 * Points the JDBC URL at a free local port with no database behind it, then expects the overall
 * and readiness health endpoints to answer 503 while liveness still answers 200.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HealthDownTest extends ServerTestBase {

    @BeforeAll
    static void startServer() throws Exception {
        start("quarkus.datasource.jdbc.url=jdbc:postgresql://localhost:" + freePort() + "/test");
    }

    @Test
    void readinessIsDownWithoutTheDatabase() throws Exception {
        for (String path : new String[] { "/q/health", "/q/health/ready" }) {
            HttpResponse<String> health = get(path);
            assertEquals(503, health.statusCode());
            // The regex needs an overall DOWN status first and, later in the body, the database
            // connections check reported as DOWN.
            assertTrue(health.body().matches("(?s)\\s*\\{\\s*\"status\": \"DOWN\".*\"Database connections health check\","
                    + "\\s*\"status\": \"DOWN\".*"), health.body());
        }
        assertEquals(200, get("/q/health/live").statusCode());
    }
}
