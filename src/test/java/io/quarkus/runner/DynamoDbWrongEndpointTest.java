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
        start("quarkus.dynamodb.endpoint-override=http://127.0.0.1:" + freePort(),
                "quarkus.dynamodb.aws.region=us-east-1", "quarkus.dynamodb.aws.credentials.type=static",
                "quarkus.dynamodb.aws.credentials.static-provider.access-key-id=test",
                "quarkus.dynamodb.aws.credentials.static-provider.secret-access-key=test");
    }

    @Test
    void callsFailWithTheConnectionErrorAfterAStart() throws Exception {
        assertEquals(200, get("/q/health/live").statusCode());
        DynamoDbClient client = Arc.container().instance(DynamoDbClient.class).get();
        assertThrows(SdkClientException.class, client::listTables);
    }
}
