/*
 * Runs the inherited StoreRoundTrip test with the store type set to DYNAMO. The DynamoDB client is
 * pointed at a Python server that StandIn launches as a child process on a free local port.
 * StandIn starts it before the application and destroys it in stop().
 */
package org.galrarel.versioned;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;
import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;

/** The DYNAMO store against the DynamoDB stand-in of stubs/, started for the test. */
@QuarkusTest
@TestProfile(DynamoStoreTest.Dynamo.class)
class DynamoStoreTest extends StoreRoundTrip {

  public static class Dynamo implements QuarkusTestProfile {
    @Override
    public Map<String, String> getConfigOverrides() {
      return Map.of("galrarel.version.store.type", "DYNAMO");
    }

    @Override
    public List<TestResourceEntry> testResources() {
      return List.of(new TestResourceEntry(StandIn.class));
    }
  }

  public static class StandIn implements QuarkusTestResourceLifecycleManager {
    private Process process;

    @Override
    public Map<String, String> start() {
      try {
        int port;
        // Binding port 0 lets the operating system pick a free port. The probe is closed before
        // the child process is started on that port.
        try (ServerSocket probe = new ServerSocket(0)) {
          port = probe.getLocalPort();
        }
        process = new ProcessBuilder("python3", "stubs/dynamodb_server.py", String.valueOf(port))
            .inheritIO().start();
        // Polls until the server accepts a connection: up to 102 attempts with a 100 ms sleep
        // after each failure, about ten seconds. After that the last IOException is rethrown,
        // wrapped below.
        for (int tries = 0; ; tries++) {
          try (Socket socket = new Socket("localhost", port)) {
            break;
          } catch (IOException notYet) {
            if (tries > 100) {
              throw notYet;
            }
            Thread.sleep(100);
          }
        }
        // The returned entry overrides configuration so the client talks to the launched server.
        return Map.of("quarkus.dynamodb.endpoint-override", "http://localhost:" + port);
      } catch (IOException | InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }

    @Override
    public void stop() {
      process.destroy();
    }
  }
}
