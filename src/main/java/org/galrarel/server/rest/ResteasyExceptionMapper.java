package org.galrarel.server.rest;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;
import org.galrarel.services.rest.ErrorResponses;

/**
 * RESTEasy's own refusals keep their status (unknown path 404, wrong method 405), except a path or
 * query value that a param converter rejected: RESTEasy reports it as not found, with the
 * converter's exception as cause, and it answers 400.
 */
@Provider
public class ResteasyExceptionMapper implements ExceptionMapper<WebApplicationException> {

  @Override
  public Response toResponse(WebApplicationException exception) {
    int status = exception.getResponse().getStatus();
    if (exception instanceof NotFoundException && exception.getCause() != null) {
      status = 400;
    }
    return ErrorResponses.of(status, exception.getMessage());
  }
}
