/*
 * Starts the program with Swagger UI turned off and expects its path to answer 404 instead of
 * serving the page.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SwaggerUiDisabledTest extends ServerTestBase {

    @BeforeAll
    static void startServer() throws Exception {
        start("quarkus.swagger-ui.enable=false");
    }

    @Test
    void uiIsNotServed() throws Exception {
        assertEquals(404, get("/q/swagger-ui/").statusCode());
    }
}
