/*
 * Starts a dynalite process on a free port and waits for its first line of output. It then starts
 * the program with its DynamoDB client pointed at that port. The test takes that client from the
 * Arc container and does a round trip through it: it creates a table, puts an item and reads it
 * back. The process stays up for the whole class, and stopDynalite ends it after the tests.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.model.AttributeValue;
import software.amazon.awssdk.services.dynamodb.model.KeyType;
import software.amazon.awssdk.services.dynamodb.model.ScalarAttributeType;

/** Runs against dynalite, a DynamoDB-compatible server from the npm registry (npm ci installs it). */
class DynamoDbTest extends ServerTestBase {

    /**
     * Shared between startServer, which launches the process, and stopDynalite, which destroys it.
     */
    static Process dynalite;

    @BeforeAll
    static void startServer() throws Exception {
        int dynamoPort = freePort();
        // Stderr is merged into stdout, so the single reader below sees whichever stream dynalite
        // writes to first.
        dynalite = new ProcessBuilder("node_modules/.bin/dynalite", "--port", String.valueOf(dynamoPort),
                "--createTableMs", "0").redirectErrorStream(true).start();
        // Blocks until dynalite prints its first line, which serves as the sign that it is
        // listening; if the process exits without output, readLine returns null and startup goes
        // on anyway.
        new BufferedReader(new InputStreamReader(dynalite.getInputStream())).readLine();
        startWithEndpoint(dynamoPort);
    }

    /** Starts the program with static test credentials and the client pointed at the given local port. */
    static void startWithEndpoint(int dynamoPort) throws Exception {
        start("quarkus.dynamodb.endpoint-override=http://127.0.0.1:" + dynamoPort,
                "quarkus.dynamodb.aws.region=us-east-1", "quarkus.dynamodb.aws.credentials.type=static",
                "quarkus.dynamodb.aws.credentials.static-provider.access-key-id=test",
                "quarkus.dynamodb.aws.credentials.static-provider.secret-access-key=test");
    }

    @AfterAll
    static void stopDynalite() {
        dynalite.destroy();
    }

    @Test
    void clientCreatesTablePutsAndGetsItems() {
        DynamoDbClient client = Arc.container().instance(DynamoDbClient.class).get();
        client.createTable(table -> table.tableName("items")
                .keySchema(key -> key.attributeName("id").keyType(KeyType.HASH))
                .attributeDefinitions(id -> id.attributeName("id").attributeType(ScalarAttributeType.S))
                .provisionedThroughput(throughput -> throughput.readCapacityUnits(1L).writeCapacityUnits(1L)));
        client.putItem(put -> put.tableName("items").item(Map.of("id", AttributeValue.builder().s("1").build(),
                "name", AttributeValue.builder().s("first").build())));
        // Reads the item with id "1" back and compares its name attribute with the value put
        // above.
        assertEquals("first", client.getItem(get -> get.tableName("items")
                .key(Map.of("id", AttributeValue.builder().s("1").build()))).item().get("name").s());
    }
}
