/*
 * Configures Vert.x at startup and stores the result of forceStart under "proxykey252".
 * configureVertx receives the supplier from "proxykey66", two new empty maps for message consumer
 * configurations and codecs by class, NORMAL launch mode and the shutdown context. forceStart then
 * receives the same supplier, read from the context a second time.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Synthetic step
 */
public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        VertxRecorder recorder = new VertxRecorder();

        Object messageConsumerConfigurations = new HashMap();
        Object codecByClass = new HashMap();

        Object vertx = context.getValue("proxykey66");
        // valueOf resolves the NORMAL constant by name; a name that matches no constant would
        // throw IllegalArgumentException.
        Object launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdown = context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx(
                (Supplier) vertx,
                (Map) messageConsumerConfigurations,
                (LaunchMode) launchMode,
                (ShutdownContext) shutdown,
                (Map) codecByClass);
        Object vertxAgain = context.getValue("proxykey66");
        context.putValue("proxykey252", recorder.forceStart(
                (Supplier) vertxAgain));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
