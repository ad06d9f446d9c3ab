package org.galrarel.model;

import java.util.List;
import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/** The body of a commit: its meta and its operations. */
public record Operations(
    @NotNull @Valid CommitMeta commitMeta, @NotEmpty List<@NotNull @Valid Operation> operations) {}
