package org.galrarel.model;

import java.time.Instant;

/** One change of a reference: created, committed to, assigned, merged into or deleted. */
public record RefLogEntry(
    String refName, ReferenceType refType, String hash, String operation, Instant operationTime) {}
