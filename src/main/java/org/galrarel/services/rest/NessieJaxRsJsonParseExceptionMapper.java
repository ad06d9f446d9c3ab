/*
 * Maps a malformed JSON request body to a 400 error answer through ErrorResponses.
 */
package org.galrarel.services.rest;

import com.fasterxml.jackson.core.JsonParseException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/** A body that is not JSON answers 400. */
@Provider
public class NessieJaxRsJsonParseExceptionMapper implements ExceptionMapper<JsonParseException> {

  @Override
  public Response toResponse(JsonParseException exception) {
    // The original message omits the parser location that getMessage would add.
    return ErrorResponses.of(400, exception.getOriginalMessage());
  }
}
