/*
 * Holds the test that each store-specific class inherits, so every store type runs the same
 * branch, commit, read and merge steps over HTTP. Key names start with the branch name.
 */
package org.galrarel.versioned;

import static org.galrarel.services.rest.Api.branch;
import static org.galrarel.services.rest.Api.commit;
import static org.galrarel.services.rest.Api.get;
import static org.galrarel.services.rest.Api.head;
import static org.galrarel.services.rest.Api.put;
import static org.galrarel.services.rest.Api.send;
import static org.hamcrest.Matchers.equalTo;

import org.junit.jupiter.api.Test;

/** The REST round trip that every store type must pass: branch, commit, read, merge. */
abstract class StoreRoundTrip {

  @Test
  void branchCommitReadMerge() {
    String b = branch("store");
    String start = head(b);
    commit(b, start, put(b + ".t", "TABLE", "x")).statusCode(200);
    // start is now stale because the first commit moved the head, so this commit answers 409.
    commit(b, start, put(b + ".u", "TABLE", "y")).statusCode(409);
    get("/contents/" + b + ".t?ref=" + b).statusCode(200).body("field", equalTo("x"));
    // After b is merged into main, b.t can be read without ref, meaning from the default branch.
    send("POST", "/trees/branch/main/merge", "{\"fromRefName\":\"" + b + "\"}").statusCode(200);
    get("/contents/" + b + ".t").statusCode(200).body("field", equalTo("x"));
  }
}
