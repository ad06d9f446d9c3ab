/*
 * Stores the DynamoDB recorder's sync config under "proxykey260". The recorder is built from the
 * DynamoDB config held in the shared Config holder. deploy records the step name and then runs
 * deploy_0 with an empty parameter array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class DynamodbProcessor$setupApacheSyncTransport277191447 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupApacheSyncTransport");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.amazon.dynamodb.runtime.DynamodbConfig config = io.quarkus.runtime.generated.Config.DynamodbConfig;
        io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder recorder = new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(config);
        new io.quarkus.amazon.common.runtime.AmazonClientApacheTransportRecorder();
        // getSyncConfig is called on this task's own recorder instance. Its result goes under a
        // different key from the one the URL connection task uses.
        context.putValue("proxykey260", recorder.getSyncConfig());
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
