/*
 * Configures the Vert.x instance and publishes it together with its two event loop group
 * suppliers. deploy_0 gathers the Vert.x config, the metrics options from proxykey27, a fixed
 * NORMAL launch mode, the ShutdownContext and the executor under proxykey38, then calls
 * configureVertx. It stores the result at proxykey66 and the main and boss suppliers at proxykey67
 * and proxykey68, which the synthetic bean runtime step reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final VertxCoreRecorder recorder = new VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        // Wraps the single metrics options object in a one-element list, the form configureVertx
        // takes for decorators.
        List metricsDecorator = new ArrayList<>(1);
        Object metricsOptions = context.getValue("proxykey27");
        metricsDecorator.add(metricsOptions);
        // The launch mode is a constant here, always NORMAL, not read from any setting.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        ExecutorService executor = (ExecutorService) context.getValue("proxykey38");
        context.putValue("proxykey66", recorder.configureVertx(vertxConfiguration, launchMode, shutdownContext, metricsDecorator, executor));
        context.putValue("proxykey67", recorder.mainSupplier());
        context.putValue("proxykey68", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
