/*
 * Produces the Vert.x metrics options through VertxMeterBinderRecorder and stores them in the
 * StartupContext under proxykey27. The Vert.x core build step reads them there as its metrics
 * decorator, so this task must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final VertxMeterBinderRecorder recorder = new VertxMeterBinderRecorder();
        context.putValue("proxykey27", recorder.setVertxMetricsOptions());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
