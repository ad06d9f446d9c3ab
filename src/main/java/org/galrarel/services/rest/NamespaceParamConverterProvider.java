package org.galrarel.services.rest;

import java.util.List;
import javax.ws.rs.ext.Provider;
import org.galrarel.model.Namespace;

/** A namespace in a path or query: its elements joined by dots. */
@Provider
public class NamespaceParamConverterProvider extends SimpleParamConverterProvider<Namespace> {

  public NamespaceParamConverterProvider() {
    super(
        Namespace.class,
        value -> new Namespace(List.of(elements(value))),
        namespace -> namespace.toContentKey().toPathString());
  }
}
