package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

/** Version store settings: which store keeps the data, and the metrics and tracing switches. */
@ConfigMapping(prefix = "galrarel.version.store")
public interface VersionStoreConfig {

  enum VersionStoreType {
    INMEMORY,
    JDBC,
    DYNAMO,
    MONGO
  }

  @WithName("trace.enable")
  @WithDefault("false")
  boolean isTracingEnabled();

  @WithName("type")
  @WithDefault("INMEMORY")
  VersionStoreType getVersionStoreType();

  @WithName("metrics.enable")
  @WithDefault("false")
  boolean isMetricsEnabled();
}
