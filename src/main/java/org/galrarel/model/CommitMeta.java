package org.galrarel.model;

import javax.validation.constraints.NotBlank;

/** Who made a commit and why. */
public record CommitMeta(@NotBlank String author, @NotBlank String message) {}
