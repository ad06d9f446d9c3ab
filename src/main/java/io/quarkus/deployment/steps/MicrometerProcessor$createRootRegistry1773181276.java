/*
 * Creates the root Micrometer registry from the Micrometer config and stores it under
 * "proxykey287". deploy names the step and runs deploy_0 with an empty parameter array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class MicrometerProcessor$createRootRegistry1773181276 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.micrometer.runtime.MicrometerRecorder recorder = new io.quarkus.micrometer.runtime.MicrometerRecorder();
        // The two path strings, "/q/" and "/", are passed as literals after the config.
        context.putValue("proxykey287", recorder.createRootRegistry(io.quarkus.runtime.generated.Config.MicrometerConfig, "/q/", "/"));
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
