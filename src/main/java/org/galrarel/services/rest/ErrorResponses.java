/*
 * Turns a status and a message into a JSON ErrorResponse, and formats constraint violations as one
 * message line for the mappers.
 */
package org.galrarel.services.rest;

import java.util.Set;
import java.util.stream.Collectors;
import javax.validation.ConstraintViolation;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import org.galrarel.model.ErrorResponse;

/** Builds the error answer that every exception mapper sends. */
public final class ErrorResponses {

  private ErrorResponses() {}

  public static Response of(int status, String message) {
    Response.Status known = Response.Status.fromStatusCode(status);
    // fromStatusCode gives null for a code that Response.Status lacks, such as 599, whose reason
    // then reads "HTTP 599".
    String reason = known != null ? known.getReasonPhrase() : "HTTP " + status;
    return Response.status(status)
        .type(MediaType.APPLICATION_JSON_TYPE)
        .entity(new ErrorResponse(status, reason, message))
        .build();
  }

  /** Each violation as its property path and message, sorted. */
  static String describe(Set<? extends ConstraintViolation<?>> violations) {
    // Sorting gives a stable order where the set has none; a violation at commitMeta.author with
    // message m becomes "commitMeta.author: m".
    return violations.stream()
        .map(v -> v.getPropertyPath() + ": " + v.getMessage())
        .sorted()
        .collect(Collectors.joining(", "));
  }
}
