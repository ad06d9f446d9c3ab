/*
 * Serves GET diffs/{fromRef}/{toRef}, listing as DiffEntry items the keys whose content differs
 * between the two references.
 */
package org.galrarel.services.rest;

import java.util.List;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import org.galrarel.model.DiffEntry;
import org.galrarel.versioned.VersionStore;

/** The keys that differ between two references. */
@Path("diffs")
@Produces(MediaType.APPLICATION_JSON)
public class RestDiffResource {

  @Inject VersionStore store;

  @GET
  @Path("{fromRef}/{toRef}")
  public List<DiffEntry> getDiff(
      @PathParam("fromRef") String fromRef, @PathParam("toRef") String toRef) {
    // Both names come unparsed from the path, and the store resolves them.
    return store.getDiff(fromRef, toRef);
  }
}
