/*
 * Publishes the Prometheus route and handler values. route, getHandler, fallbackRoute and
 * getFallbackHandler are each called twice, and each call's result goes under its own key. That
 * gives eight context entries.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class PrometheusRegistryProcessor$createPrometheusRoute1588723462 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.micrometer.runtime.export.PrometheusRecorder recorder = new io.quarkus.micrometer.runtime.export.PrometheusRecorder();
        // route and getHandler are paired under "proxykey64"/"proxykey76", then again under
        // "proxykey82"/"proxykey83".
        context.putValue("proxykey64", recorder.route());
        context.putValue("proxykey76", recorder.getHandler());
        context.putValue("proxykey82", recorder.route());
        context.putValue("proxykey83", recorder.getHandler());
        // Fallback pairs follow under "proxykey84"/"proxykey86" and "proxykey87"/"proxykey88".
        context.putValue("proxykey84", recorder.fallbackRoute());
        context.putValue("proxykey86", recorder.getFallbackHandler());
        context.putValue("proxykey87", recorder.fallbackRoute());
        context.putValue("proxykey88", recorder.getFallbackHandler());
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
