/*
 * Configures Mutiny's infrastructure with an executor, the shutdown context and a context handler,
 * all taken from the startup context. No value is stored back; the configuration call is the whole
 * effect.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class MutinyProcessor$runtimeInit866247078 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.mutiny.runtime.MutinyInfrastructure infrastructure = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
        // Earlier tasks must have stored an ExecutorService under "proxykey38" and a
        // ContextHandler under "proxykey13". A value of the wrong type makes these casts throw
        // ClassCastException.
        java.util.concurrent.ExecutorService executorService = (java.util.concurrent.ExecutorService)context.getValue("proxykey38");
        io.quarkus.runtime.ShutdownContext shutdown = (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext");
        org.jboss.threads.ContextHandler<java.lang.Object> contextHandler = (org.jboss.threads.ContextHandler<java.lang.Object>)context.getValue("proxykey13");
        infrastructure.configureMutinyInfrastructure(executorService, shutdown, contextHandler);
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
