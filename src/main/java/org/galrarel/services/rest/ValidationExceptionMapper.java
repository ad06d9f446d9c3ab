/*
 * Maps validation exceptions that no narrower mapper takes to 400 through ErrorResponses.
 */
package org.galrarel.services.rest;

import javax.validation.ConstraintViolationException;
import javax.validation.ValidationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/** Any other validation failure answers 400, naming the violations where there are some. */
@Provider
public class ValidationExceptionMapper implements ExceptionMapper<ValidationException> {

  @Override
  public Response toResponse(ValidationException exception) {
    // A ConstraintViolationException lists its violations sorted, as describe formats them; any
    // other ValidationException keeps its own message.
    String message =
        exception instanceof ConstraintViolationException violations
            ? ErrorResponses.describe(violations.getConstraintViolations())
            : exception.getMessage();
    return ErrorResponses.of(400, message);
  }
}
