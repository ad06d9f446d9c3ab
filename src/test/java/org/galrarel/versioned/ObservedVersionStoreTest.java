/*
 * Switches on store metrics and tracing, and sets the Jaeger agent address to a UDP port on
 * 127.0.0.1. The test then checks that one /trees request shows up twice: as a timed getReferences
 * meter and as a span sent to that port. The profile finds the port by opening and closing a
 * DatagramSocket on port 0. It records the port in a system property, which the test reads back to
 * bind the same port.
 */
package org.galrarel.versioned;

import static io.restassured.RestAssured.given;
import static org.galrarel.services.rest.Api.get;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** The metrics and tracing switches; spans are caught where the Jaeger agent would listen. */
@QuarkusTest
@TestProfile(ObservedVersionStoreTest.Switches.class)
class ObservedVersionStoreTest {

  private static final String AGENT_PORT = "galrarel.test.agent-port";

  public static class Switches implements QuarkusTestProfile {
    @Override
    public Map<String, String> getConfigOverrides() {
      try (DatagramSocket probe = new DatagramSocket(0)) {
        // The property is set before the map is built, because the map reads it back.
        System.setProperty(AGENT_PORT, String.valueOf(probe.getLocalPort()));
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
      return Map.of(
          "galrarel.version.store.metrics.enable", "true",
          "galrarel.version.store.trace.enable", "true",
          "quarkus.jaeger.agent-host-port", "127.0.0.1:" + System.getProperty(AGENT_PORT));
    }
  }

  @Test
  void callsAreTimedAndTraced() throws IOException {
    // The agent socket is bound before the request, so datagrams sent during it reach a listener.
    // Each receive waits at most 10 s.
    try (DatagramSocket agent = new DatagramSocket(Integer.parseInt(System.getProperty(AGENT_PORT)))) {
      agent.setSoTimeout(10_000);
      get("/trees").statusCode(200);
      given().get("/q/metrics").then().body(containsString("galrarel_version_store_seconds_count{method=\"getReferences\""));
      boolean traced = false;
      byte[] buffer = new byte[65_000];
      try {
        while (!traced) {
          DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
          agent.receive(packet);
          // Each datagram is decoded as ISO-8859-1, which maps every byte to one char, and
          // searched for the operation name. The loop ends at the first match, or when a receive
          // times out and leaves traced false.
          traced = new String(buffer, 0, packet.getLength(), StandardCharsets.ISO_8859_1)
              .contains("VersionStore.getReferences");
        }
      } catch (SocketTimeoutException e) {
        // no span arrived in time
      }
      assertTrue(traced, "a span of VersionStore.getReferences reaches the agent port");
    }
  }
}
