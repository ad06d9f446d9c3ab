/*
 * Starts the ArC container and stores it under "proxykey283". Reads it back to initialise the bean
 * container, which is stored under "proxykey285". The bean container step reads the value the
 * first step stored, so the two steps must keep this order. Any Throwable raised inside is
 * rethrown as is, without wrapping.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class ArcProcessor$generateResources1325531031 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        try {
            io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
            // Needs the shutdown context to be stored already under its class name. The second
            // argument is passed as null.
            context.putValue("proxykey283", recorder.initContainer(
(io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),
null
));
            java.util.ArrayList listenersValue = new java.util.ArrayList(1);
            // "proxykey249" must already be in the context from an earlier task. It becomes the
            // only entry in the bean container listener list.
            java.lang.Object listenersEntry = context.getValue("proxykey249");
            listenersValue.add(listenersEntry);
            context.putValue("proxykey285", recorder.initBeanContainer(
(io.quarkus.arc.ArcContainer)context.getValue("proxykey283"),
listenersValue
));
        } catch (Throwable e) {
            // rethrow never returns normally. The throw keyword here only satisfies Java's
            // reachability rules.
            throw rethrow(e);
        }
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }

    /**
     * The unchecked cast to the type parameter lets a checked exception leave deploy_0 without a
     * throws clause. The original exception object is what propagates.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
