package org.galrarel.model;

import java.time.Instant;

/** One commit in a reference's log. */
public record LogEntry(String hash, String author, String message, Instant commitTime) {}
