package org.galrarel.model;

import javax.validation.constraints.NotBlank;

/** The body of a merge: the source reference and, optionally, the hash on it to merge. */
public record Merge(@NotBlank String fromRefName, String fromHash) {}
