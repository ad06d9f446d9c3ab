/*
 * Builds the Mongo client support supplier from a list of plain clients and a list of reactive
 * clients. Stores the supplier under "proxykey104".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class MongoClientProcessor$build872006160 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.build");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.mongodb.runtime.MongoClientRecorder recorder = new io.quarkus.mongodb.runtime.MongoClientRecorder();
        // The plain client list stays empty; the reactive list holds exactly one entry.
        java.util.ArrayList configuredClientsValue = new java.util.ArrayList();
        java.util.ArrayList configuredReactiveClientsValue = new java.util.ArrayList(1);
        // The entry is the connection pool listener that the metrics task stores under
        // "proxykey51", so that task must run first.
        java.lang.Object configuredReactiveClientsEntry = context.getValue("proxykey51");
        configuredReactiveClientsValue.add(configuredReactiveClientsEntry);
        // The final false is passed as a fixed flag.
        context.putValue("proxykey104", recorder.mongoClientSupportSupplier(configuredClientsValue, configuredReactiveClientsValue, false));
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
