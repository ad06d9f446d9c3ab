/*
 * Runs the OIDC recorder's setup with the OIDC config, the TLS config and the Supplier stored
 * under "proxykey66". Stores what setup returns under "proxykey90".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class OidcBuildStep$setup635434700 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.oidc.runtime.OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder();
        io.quarkus.oidc.runtime.OidcConfig oidcConfig = io.quarkus.runtime.generated.Config.OidcConfig;
        io.quarkus.runtime.TlsConfig tlsConfig = io.quarkus.runtime.generated.Config.TlsConfig;
        // Both configs come from the shared Config holder. Only the Supplier depends on an earlier
        // task having run.
        context.putValue("proxykey90", recorder.setup(
oidcConfig,
(java.util.function.Supplier)context.getValue("proxykey66"),
tlsConfig
));
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
