/*
 * Runs at boot to build the HTTP request handler for the REST deployment and then start it. deploy
 * records the step name and calls deploy_0. deploy_0 creates a recorder over the runtime HTTP
 * configuration. It reads a Supplier and an Executor that earlier tasks stored in the startup
 * context, and stores the resulting handler under proxykey293 for later tasks. Last, it starts the
 * recorder with the shared shutdown context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1866225954 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxyArguments) {
        ResteasyStandaloneRecorder recorder = new ResteasyStandaloneRecorder(
                new RuntimeValue<>(Config.HttpConfiguration));
        ResteasyVertxConfig config = new ResteasyVertxConfig();
        // The response buffer size is fixed at 8191 here rather than read from configuration.
        config.responseBufferSize = 8191;
        startupContext.putValue("proxykey293",
                recorder.vertxRequestHandler((Supplier) startupContext.getValue("proxykey66"),
                        (Executor) startupContext.getValue("proxykey38"), config));
        // start runs only after the handler has been created and stored, so the key is filled by
        // the time this call returns.
        recorder.start((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
