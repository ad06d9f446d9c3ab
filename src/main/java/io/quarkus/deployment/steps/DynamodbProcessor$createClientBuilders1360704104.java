/*
 * Creates and configures a synchronous DynamoDB client builder. The recorder stores the AWS config
 * under "proxykey267" and the SDK config under "proxykey268". It then builds the sync builder from
 * the transport value under "proxykey262". The common client recorder combines the builder, both
 * configs and a build-time config into the value stored at "proxykey270".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class DynamodbProcessor$createClientBuilders1360704104 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.createClientBuilders");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.amazon.dynamodb.runtime.DynamodbConfig config = io.quarkus.runtime.generated.Config.DynamodbConfig;
        io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder recorder = new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(config);
        io.quarkus.amazon.common.runtime.AmazonClientRecorder recorder2 = new io.quarkus.amazon.common.runtime.AmazonClientRecorder();
        context.putValue("proxykey267", recorder.getAwsConfig());
        context.putValue("proxykey268", recorder.getSdkConfig());
        // "proxykey262" is written by the URL connection sync transport task, which must run
        // first. The value must be a RuntimeValue or this cast fails.
        context.putValue("proxykey269", recorder.createSyncBuilder(
(io.quarkus.runtime.RuntimeValue)context.getValue("proxykey262")
));
        // A fresh build-time config with interceptors set to Optional.empty() is passed here.
        io.quarkus.amazon.common.runtime.SdkBuildTimeConfig buildTimeConfig = new io.quarkus.amazon.common.runtime.SdkBuildTimeConfig();
        buildTimeConfig.interceptors = java.util.Optional.empty();
        // These three values are read back right after being put, so the puts above must come
        // first.
        java.lang.Object builderValue = context.getValue("proxykey269");
        java.lang.Object awsConfigValue = context.getValue("proxykey267");
        java.lang.Object sdkConfigValue = context.getValue("proxykey268");
        // The "dynamodb" string names the client for the common recorder.
        context.putValue("proxykey270", recorder2.configure(
(io.quarkus.runtime.RuntimeValue)builderValue,
(io.quarkus.runtime.RuntimeValue)awsConfigValue,
(io.quarkus.runtime.RuntimeValue)sdkConfigValue,
buildTimeConfig,
"dynamodb"
));
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
