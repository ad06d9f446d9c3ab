/*
 * Creates a Micrometer connection pool listener for Mongo clients and stores it under
 * "proxykey51". The Mongo client build task reads it from that key as its single reactive client
 * entry.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class MongoClientProcessor$setupMetrics1473648737 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.setupMetrics");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.mongodb.runtime.MongoClientRecorder recorder = new io.quarkus.mongodb.runtime.MongoClientRecorder();
        context.putValue("proxykey51", recorder.createMicrometerConnectionPoolListener());
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
