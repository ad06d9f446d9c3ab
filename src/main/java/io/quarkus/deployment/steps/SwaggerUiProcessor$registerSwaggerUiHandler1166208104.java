/*
 * Builds the Swagger UI request handler at startup and stores it in the shared StartupContext
 * under proxykey101 for later tasks to read. deploy first records the step name, then deploy_0
 * sets up one static web root that points at the packaged openapi-ui resource directory. It also
 * reads the runtime config and the ShutdownContext from the context, and passes all of these to
 * SwaggerUiRecorder.handler.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler;

import java.util.ArrayList;
import java.util.List;

public class SwaggerUiProcessor$registerSwaggerUiHandler1166208104 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final SwaggerUiRecorder recorder = new SwaggerUiRecorder();
        // Sized for exactly one entry, the single web root added below.
        List<io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler.StaticWebRootConfiguration> staticWebRootConfigurations = new ArrayList<>(
                1);
        FileSystemStaticHandler.StaticWebRootConfiguration webRootConfiguration = new FileSystemStaticHandler.StaticWebRootConfiguration();
        webRootConfiguration.setFileSystem("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui");
        webRootConfiguration.setWebRoot("");
        staticWebRootConfigurations.add(webRootConfiguration);
        SwaggerUiRuntimeConfig runtimeConfig = Config.SwaggerUiRuntimeConfig;
        // The ShutdownContext must already be in the context under this key before this task runs.
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // The same resource path given to the web root is passed again as the first argument, with
        // /q/swagger-ui as the second.
        context.putValue("proxykey101", recorder.handler("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui", "/q/swagger-ui", staticWebRootConfigurations, runtimeConfig, shutdownContext));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
