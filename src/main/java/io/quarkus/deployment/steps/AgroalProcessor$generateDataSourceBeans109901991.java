/*
 * Stores the supplier that the Agroal recorder builds for the "<default>" data source, using the
 * runtime data source config, under context key "proxykey58". deploy records the step name, makes
 * a parameter array and passes it to deploy_0, which does the work.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class AgroalProcessor$generateDataSourceBeans109901991 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder();
        // The name "<default>" is the same key under which the support-bean task stores the
        // default entry.
        context.putValue("proxykey58", recorder.agroalDataSourceSupplier(
"<default>",
io.quarkus.runtime.generated.Config.DataSourcesRuntimeConfig
));
    }

    /**
     * Returns a new zero-length array each time; deploy_0 receives it but never reads it.
     */
    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
