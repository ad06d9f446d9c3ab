/*
 * Sets up the OIDC token cache from the OIDC config and the Supplier read from "proxykey66".
 * Stores the result under "proxykey78".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.oidc.runtime.OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder();
        // The same "proxykey66" Supplier is also passed to the OIDC setup task.
        context.putValue("proxykey78", recorder.setupTokenCache(
io.quarkus.runtime.generated.Config.OidcConfig,
(java.util.function.Supplier)context.getValue("proxykey66")
));
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
