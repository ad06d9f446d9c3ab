package org.galrarel.model;

import java.util.List;

/** A namespace: a key prefix, kept as a content of type NAMESPACE at its own key. */
public record Namespace(List<String> elements) {

  public static final String TYPE = "NAMESPACE";

  public ContentKey toContentKey() {
    return new ContentKey(elements);
  }

  /** Whether the key lies under this namespace (a key is not under itself). */
  public boolean holds(ContentKey key) {
    List<String> other = key.elements();
    return other.size() > elements.size() && other.subList(0, elements.size()).equals(elements);
  }
}
