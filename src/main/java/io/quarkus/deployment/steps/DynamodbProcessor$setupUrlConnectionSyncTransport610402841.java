/*
 * Sets up the URL connection transport for the synchronous DynamoDB client. The recorder's sync
 * config is stored under "proxykey256", then read straight back to configure the transport. The
 * result is stored under "proxykey262", the key the client builder task reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class DynamodbProcessor$setupUrlConnectionSyncTransport610402841 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupUrlConnectionSyncTransport");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.amazon.dynamodb.runtime.DynamodbConfig config = io.quarkus.runtime.generated.Config.DynamodbConfig;
        io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder recorder = new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(config);
        io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder recorder2 = new io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder();
        context.putValue("proxykey256", recorder.getSyncConfig());
        // The cast needs "proxykey256" to hold a RuntimeValue, which the put just above
        // guarantees. "dynamodb" names the client for the transport recorder.
        context.putValue("proxykey262", recorder2.configureSync(
"dynamodb",
(io.quarkus.runtime.RuntimeValue)context.getValue("proxykey256")
));
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
