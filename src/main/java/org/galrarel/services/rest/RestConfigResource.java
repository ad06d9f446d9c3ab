/*
 * Serves GET config, giving clients the store's default branch.
 */
package org.galrarel.services.rest;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import org.galrarel.model.ServerConfig;
import org.galrarel.versioned.VersionStore;

/** The server's settings that clients need. */
@Path("config")
@Produces(MediaType.APPLICATION_JSON)
public class RestConfigResource {

  @Inject VersionStore store;

  @GET
  public ServerConfig getConfig() {
    // The store was built by the factory from galrarel.server.default-branch.
    return new ServerConfig(store.getDefaultBranch());
  }
}
