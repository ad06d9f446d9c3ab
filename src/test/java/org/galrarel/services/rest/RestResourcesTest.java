/*
 * Drives the running server over HTTP through the shared Api helpers, one test per resource group:
 * config, trees, contents, namespaces, reflogs and error mapping. Most tests take a branch name
 * from branch(...) with their own prefix and work only on that branch. The "hash" that a commit
 * returns is fed back into later requests, as a tag target or as an expected hash. Each assertion
 * checks the status and selected JSON fields of one response.
 */
package org.galrarel.services.rest;

import static org.galrarel.services.rest.Api.branch;
import static org.galrarel.services.rest.Api.commit;
import static org.galrarel.services.rest.Api.get;
import static org.galrarel.services.rest.Api.head;
import static org.galrarel.services.rest.Api.put;
import static org.galrarel.services.rest.Api.send;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;

import io.quarkus.test.junit.QuarkusTest;
import java.util.List;
import org.junit.jupiter.api.Test;

/** One test per REST resource, through HTTP. */
@QuarkusTest
class RestResourcesTest {

  @Test
  void config() {
    get("/config").statusCode(200).body("defaultBranch", equalTo("main"));
  }

  @Test
  void treesCreateAssignAndDeleteReferences() {
    String b = branch("trees");
    // The commit uses a null expected hash, and the hash it returns becomes the target of the tag
    // below.
    String hash = commit(b, null, put("k", "TABLE", "1")).statusCode(200).extract().path("hash");
    get("/trees").body("name", hasItem(b));
    get("/trees/tree").body("name", equalTo("main"));
    String tag = "{\"type\":\"TAG\",\"name\":\"" + b + "-v1\",\"hash\":\"" + hash + "\"}";
    send("POST", "/trees/tree", tag).statusCode(200).body("hash", equalTo(hash));
    // Posting the identical reference a second time answers 409, because the name now exists.
    send("POST", "/trees/tree", tag).statusCode(409);
    // The update sends main's head as the new hash, with the tag's current hash as expectedHash.
    // The path spells the type TAG here and tag in the delete below.
    send("PUT", "/trees/TAG/" + b + "-v1?expectedHash=" + hash, tag.replace(hash, head("main")))
        .statusCode(200)
        .body("hash", equalTo(head("main")));
    // Once the tag is deleted, looking it up gives 404, while b's entries still hold the one TABLE
    // put above.
    send("DELETE", "/trees/tag/" + b + "-v1", "").statusCode(204);
    get("/trees/tree/" + b + "-v1").statusCode(404);
    get("/trees/tree/" + b + "/entries").body("type", contains("TABLE"));
  }

  @Test
  void contents() {
    String b = branch("contents");
    commit(b, null, put("db.t", "TABLE", "x")).statusCode(200);
    get("/contents/db.t?ref=" + b).statusCode(200).body("type", equalTo("TABLE")).body("field", equalTo("x"));
    get("/contents/db.t").statusCode(404);
  }

  @Test
  void namespacesListedUnderPrefix() {
    String b = branch("nslist");
    for (String name : List.of("a", "a.b", "c")) {
      // Each namespace is created on b with an empty body. The prefix query name=a then returns a
      // and a.b, but not c.
      send("PUT", "/namespaces/namespace/" + b + "/" + name, "").statusCode(200);
    }
    get("/namespaces/" + b + "?name=a").body("elements", equalTo(List.of(List.of("a"), List.of("a", "b"))));
    get("/namespaces/namespace/" + b + "/a.b").statusCode(200).body("type", equalTo("NAMESPACE"));
  }

  @Test
  void reflogsNewestFirst() {
    String b = branch("reflog");
    String hash = commit(b, null, put("k", "TABLE", "1")).extract().path("hash");
    get("/reflogs")
        .body("[0].refName", equalTo(b))
        .body("[0].operation", equalTo("COMMIT"))
        .body("[0].hash", equalTo(hash))
        .body("[1].operation", equalTo("CREATE_REFERENCE"));
  }

  @Test
  void errorsAnswerTheirStatusAsErrorJson() {
    get("/trees/tree/no-such-ref").statusCode(404).body("reason", equalTo("Not Found"));
    get("/no/such/path").statusCode(404).body("status", equalTo(404));
    // An unsupported method on an existing path answers 405.
    send("PATCH", "/config", "{}").statusCode(405);
    send("DELETE", "/trees/branch/main", "").statusCode(409).body("status", equalTo(409));
    String b = branch("errors");
    // The body is cut off mid-JSON, so parsing fails with 400. The next request is well-formed
    // JSON, but commitMeta is an array.
    send("POST", "/trees/branch/" + b + "/commit", "{\"commitMeta\":").statusCode(400).body("status", equalTo(400));
    send("POST", "/trees/branch/" + b + "/commit", "{\"commitMeta\":[]}").statusCode(400);
    // The name starts with '-', which the pattern quoted in the expected message does not allow.
    send("POST", "/trees/tree", "{\"type\":\"BRANCH\",\"name\":\"-bad\"}")
        .statusCode(400)
        .body("message", equalTo("createReference.reference.name: must match \"[A-Za-z0-9][A-Za-z0-9_.-]*\""));
    send("POST", "/trees/branch/" + b + "/merge", "").statusCode(400);
    // Both malformed PUT operations are refused with 400, and deleting a key that was never put
    // answers 404.
    commit(b, null, "{\"type\":\"PUT\",\"key\":{\"elements\":[\"k\"]},\"content\":{\"field\":1}}").statusCode(400);
    commit(b, null, "{\"type\":\"PUT\",\"key\":{\"elements\":[\"a.b\"]},\"content\":{\"type\":\"T\"}}").statusCode(400);
    commit(b, null, Api.delete("missing")).statusCode(404);
    get("/trees/tree/main/log?since=yesterday").statusCode(400);
    // An unrecognised reference type segment in the path answers 400.
    send("DELETE", "/trees/twig/" + b, "").statusCode(400);
    get("/contents/a..b").statusCode(400).body("message", not(equalTo(null)));
  }
}
