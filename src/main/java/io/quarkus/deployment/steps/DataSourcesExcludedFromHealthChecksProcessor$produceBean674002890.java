/*
 * Configures data source health support from the build-time data source config and stores the
 * recorder's result under "proxykey46". deploy sets the step name and hands an empty parameter
 * array to deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder recorder = new io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder();
        // The config is read from the shared Config holder, not from the startup context.
        context.putValue("proxykey46", recorder.configureDataSourcesHealthSupport(
io.quarkus.runtime.generated.Config.DataSourcesBuildTimeConfig
));
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
