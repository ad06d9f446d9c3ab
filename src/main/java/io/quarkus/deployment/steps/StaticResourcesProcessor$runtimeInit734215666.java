/*
 * Starts the static resource handler at runtime init with a fixed set of known request paths.
 * deploy_0 builds a recorder from the runtime HTTP configuration and the build-time HTTP
 * configuration, and collects every listed path into a HashSet. It then stores the value returned
 * by start under proxykey298 for later tasks. The set covers the root page and front-end files,
 * and the pages and assets of the OpenAPI UI and the health UI.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

public class StaticResourcesProcessor$runtimeInit734215666 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxyArguments) {
        StaticResourcesRecorder recorder = new StaticResourcesRecorder(new RuntimeValue<>(Config.HttpConfiguration),
                Config.HttpBuildTimeConfig);
        // Every entry begins with a slash and is matched as written. Directory paths such as "/",
        // "/openapi-ui/", "/health-ui/" and "/template/" are listed both with a trailing slash and
        // with index.html. A HashSet keeps no order and holds each path once, so a repeated entry
        // has no effect.
        HashSet<Object> knownPaths = new HashSet<>();
        knownPaths.add("/openapi-ui/swagger-ui-bundle.js");
        knownPaths.add("/openapi-ui/theme-monokai.css");
        knownPaths.add("/openapi-ui/swagger-ui-bundle.js.map");
        knownPaths.add("/logo.svg");
        knownPaths.add("/openapi-ui/logo.png");
        knownPaths.add("/openapi-ui/style.css");
        knownPaths.add("/openapi-ui/theme-muted.css");
        knownPaths.add("/iceberg.png");
        knownPaths.add("/static/js/main.8972acef.js");
        knownPaths.add("/logo512.png");
        knownPaths.add("/openapi-ui/theme-material.css");
        knownPaths.add("/manifest.json");
        knownPaths.add("/spinner.gif");
        knownPaths.add("/openapi-ui/swagger-ui-standalone-preset.js");
        knownPaths.add("/template/index.html");
        knownPaths.add("/health-ui/favicon.ico");
        knownPaths.add("/openapi-ui/swagger-ui.css");
        knownPaths.add("/asset-manifest.json");
        knownPaths.add("/openapi-ui/index.html");
        knownPaths.add("/health-ui/");
        knownPaths.add("/health-ui/index.html");
        knownPaths.add("/favicon.ico");
        knownPaths.add("/logo192.png");
        knownPaths.add("/static/css/main.3d9a3219.css");
        knownPaths.add("/static/js/main.8972acef.js.LICENSE.txt");
        knownPaths.add("/health-ui/settings.png");
        knownPaths.add("/health-ui/logo.png");
        knownPaths.add("/openapi-ui/theme-feeling-blue.css");
        knownPaths.add("/openapi-ui/swagger-ui.css.map");
        knownPaths.add("/delta.png");
        knownPaths.add("/health-ui/healthui.js");
        knownPaths.add("/health-ui/bootstrap.min.css");
        knownPaths.add("/openapi-ui/");
        knownPaths.add("/");
        knownPaths.add("/openapi-ui/theme-newspaper.css");
        knownPaths.add("/health-ui/jquery.min.js");
        knownPaths.add("/openapi-ui/theme-outline.css");
        knownPaths.add("/openapi-ui/oauth2-redirect.html");
        knownPaths.add("/openapi-ui/favicon.ico");
        knownPaths.add("/health-ui/style.css");
        knownPaths.add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        knownPaths.add("/health-ui/refresh.png");
        knownPaths.add("/index.html");
        knownPaths.add("/robots.txt");
        knownPaths.add("/health-ui/bootstrap.min.js");
        knownPaths.add("/template/");
        knownPaths.add("/openapi-ui/theme-flattop.css");
        knownPaths.add("/branchIcon.svg");
        // start receives the finished set, so every path must be added before this call. The raw
        // Set cast passes the set of Objects where a typed Set is expected.
        startupContext.putValue("proxykey298", recorder.start((Set) knownPaths));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
