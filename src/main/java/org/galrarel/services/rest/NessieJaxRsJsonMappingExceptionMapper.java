/*
 * Maps Jackson's shape errors in request bodies, such as a wrong field type, to a 400 error
 * answer.
 */
package org.galrarel.services.rest;

import com.fasterxml.jackson.databind.JsonMappingException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/** JSON that does not fit the expected shape answers 400. */
@Provider
public class NessieJaxRsJsonMappingExceptionMapper implements ExceptionMapper<JsonMappingException> {

  @Override
  public Response toResponse(JsonMappingException exception) {
    // getOriginalMessage leaves out the location text that getMessage appends.
    return ErrorResponses.of(400, exception.getOriginalMessage());
  }
}
