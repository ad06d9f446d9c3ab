/*
 * Creates the main router and its Mutiny counterpart at startup and stores them under "proxykey95"
 * and "proxykey96" in the StartupContext, where initializeRouter and finalizeRouter read them.
 * Both come from a recorder built from the static Config fields.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

/**
 * Synthetic step
 */
public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig,
                new RuntimeValue<>(httpConfiguration));

        context.putValue("proxykey95",
                recorder.initializeRouter((Supplier) context.getValue("proxykey66")));
        // createMutinyRouter gets "proxykey95" read back from the context, so it depends on the
        // putValue just above; swapping the two statements would not pass it the router created
        // here.
        context.putValue("proxykey96",
                recorder.createMutinyRouter(
                        (RuntimeValue) context.getValue("proxykey95")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
