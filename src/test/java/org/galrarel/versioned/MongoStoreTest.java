/*
 * Runs StoreRoundTrip with the MONGO store against an in-memory mongo-java-server that StandIn
 * starts inside this JVM. Its bound port is handed to the client through the connection string,
 * and stop() shuts the server down. An extra test checks that the driver's connection-pool meter
 * is exported in /q/metrics.
 */
package org.galrarel.versioned;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;
import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** The MONGO store against mongo-java-server, started in-process. */
@QuarkusTest
@TestProfile(MongoStoreTest.Mongo.class)
class MongoStoreTest extends StoreRoundTrip {

  public static class Mongo implements QuarkusTestProfile {
    @Override
    public Map<String, String> getConfigOverrides() {
      return Map.of("galrarel.version.store.type", "MONGO");
    }

    @Override
    public List<TestResourceEntry> testResources() {
      return List.of(new TestResourceEntry(StandIn.class));
    }
  }

  public static class StandIn implements QuarkusTestResourceLifecycleManager {
    private MongoServer server;

    @Override
    public Map<String, String> start() {
      server = new MongoServer(new MemoryBackend());
      // bind() without arguments returns the address it bound, and only its port goes into the
      // connection string.
      InetSocketAddress address = server.bind();
      return Map.of("quarkus.mongodb.connection-string", "mongodb://localhost:" + address.getPort());
    }

    @Override
    public void stop() {
      server.shutdown();
    }
  }

  @Test
  void connectionPoolMetersAreShown() {
    // A /trees request is made first, so the store has used the driver before the metrics are
    // read.
    org.galrarel.services.rest.Api.get("/trees").statusCode(200);
    given().get("/q/metrics").then().body(containsString("mongodb_driver_pool_size"));
  }
}
