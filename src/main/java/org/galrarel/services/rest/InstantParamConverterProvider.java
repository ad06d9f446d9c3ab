package org.galrarel.services.rest;

import java.time.Instant;
import javax.ws.rs.ext.Provider;

/** An instant in a query, in ISO-8601 such as 2026-01-31T12:00:00Z. */
@Provider
public class InstantParamConverterProvider extends SimpleParamConverterProvider<Instant> {

  public InstantParamConverterProvider() {
    super(Instant.class, Instant::parse, Instant::toString);
  }
}
