/*
 * Computes the event loop thread count from the Vert.x configuration through
 * VertxCoreRecorder.calculateEventLoopThreads. The result is stored in the StartupContext under
 * proxykey41 for later tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Setting the step name before deploy_0 means the context holds this step's name during
        // the recorder call.
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final VertxCoreRecorder recorder = new VertxCoreRecorder();
        context.putValue("proxykey41", recorder.calculateEventLoopThreads(Config.VertxConfiguration));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
