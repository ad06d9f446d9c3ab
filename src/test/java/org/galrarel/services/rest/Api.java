package org.galrarel.services.rest;

import static io.restassured.RestAssured.given;

import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;
import java.util.UUID;

/** Calls of the REST API that the tests share; every test works on branches of its own. */
public final class Api {

  private Api() {}

  public static ValidatableResponse send(String method, String path, String body) {
    return given().contentType(ContentType.JSON).body(body).request(method, "/api/v1" + path).then();
  }

  public static ValidatableResponse get(String path) {
    return given().get("/api/v1" + path).then();
  }

  /** Creates a branch from main, named after the prefix, and returns its name. */
  public static String branch(String prefix) {
    String name = prefix + "-" + UUID.randomUUID().toString().substring(0, 8);
    send("POST", "/trees/tree?sourceRefName=main", "{\"type\":\"BRANCH\",\"name\":\"" + name + "\"}")
        .statusCode(200);
    return name;
  }

  public static String head(String ref) {
    return get("/trees/tree/" + ref).statusCode(200).extract().path("hash");
  }

  /** A PUT operation of a content of the type at the dotted key, with one more field. */
  public static String put(String key, String type, String field) {
    return String.format(
        "{\"type\":\"PUT\",\"key\":{\"elements\":[\"%s\"]},\"content\":{\"type\":\"%s\",\"field\":\"%s\"}}",
        key.replace(".", "\",\""), type, field);
  }

  public static String delete(String key) {
    return String.format("{\"type\":\"DELETE\",\"key\":{\"elements\":[\"%s\"]}}", key.replace(".", "\",\""));
  }

  /** Commits the operations to the branch, checked against expectedHash when not null. */
  public static ValidatableResponse commit(String branch, String expectedHash, String... operations) {
    String query = expectedHash == null ? "" : "?expectedHash=" + expectedHash;
    return send(
        "POST",
        "/trees/branch/" + branch + "/commit" + query,
        "{\"commitMeta\":{\"author\":\"ann\",\"message\":\"change\"},\"operations\":["
            + String.join(",", operations)
            + "]}");
  }
}
