/*
 * Builds the one VersionStore that the REST resources inject. It picks a key-value backend by
 * galrarel.version.store.type and wraps it in KeyValueVersionStore with the default branch and the
 * JSON mapper. It initializes the store, then adds metrics and tracing decorators when their
 * switches are on. Clients, registry and tracer come in as Instance handles and are resolved only
 * on the path that uses them.
 */
package org.galrarel.server.providers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mongodb.client.MongoClient;
import io.agroal.api.AgroalDataSource;
import io.micrometer.core.instrument.MeterRegistry;
import io.opentracing.Tracer;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.galrarel.quarkus.config.VersionStoreConfig;
import org.galrarel.versioned.DynamoKeyValueStore;
import org.galrarel.versioned.InMemoryKeyValueStore;
import org.galrarel.versioned.JdbcKeyValueStore;
import org.galrarel.versioned.KeyValueStore;
import org.galrarel.versioned.KeyValueVersionStore;
import org.galrarel.versioned.MongoKeyValueStore;
import org.galrarel.versioned.ObservedVersionStore;
import org.galrarel.versioned.VersionStore;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;

/**
 * Produces the version store of the configured type, with its default branch, and applies the
 * metrics and tracing switches. Only the client of the configured type is looked up.
 */
@ApplicationScoped
public class VersionStoreFactory {

  @Inject VersionStoreConfig config;

  /**
   * Handed to KeyValueVersionStore as its default branch; it is main when the property is unset.
   */
  @ConfigProperty(name = "galrarel.server.default-branch", defaultValue = "main")
  String defaultBranch;

  @Inject ObjectMapper mapper;
  /**
   * Instance defers the lookup until get() is called, so a registry or tracer bean is needed only
   * when its switch is on.
   */
  @Inject Instance<MeterRegistry> registry;
  @Inject Instance<Tracer> tracer;
  @Inject Instance<AgroalDataSource> dataSource;
  @Inject Instance<DynamoDbClient> dynamo;
  @Inject Instance<MongoClient> mongo;

  @Produces
  @Singleton
  public VersionStore versionStore() {
    // initialize() runs before any wrapping, so the decorators receive a ready store.
    VersionStore store = new KeyValueVersionStore(keyValueStore(), defaultBranch, mapper).initialize();
    if (config.isMetricsEnabled()) {
      store = ObservedVersionStore.withMetrics(store, registry.get());
    }
    // Tracing wraps the store after metrics, so with both switches on the tracing layer is
    // outermost.
    if (config.isTracingEnabled()) {
      store = ObservedVersionStore.withTracing(store, tracer.get());
    }
    return store;
  }

  private KeyValueStore keyValueStore() {
    // INMEMORY, which is also the configured default, reaches the default label.
    switch (config.getVersionStoreType()) {
      case JDBC:
        return new JdbcKeyValueStore(dataSource.get());
      case DYNAMO:
        return new DynamoKeyValueStore(dynamo.get());
      case MONGO:
        return new MongoKeyValueStore(mongo.get());
      default:
        return new InMemoryKeyValueStore();
    }
  }
}
