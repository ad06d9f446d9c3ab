package org.galrarel.model;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

/** A named branch or tag and the hash of the commit it points at. */
public record Reference(
    @NotNull ReferenceType type,
    @NotNull @Pattern(regexp = Reference.NAME_REGEX) String name,
    String hash) {

  public static final String NAME_REGEX = "[A-Za-z0-9][A-Za-z0-9_.-]*";

  public Reference withHash(String newHash) {
    return new Reference(type, name, newHash);
  }
}
