/*
 * Creates the framework router and registers routes on it at startup: metrics, Swagger UI, OpenAPI
 * and health paths go on the framework router, and two /api/v1 paths go on the main router.
 * deploy_0 first stores the result of initializeRouter under "proxykey295" and then reads it back
 * for each route, so that putValue must stay first. The main router under "proxykey95" and the
 * Vert.x supplier under "proxykey66" must already have been stored by earlier steps such as
 * preinitializeRouter. Each registration builds a BasicRoute with a path and optionally a
 * customizer or order, then calls addRoute with a router, the route, a handler and a HandlerType.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Synthetic step
 */
public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig,
                new RuntimeValue<>(httpConfiguration));

        // initializeRouter is called with the same supplier that preinitializeRouter uses, but the
        // router it returns is kept separately under "proxykey295". finalizeRouter later passes it
        // to mountFrameworkRouter together with the main router.
        context.putValue("proxykey295",
                recorder.initializeRouter((Supplier) context.getValue("proxykey66")));
        // Each route reaches addRoute through a raw cast to Function, so BasicRoute must implement
        // Function or the cast throws ClassCastException at startup.
        BasicRoute route = new BasicRoute();
        route.setPath("/metrics");
        // The customizer comes from "proxykey64" and is cast to Consumer. Routes without
        // setCustomizer, such as the Swagger UI, OpenAPI and health routes below, keep the
        // BasicRoute default.
        route.setCustomizer(
                ((Consumer) context.getValue("proxykey64")));
        Object frameworkRouterMetrics =
                context.getValue("proxykey295");
        // This handler is registered as BLOCKING, while the second /metrics registration below
        // uses NORMAL.
        Object metricsHandler = context.getValue("proxykey76");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterMetrics,
                (Function) route,
                (Handler) metricsHandler, HandlerType.BLOCKING);
        BasicRoute route_wildcard = new BasicRoute();
        route_wildcard.setPath("/metrics/*");
        route_wildcard.setCustomizer(
                ((Consumer) context.getValue("proxykey82")));
        Object frameworkRouterMetricsWildcard =
                context.getValue("proxykey295");
        Object metricsWildcardHandler = context.getValue("proxykey83");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterMetricsWildcard,
                (Function) route_wildcard,
                (Handler) metricsWildcardHandler, HandlerType.BLOCKING);
        BasicRoute routeC = new BasicRoute();
        routeC.setPath("/metrics");
        routeC.setCustomizer(
                ((Consumer) context.getValue("proxykey84")));
        Object frameworkRouterFallback =
                context.getValue("proxykey295");
        Object fallbackHandler = context.getValue("proxykey86");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterFallback,
                (Function) routeC,
                (Handler) fallbackHandler, HandlerType.NORMAL);
        BasicRoute routeCWildcard = new BasicRoute();
        routeCWildcard.setPath("/metrics/*");
        routeCWildcard.setCustomizer(
                ((Consumer) context.getValue("proxykey87")));
        Object frameworkRouterFallbackWildcard =
                context.getValue("proxykey295");
        Object fallbackWildcardHandler = context.getValue("proxykey88");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterFallbackWildcard,
                (Function) routeCWildcard,
                (Handler) fallbackWildcardHandler, HandlerType.NORMAL);
        // Both Swagger UI routes share the handler stored under "proxykey101". "/swagger-ui*" has
        // no slash before the star, so it also covers paths such as /swagger-ui/index.html.
        BasicRoute route1 = new BasicRoute();
        route1.setPath("/swagger-ui");
        Object frameworkRouterSwaggerUi =
                context.getValue("proxykey295");
        Object swaggerUIHandler = context.getValue("proxykey101");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterSwaggerUi,
                (Function) route1,
                (Handler) swaggerUIHandler, HandlerType.NORMAL);
        BasicRoute route2 = new BasicRoute();
        route2.setPath("/swagger-ui*");
        Object frameworkRouterSwaggerUiWildcard =
                context.getValue("proxykey295");
        Object swaggerUIHandlerSwagger =
                context.getValue("proxykey101");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterSwaggerUiWildcard,
                (Function) route2,
                (Handler) swaggerUIHandlerSwagger, HandlerType.NORMAL);
        // All four OpenAPI paths use the handler under "proxykey108". Only /openapi is registered
        // as BLOCKING; /openapi.json, /openapi.yaml and /openapi.yml use NORMAL.
        BasicRoute route_openapi = new BasicRoute();
        route_openapi.setPath("/openapi");
        Object frameworkRouterOpenApi =
                context.getValue("proxykey295");
        Object openApiHandler = context.getValue("proxykey108");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterOpenApi,
                (Function) route_openapi,
                (Handler) openApiHandler, HandlerType.BLOCKING);
        BasicRoute route_json = new BasicRoute();
        route_json.setPath("/openapi.json");
        Object frameworkRouterOpenApiJson =
                context.getValue("proxykey295");
        Object openApiHandlerJson =
                context.getValue("proxykey108");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterOpenApiJson,
                (Function) route_json,
                (Handler) openApiHandlerJson, HandlerType.NORMAL);
        BasicRoute route_yaml = new BasicRoute();
        route_yaml.setPath("/openapi.yaml");
        Object frameworkRouterOpenApiYaml =
                context.getValue("proxykey295");
        Object openApiHandlerYaml = context.getValue("proxykey108");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterOpenApiYaml,
                (Function) route_yaml,
                (Handler) openApiHandlerYaml, HandlerType.NORMAL);
        BasicRoute route_yml = new BasicRoute();
        route_yml.setPath("/openapi.yml");
        Object frameworkRouterOpenApiYml =
                context.getValue("proxykey295");
        Object openApiHandlerYml = context.getValue("proxykey108");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterOpenApiYml,
                (Function) route_yml,
                (Handler) openApiHandlerYml, HandlerType.NORMAL);
        // Each health route gets its own newly constructed SmallRye handler rather than one from
        // the context, and all six are registered as BLOCKING.
        BasicRoute route3 = new BasicRoute();
        route3.setPath("/health");
        SmallRyeHealthHandler handler3 = new SmallRyeHealthHandler();
        Object frameworkRouterHealth =
                context.getValue("proxykey295");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterHealth,
                (Function) route3,
                (Handler) handler3, HandlerType.BLOCKING);
        BasicRoute routeL = new BasicRoute();
        routeL.setPath("/health/live");
        SmallRyeLivenessHandler handlerL = new SmallRyeLivenessHandler();
        Object frameworkRouterLive =
                context.getValue("proxykey295");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterLive,
                (Function) routeL,
                (Handler) handlerL, HandlerType.BLOCKING);
        BasicRoute routeR = new BasicRoute();
        routeR.setPath("/health/ready");
        SmallRyeReadinessHandler handlerR = new SmallRyeReadinessHandler();
        Object frameworkRouterReady =
                context.getValue("proxykey295");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterReady,
                (Function) routeR,
                (Handler) handlerR, HandlerType.BLOCKING);
        BasicRoute routeG = new BasicRoute();
        routeG.setPath("/health/group");
        SmallRyeHealthGroupHandler handlerG = new SmallRyeHealthGroupHandler();
        Object frameworkRouterGroup =
                context.getValue("proxykey295");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterGroup,
                (Function) routeG,
                (Handler) handlerG, HandlerType.BLOCKING);
        BasicRoute routeW = new BasicRoute();
        routeW.setPath("/health/well");
        SmallRyeWellnessHandler handlerW = new SmallRyeWellnessHandler();
        Object frameworkRouterWell =
                context.getValue("proxykey295");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterWell,
                (Function) routeW,
                (Handler) handlerW, HandlerType.BLOCKING);
        BasicRoute routeS = new BasicRoute();
        routeS.setPath("/health/started");
        SmallRyeStartupHandler handlerS = new SmallRyeStartupHandler();
        Object frameworkRouterStarted =
                context.getValue("proxykey295");
        recorder.addRoute(
                (RuntimeValue) frameworkRouterStarted,
                (Function) routeS,
                (Handler) handlerS, HandlerType.BLOCKING);
        // Both /api/v1 routes get order 20500 and the handler stored under "proxykey293". They go
        // on the main router from "proxykey95" instead of the framework router.
        BasicRoute routeA = new BasicRoute();
        routeA.setPath("/api/v1/");
        routeA.setOrder(20500);
        Object mainRouterApi = context.getValue("proxykey95");
        Object restEasyHandler = context.getValue("proxykey293");
        recorder.addRoute(
                (RuntimeValue) mainRouterApi,
                (Function) routeA,
                (Handler) restEasyHandler, HandlerType.NORMAL);
        // The wildcard form covers paths below /api/v1/, which the exact path "/api/v1/" does not
        // match.
        BasicRoute routeAB = new BasicRoute();
        routeAB.setPath("/api/v1/*");
        routeAB.setOrder(20500);
        Object mainRouterApiWildcard = context.getValue("proxykey95");
        Object restEasyHandlerWildcard = context.getValue("proxykey293");
        recorder.addRoute(
                (RuntimeValue) mainRouterApiWildcard,
                (Function) routeAB,
                (Handler) restEasyHandlerWildcard, HandlerType.NORMAL);
    }

    /**
     * Returns a new zero-length array, which deploy passes as parameters.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
