/*
 * Checks routing for the single-page web app: page routes get the page that loads the main script
 * bundle, API and framework routes reach their own handlers, and the app's static files are
 * served.
 */
package org.galrarel.server.filters;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

@QuarkusTest
class SinglePageAppRoutingFilterTest {

  @ParameterizedTest
  @ValueSource(strings = {"/tree/main", "/content/main/db.orders"})
  void pagePathsGetThePage(String path) {
    given().get(path).then().statusCode(200).body(containsString("/static/js/main.8972acef.js"));
  }

  @Test
  void apiAndFrameworkPathsPass() {
    given().get("/api/v1/trees/tree").then().statusCode(200).body("name", equalTo("main"));
    given().get("/q/health/live").then().statusCode(200).body("status", equalTo("UP"));
    // Only GET page routes return the page; a POST to the same path gets 404.
    given().post("/tree/main").then().statusCode(404);
  }

  @ParameterizedTest
  @ValueSource(strings = {"/", "/index.html", "/static/js/main.8972acef.js", "/static/js/main.8972acef.js.LICENSE.txt",
      "/static/css/main.3d9a3219.css", "/manifest.json", "/asset-manifest.json", "/robots.txt", "/favicon.ico",
      "/logo.svg", "/logo192.png", "/logo512.png", "/branchIcon.svg", "/iceberg.png", "/delta.png", "/spinner.gif",
      "/openapi-ui/", "/health-ui/"})
  void pageFilesAreServed(String path) {
    given().get(path).then().statusCode(200);
  }
}
