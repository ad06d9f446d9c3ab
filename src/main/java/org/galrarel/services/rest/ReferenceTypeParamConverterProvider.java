package org.galrarel.services.rest;

import java.util.Locale;
import javax.ws.rs.ext.Provider;
import org.galrarel.model.ReferenceType;

/** A reference type in a path: branch or tag, in any case. */
@Provider
public class ReferenceTypeParamConverterProvider extends SimpleParamConverterProvider<ReferenceType> {

  public ReferenceTypeParamConverterProvider() {
    super(
        ReferenceType.class,
        value -> ReferenceType.valueOf(value.toUpperCase(Locale.ROOT)),
        type -> type.name().toLowerCase(Locale.ROOT));
  }
}
