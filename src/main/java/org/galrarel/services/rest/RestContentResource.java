/*
 * Serves GET contents/{key}?ref=..., returning the key's JSON content from the version store at
 * the given reference.
 */
package org.galrarel.services.rest;

import com.fasterxml.jackson.databind.node.ObjectNode;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import org.galrarel.model.ContentKey;
import org.galrarel.versioned.VersionStore;

/** One key's content at a reference. */
@Path("contents")
@Produces(MediaType.APPLICATION_JSON)
public class RestContentResource {

  @Inject VersionStore store;

  @GET
  @Path("{key}")
  public ObjectNode getContent(@PathParam("key") ContentKey key, @QueryParam("ref") String ref) {
    // ContentKeyParamConverterProvider has already split the key: "a.b" gives [a, b], and "a..b"
    // is rejected with 400. ref is null when the query omits it.
    return store.getContent(ref, key);
  }
}
