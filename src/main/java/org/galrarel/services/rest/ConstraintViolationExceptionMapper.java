package org.galrarel.services.rest;

import javax.annotation.Priority;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;
import org.jboss.resteasy.api.validation.ResteasyViolationException;

/**
 * A violated constraint on a request answers 400 naming each violation. It takes the violations
 * that RESTEasy's validation raises, ahead of the framework's own mapper of the same type.
 */
@Provider
@Priority(1)
public class ConstraintViolationExceptionMapper implements ExceptionMapper<ResteasyViolationException> {

  @Override
  public Response toResponse(ResteasyViolationException exception) {
    return ErrorResponses.of(400, ErrorResponses.describe(exception.getConstraintViolations()));
  }
}
