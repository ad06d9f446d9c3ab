package org.galrarel.model;

/** The body of every error answer. */
public record ErrorResponse(int status, String reason, String message) {}
