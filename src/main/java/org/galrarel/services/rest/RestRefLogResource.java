/*
 * Serves GET reflogs, the store's record of reference changes as RefLogEntry items.
 */
package org.galrarel.services.rest;

import java.util.List;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import org.galrarel.model.RefLogEntry;
import org.galrarel.versioned.VersionStore;

/** Every change of every reference, newest first. */
@Path("reflogs")
@Produces(MediaType.APPLICATION_JSON)
public class RestRefLogResource {

  @Inject VersionStore store;

  @GET
  public List<RefLogEntry> getRefLog() {
    // No paging or filter is applied here; the whole list from the store is sent.
    return store.getRefLog();
  }
}
