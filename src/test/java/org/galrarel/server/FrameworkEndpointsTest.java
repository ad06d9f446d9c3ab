/*
 * Checks the framework routes under /q: the health checks report UP, metrics come as Prometheus
 * text, the OpenAPI document is served in each format and path, and Swagger UI loads.
 */
package org.galrarel.server;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.junit.jupiter.api.Test;

@QuarkusTest
class FrameworkEndpointsTest {

  @ParameterizedTest
  @ValueSource(strings = {"", "/live", "/ready", "/group", "/well", "/started"})
  void healthRoutesAnswerUp(String route) {
    given().get("/q/health" + route).then().statusCode(200).body("status", equalTo("UP"));
  }

  @Test
  void metricsArePrometheusText() {
    // One API request first, so that the server's request metric exists before the metrics are
    // read.
    given().get("/api/v1/config");
    given().get("/q/metrics").then().statusCode(200)
        .contentType(containsString("text/plain"))
        .body(containsString("http_server_requests"));
  }

  @ParameterizedTest
  @ValueSource(strings = {"/q/openapi", "/q/openapi.json", "/q/openapi.yaml", "/q/openapi.yml"})
  void openApiDocumentIsServed(String path) {
    given().get(path).then().statusCode(200).body(containsString("openapi"));
  }

  @Test
  void swaggerUiIsServed() {
    given().get("/q/swagger-ui/").then().statusCode(200).body(containsString("swagger-ui"));
  }
}
