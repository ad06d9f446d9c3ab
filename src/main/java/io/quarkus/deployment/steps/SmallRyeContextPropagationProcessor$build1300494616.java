/*
 * Sets up context propagation over the executor stored under proxykey38. deploy_0 first configures
 * the runtime with that executor and the shared shutdown context. It then builds a managed
 * executor over the same executor and stores it under proxykey54 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxyArguments) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        // proxykey38 is read here as an ExecutorService, while the REST boot task reads the same
        // key only as an Executor, so this cast succeeds only if the stored value is an
        // ExecutorService.
        recorder.configureRuntime((ExecutorService) startupContext.getValue("proxykey38"),
                (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
        startupContext.putValue("proxykey54",
                recorder.initializeManagedExecutor((ExecutorService) startupContext.getValue("proxykey38")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
