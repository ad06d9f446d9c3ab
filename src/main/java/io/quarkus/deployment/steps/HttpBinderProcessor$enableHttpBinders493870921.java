/*
 * Enables HTTP metrics through the Micrometer recorder and stores the result under "proxykey43".
 * deploy names the step and passes an empty parameter array to deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class HttpBinderProcessor$enableHttpBinders493870921 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.micrometer.runtime.MicrometerRecorder recorder = new io.quarkus.micrometer.runtime.MicrometerRecorder();
        // The two leading flags are fixed at true. The server, client and Vert.x configs come from
        // the shared Config holder, not from the startup context.
        context.putValue("proxykey43", recorder.configureHttpMetrics(
true,
true,
io.quarkus.runtime.generated.Config.HttpServerConfig,
io.quarkus.runtime.generated.Config.HttpClientConfig,
io.quarkus.runtime.generated.Config.VertxConfig
));
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
