/*
 * Checks store rules through HTTP: expected-hash checks, merges with conflict detection, log order
 * and the since filter, diffs, namespace deletion, and content ids. Each test makes its own
 * branches. Where two branches must share history, the second is reassigned with PUT
 * /trees/branch/{name} to the first's head before they diverge.
 */
package org.galrarel.versioned;

import static org.galrarel.services.rest.Api.branch;
import static org.galrarel.services.rest.Api.commit;
import static org.galrarel.services.rest.Api.delete;
import static org.galrarel.services.rest.Api.get;
import static org.galrarel.services.rest.Api.head;
import static org.galrarel.services.rest.Api.put;
import static org.galrarel.services.rest.Api.send;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;

import io.quarkus.test.junit.QuarkusTest;
import java.time.Instant;
import org.junit.jupiter.api.Test;

/** The rules of the version store, through the REST API as the server joins them. */
@QuarkusTest
class VersionStoreRulesTest {

  @Test
  void staleExpectedHashIsRefused() {
    String b = branch("stale");
    String start = head(b);
    commit(b, start, put("t.a", "TABLE", "1")).statusCode(200);
    // Reusing start after the head moved gives 409 for the commit. The delete with the same stale
    // hash is also refused, so b survives holding only t.a.
    commit(b, start, put("t.b", "TABLE", "2")).statusCode(409);
    send("DELETE", "/trees/branch/" + b + "?expectedHash=" + start, "").statusCode(409);
    get("/trees/tree/" + b + "/entries").body("key.elements", contains(contains("t", "a")));
  }

  @Test
  void mergeAppliesSourceChangesAndRefusesKeysChangedOnBothSides() {
    String target = branch("target");
    commit(target, null, put("shared", "TABLE", "base"), put("gone", "TABLE", "x")).statusCode(200);
    String source = branch("source");
    // Pointing source at target's head gives both branches the same starting commit.
    send("PUT", "/trees/branch/" + source, "{\"type\":\"BRANCH\",\"name\":\"" + source + "\",\"hash\":\"" + head(target) + "\"}")
        .statusCode(200);
    commit(source, null, put("added", "VIEW", "new"), delete("gone")).statusCode(200);
    commit(target, null, put("mine", "TABLE", "ours")).statusCode(200);

    String merge = "{\"fromRefName\":\"" + source + "\"}";
    // Source added "added" and removed "gone", while target added "mine", so no key changed on
    // both sides. The merged entries are added, mine, shared.
    send("POST", "/trees/branch/" + target + "/merge", merge).statusCode(200);
    get("/trees/tree/" + target + "/entries")
        .body("key.elements.flatten()", equalTo(java.util.List.of("added", "mine", "shared")));

    // shared is now changed on both branches, so the second merge answers 409 with a message
    // naming the key.
    commit(source, null, put("shared", "TABLE", "theirs")).statusCode(200);
    commit(target, null, put("shared", "TABLE", "ours")).statusCode(200);
    send("POST", "/trees/branch/" + target + "/merge", merge)
        .statusCode(409)
        .body("message", containsString("shared"));
  }

  @Test
  void logIsNewestFirstAndStopsAtSince() throws InterruptedException {
    String b = branch("log");
    commit(b, null, put("k", "TABLE", "1")).statusCode(200);
    // The sleep and the instant taken after it place since after commit 1 and before commit 2. So
    // the full log has 3 entries and the filtered log has 2.
    Thread.sleep(5);
    Instant since = Instant.now();
    commit(b, null, put("k", "TABLE", "2")).statusCode(200);
    String newest = commit(b, null, put("k", "TABLE", "3")).statusCode(200).extract().path("hash");
    get("/trees/tree/" + b + "/log").body("$", hasSize(3)).body("[0].hash", equalTo(newest));
    get("/trees/tree/" + b + "/log?since=" + since).body("$", hasSize(2));
  }

  @Test
  void diffListsEveryKeyThatDiffers() {
    String from = branch("from");
    commit(from, null, put("same", "TABLE", "s"), put("changed", "TABLE", "old"), put("removed", "TABLE", "r"))
        .statusCode(200);
    String to = branch("to");
    send("PUT", "/trees/branch/" + to, "{\"type\":\"BRANCH\",\"name\":\"" + to + "\",\"hash\":\"" + head(from) + "\"}")
        .statusCode(200);
    // Relative to from, to changes "changed", deletes "removed" and adds "added". The diff lists
    // them in that key order: added has no from side, changed has to.field "new", and removed has
    // no to side.
    commit(to, null, put("changed", "TABLE", "new"), delete("removed"), put("added", "TABLE", "a")).statusCode(200);
    get("/diffs/" + from + "/" + to)
        .body("key.elements.flatten()", equalTo(java.util.List.of("added", "changed", "removed")))
        .body("[0].from", equalTo(null))
        .body("[1].to.field", equalTo("new"))
        .body("[2].to", equalTo(null));
  }

  @Test
  void namespaceThatHoldsKeysIsNotDeleted() {
    String b = branch("ns");
    send("PUT", "/namespaces/namespace/" + b + "/db", "").statusCode(200);
    // Creating an existing namespace again answers 409.
    send("PUT", "/namespaces/namespace/" + b + "/db", "").statusCode(409);
    commit(b, null, put("db.orders", "TABLE", "o")).statusCode(200);
    // While db.orders exists under db, deleting db gives 409. Once the key is deleted, the
    // namespace delete gives 204.
    send("DELETE", "/namespaces/namespace/" + b + "/db", "").statusCode(409);
    commit(b, null, delete("db.orders")).statusCode(200);
    send("DELETE", "/namespaces/namespace/" + b + "/db", "").statusCode(204);
    get("/namespaces/namespace/" + b + "/db").statusCode(404);
  }

  @Test
  void idIsKeptAcrossPutsAndNewAfterDelete() {
    String b = branch("ids");
    commit(b, null, put("k", "TABLE", "1")).statusCode(200);
    // The id survives a second put of k. After a delete and a new put, k gets a different id.
    String id = get("/contents/k?ref=" + b).extract().path("id");
    commit(b, null, put("k", "TABLE", "2")).statusCode(200);
    get("/contents/k?ref=" + b).body("id", equalTo(id)).body("field", equalTo("2"));
    commit(b, null, delete("k")).statusCode(200);
    commit(b, null, put("k", "TABLE", "3")).statusCode(200);
    get("/contents/k?ref=" + b).body("id", not(equalTo(id)));
  }
}
