/*
 * Builds the HTTP security handlers: an authentication mechanism handler stored under "proxykey34"
 * and a permission check handler stored under "proxykey35". Both come from one recorder, built
 * with the HTTP build-time config and a runtime value holder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        // httpConfigurationValue is created empty and passed to the recorder. Nothing in this task fills
        // it.
        io.quarkus.runtime.RuntimeValue httpConfigurationValue = new io.quarkus.runtime.RuntimeValue();
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(httpConfigurationValue, buildTimeConfig);
        // The handler is requested with true as its only argument. The permission check handler
        // below comes from this same recorder instance.
        context.putValue("proxykey34", recorder.authenticationMechanismHandler(true));
        context.putValue("proxykey35", recorder.permissionCheckHandler());
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
