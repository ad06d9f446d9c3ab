/*
 * Exposes namespaces over REST: a listing by reference with an optional name prefix, and put, get
 * and delete of one namespace. Each endpoint hands its call straight to the version store.
 */
package org.galrarel.services.rest;

import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.List;
import javax.inject.Inject;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import org.galrarel.model.Namespace;
import org.galrarel.versioned.VersionStore;

/** Namespaces: contents of type NAMESPACE, each put or deleted by a commit. */
@Path("namespaces")
@Produces(MediaType.APPLICATION_JSON)
public class RestNamespaceResource {

  @Inject VersionStore store;

  @GET
  @Path("{ref}")
  public List<ObjectNode> getNamespaces(
      @PathParam("ref") String ref, @QueryParam("name") Namespace prefix) {
    // prefix is null when the name query is absent; when given, "a.b" arrives split as [a, b], and
    // an empty element answers 400.
    return store.getNamespaces(ref, prefix);
  }

  @PUT
  @Path("namespace/{ref}/{name}")
  public ObjectNode createNamespace(
      @PathParam("ref") String ref, @PathParam("name") Namespace namespace) {
    // The {name} segment parses the same way as the prefix, so "db.sales" arrives as [db, sales].
    return store.createNamespace(ref, namespace);
  }

  @GET
  @Path("namespace/{ref}/{name}")
  public ObjectNode getNamespace(
      @PathParam("ref") String ref, @PathParam("name") Namespace namespace) {
    return store.getNamespace(ref, namespace);
  }

  @DELETE
  @Path("namespace/{ref}/{name}")
  public void deleteNamespace(
      @PathParam("ref") String ref, @PathParam("name") Namespace namespace) {
    // The method returns nothing, so a success answers 204 with no body.
    store.deleteNamespace(ref, namespace);
  }
}
