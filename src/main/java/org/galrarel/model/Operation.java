package org.galrarel.model;

import com.fasterxml.jackson.databind.node.ObjectNode;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/** One change of a commit: PUT a content at a key, or DELETE the key. */
public record Operation(@NotNull Type type, @NotNull @Valid ContentKey key, ObjectNode content) {

  public enum Type {
    PUT,
    DELETE
  }
}
