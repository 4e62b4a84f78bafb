/*
 * Starts the program with the DynamoDB client pointed at a free port where nothing is started, so
 * the test can show that startup and the liveness check succeed and that only a real client call
 * fails, with an SdkClientException.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;

class DynamoDbWrongEndpointTest extends ServerTestBase {

    @BeforeAll
    static void startServer() throws Exception {
        DynamoDbTest.startWithEndpoint(freePort());
    }

    @Test
    void callsFailWithTheConnectionErrorAfterAStart() throws Exception {
        assertEquals(200, get("/q/health/live").statusCode());
        DynamoDbClient client = Arc.container().instance(DynamoDbClient.class).get();
        assertThrows(SdkClientException.class, client::listTables);
    }
}
