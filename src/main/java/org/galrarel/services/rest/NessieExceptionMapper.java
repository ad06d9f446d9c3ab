package org.galrarel.services.rest;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;
import org.galrarel.versioned.VersionStoreException;
import org.jboss.logging.Logger;

/**
 * Answers the version store's refusals with their status, and any fault that no other mapper
 * takes with 500, logged at ERROR.
 */
@Provider
public class NessieExceptionMapper implements ExceptionMapper<Exception> {

  private static final Logger LOG = Logger.getLogger(NessieExceptionMapper.class);

  @Override
  public Response toResponse(Exception exception) {
    if (exception instanceof VersionStoreException refused) {
      return ErrorResponses.of(refused.getStatus(), refused.getMessage());
    }
    LOG.error("Unexpected fault", exception);
    return ErrorResponses.of(500, exception.toString());
  }
}
