/*
 * Runs StoreRoundTrip with the JDBC store against the database test on localhost:5432 as user
 * postgres. It adds a check that the readiness endpoint reports the default datasource as UP.
 */
package org.galrarel.versioned;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.hasItem;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** The JDBC store against the PostgreSQL server of this machine. */
@QuarkusTest
@TestProfile(JdbcStoreTest.Jdbc.class)
class JdbcStoreTest extends StoreRoundTrip {

  public static class Jdbc implements QuarkusTestProfile {
    @Override
    public Map<String, String> getConfigOverrides() {
      return Map.of(
          "galrarel.version.store.type", "JDBC",
          "quarkus.datasource.jdbc.url", "jdbc:postgresql://localhost:5432/test",
          "quarkus.datasource.username", "postgres");
    }
  }

  @Test
  void datasourceCheckIsUp() {
    // The path collects the '<default>' entry from the data of every readiness check; the name is
    // quoted because of its angle brackets.
    given().get("/q/health/ready").then().statusCode(200)
        .body("checks.data.'<default>'", hasItem("UP"));
  }
}
