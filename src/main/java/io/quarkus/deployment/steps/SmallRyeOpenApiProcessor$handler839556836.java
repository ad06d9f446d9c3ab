/*
 * Prepares the OpenAPI endpoint from the runtime HTTP configuration. deploy_0 stores two results
 * in the startup context: an automatic security filter supplier under proxykey106, and a request
 * handler built from the OpenAPI runtime configuration under proxykey108.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

public class SmallRyeOpenApiProcessor$handler839556836 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxyArguments) {
        OpenApiRecorder recorder = new OpenApiRecorder(new RuntimeValue<>(Config.HttpConfiguration));
        // null is passed as the argument, and the returned supplier is stored whatever it holds.
        startupContext.putValue("proxykey106", recorder.autoSecurityFilterSupplier(null));
        startupContext.putValue("proxykey108", recorder.handler(Config.OpenApiRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
