/*
 * Builds a body handler at startup and stores it in the shared StartupContext under "proxykey98",
 * where other steps can look it up by that key. deploy records the step name first, then deploy_0
 * does the work through a VertxHttpRecorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

/**
 * Synthetic step
 */
public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        // The recorder is rebuilt from the static Config fields on each call, with the
        // HttpConfiguration wrapped in a new RuntimeValue every time.
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig,
                new RuntimeValue<>(httpConfiguration));

        context.putValue("proxykey98",
                recorder.createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
