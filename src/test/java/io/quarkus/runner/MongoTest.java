/*
 * Binds an in-memory MongoDB server to a free port, starts the program with that connection
 * string, and writes and reads one document through the client the program builds. It also checks
 * that the metrics endpoint exposes the driver's pool size.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;

import org.bson.Document;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mongodb.client.MongoCollection;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import io.quarkus.arc.Arc;
import io.quarkus.mongodb.runtime.MongoClients;

class MongoTest extends ServerTestBase {

    static MongoServer mongo = new MongoServer(new MemoryBackend());

    @BeforeAll
    static void startServer() throws Exception {
        // bind picks the port itself, and the returned address supplies it for the connection
        // string.
        InetSocketAddress address = mongo.bind();
        start("quarkus.mongodb.connection-string=mongodb://127.0.0.1:" + address.getPort());
    }

    @AfterAll
    static void stopMongo() {
        mongo.shutdownNow();
    }

    @Test
    void clientStoresDocumentsAndReportsPoolMetrics() throws Exception {
        // Builds the client through MongoClients under the name "<default>" and uses the
        // collection items in the database test.
        MongoCollection<Document> items = Arc.container().instance(MongoClients.class).get()
                .createMongoClient("<default>").getDatabase("test").getCollection("items");
        items.insertOne(new Document("name", "first"));
        assertEquals("first", items.find().first().getString("name"));
        assertTrue(get("/q/metrics").body().contains("mongodb_driver_pool_size"));
    }
}
