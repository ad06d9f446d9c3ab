package org.galrarel.model;

/** What the server tells its clients about itself. */
public record ServerConfig(String defaultBranch) {}
