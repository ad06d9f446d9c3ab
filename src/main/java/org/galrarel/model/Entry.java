package org.galrarel.model;

/** A key present at a reference, with the type of its content. */
public record Entry(ContentKey key, String type) {}
