package org.galrarel.services.rest;

import java.util.List;
import javax.ws.rs.ext.Provider;
import org.galrarel.model.ContentKey;

/** A content key in a path or query: its elements joined by dots. */
@Provider
public class ContentKeyParamConverterProvider extends SimpleParamConverterProvider<ContentKey> {

  public ContentKeyParamConverterProvider() {
    super(ContentKey.class, value -> new ContentKey(List.of(elements(value))), ContentKey::toPathString);
  }
}
