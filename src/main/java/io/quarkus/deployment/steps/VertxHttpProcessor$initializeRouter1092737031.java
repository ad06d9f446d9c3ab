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
        Object recorder = new VertxHttpRecorder(httpBuildTimeConfig,
                new RuntimeValue<>(httpConfiguration));

        // Builds a second router, kept apart from the main one in "proxykey95". Every route below
        // up to the health group is added to it, and finalizeRouter mounts it under "/q/".
        context.putValue("proxykey295",
                ((VertxHttpRecorder) recorder).initializeRouter((Supplier) context.getValue("proxykey66")));
        BasicRoute route = new BasicRoute();
        route.setPath("/metrics");
        route.setCustomizer(
                ((Consumer) context.getValue("proxykey64")));
        Object mutinyRouterMutinyRouter =
                context.getValue("proxykey295");
        Object metricsHandler = context.getValue("proxykey76");
        // valueOf throws IllegalArgumentException if the name matches no HandlerType constant, so
        // these names must match exactly.
        Object handlerType = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouter,
                (Function) route,
                (Handler) metricsHandler, (HandlerType) handlerType);
        BasicRoute route_wildcard = new BasicRoute();
        route_wildcard.setPath("/metrics/*");
        route_wildcard.setCustomizer(
                ((Consumer) context.getValue("proxykey82")));
        Object mutinyRouterMutinyRouterB =
                context.getValue("proxykey295");
        Object metricsWildCardTF = context.getValue("proxykey83");
        Object handlerTypeB = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouterB,
                (Function) route_wildcard,
                (Handler) metricsWildCardTF, (HandlerType) handlerTypeB);
        // The second pair for "/metrics" uses different handlers and NORMAL instead of BLOCKING.
        // Both pairs stay registered on the same router.
        BasicRoute routeC = new BasicRoute();
        routeC.setPath("/metrics");
        routeC.setCustomizer(
                ((Consumer) context.getValue("proxykey84")));
        Object mutinyRouterMutinyRouterC =
                context.getValue("proxykey295");
        Object noneTF = context.getValue("proxykey86");
        Object handlerTypeC = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouterC,
                (Function) routeC,
                (Handler) noneTF, (HandlerType) handlerTypeC);
        BasicRoute routeCWildcard = new BasicRoute();
        routeCWildcard.setPath("/metrics/*");
        routeCWildcard.setCustomizer(
                ((Consumer) context.getValue("proxykey87")));
        Object mutinyRouterMutinyRouterCWildcard =
                context.getValue("proxykey295");
        Object noneTFCWildcard = context.getValue("proxykey88");
        Object handlerTypeCWildcard = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouterCWildcard,
                (Function) routeCWildcard,
                (Handler) noneTFCWildcard, (HandlerType) handlerTypeCWildcard);
        // "/swagger-ui" and "/swagger-ui*" share the handler in "proxykey101". The second pattern
        // has no slash before the star.
        BasicRoute route1 = new BasicRoute();
        route1.setPath("/swagger-ui");
        Object mutinyRouterMutinyRouterA =
                context.getValue("proxykey295");
        Object swaggerUIHandler = context.getValue("proxykey101");
        Object handlerTypeA = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouterA,
                (Function) route1,
                (Handler) swaggerUIHandler, (HandlerType) handlerTypeA);
        BasicRoute route2 = new BasicRoute();
        route2.setPath("/swagger-ui*");
        Object mutinyRouterMutinyRouterSwagger =
                context.getValue("proxykey295");
        Object swaggerUIHandlerSwagger =
                context.getValue("proxykey101");
        Object handlerTypeSwagger = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouterSwagger,
                (Function) route2,
                (Handler) swaggerUIHandlerSwagger, (HandlerType) handlerTypeSwagger);
        // All four OpenAPI paths share the handler in "proxykey108". Only the bare "/openapi" is
        // BLOCKING, while the suffixed forms are NORMAL.
        BasicRoute route_openapi = new BasicRoute();
        route_openapi.setPath("/openapi");
        Object mutinyRouterMutinyRouterOpenAPI =
                context.getValue("proxykey295");
        Object openApiHandler = context.getValue("proxykey108");
        Object handlerTypeOpenAPI = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouterOpenAPI,
                (Function) route_openapi,
                (Handler) openApiHandler, (HandlerType) handlerTypeOpenAPI);
        BasicRoute route_json = new BasicRoute();
        route_json.setPath("/openapi.json");
        Object mutinyRouterMutinyRouterJSON =
                context.getValue("proxykey295");
        Object openApiHandlerJson =
                context.getValue("proxykey108");
        Object handlerTypeJSON = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouterJSON,
                (Function) route_json,
                (Handler) openApiHandlerJson, (HandlerType) handlerTypeJSON);
        BasicRoute route_yaml = new BasicRoute();
        route_yaml.setPath("/openapi.yaml");
        Object mutinyRouterMutinyRouterYaml =
                context.getValue("proxykey295");
        Object openApiHandlerYaml = context.getValue("proxykey108");
        Object handlerTypeYaml = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouterYaml,
                (Function) route_yaml,
                (Handler) openApiHandlerYaml, (HandlerType) handlerTypeYaml);
        BasicRoute route_yml = new BasicRoute();
        route_yml.setPath("/openapi.yml");
        Object mutinyRouterMutinyRouterYml =
                context.getValue("proxykey295");
        Object openApiHandlerYml = context.getValue("proxykey108");
        Object handlerTypeYml = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouterYml,
                (Function) route_yml,
                (Handler) openApiHandlerYml, (HandlerType) handlerTypeYml);
        // The health handlers are constructed here rather than taken from the context, and each
        // route gets its own instance. All of them run as BLOCKING.
        BasicRoute route3 = new BasicRoute();
        route3.setPath("/health");
        SmallRyeHealthHandler handler3 = new SmallRyeHealthHandler();
        Object runtimeValueH =
                context.getValue("proxykey295");
        Object handlerTypeH = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) runtimeValueH,
                (Function) route3,
                (Handler) handler3, (HandlerType) handlerTypeH);
        BasicRoute routeL = new BasicRoute();
        routeL.setPath("/health/live");
        SmallRyeLivenessHandler handlerL = new SmallRyeLivenessHandler();
        Object runtimeValueHL =
                context.getValue("proxykey295");
        Object handlerTypeA45 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) runtimeValueHL,
                (Function) routeL,
                (Handler) handlerL, (HandlerType) handlerTypeA45);
        BasicRoute routeR = new BasicRoute();
        routeR.setPath("/health/ready");
        SmallRyeReadinessHandler handlerR = new SmallRyeReadinessHandler();
        Object runtimeValueHR =
                context.getValue("proxykey295");
        Object handlerTypeA48 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) runtimeValueHR,
                (Function) routeR,
                (Handler) handlerR, (HandlerType) handlerTypeA48);
        BasicRoute routeG = new BasicRoute();
        routeG.setPath("/health/group");
        SmallRyeHealthGroupHandler handlerG = new SmallRyeHealthGroupHandler();
        Object runtimeValueHG =
                context.getValue("proxykey295");
        Object handlerTypeA51 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) runtimeValueHG,
                (Function) routeG,
                (Handler) handlerG, (HandlerType) handlerTypeA51);
        BasicRoute routeW = new BasicRoute();
        routeW.setPath("/health/well");
        SmallRyeWellnessHandler handlerW = new SmallRyeWellnessHandler();
        Object runtimeValueHW =
                context.getValue("proxykey295");
        Object handlerTypeA54 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) runtimeValueHW,
                (Function) routeW,
                (Handler) handlerW, (HandlerType) handlerTypeA54);
        BasicRoute routeS = new BasicRoute();
        routeS.setPath("/health/started");
        SmallRyeStartupHandler handlerS = new SmallRyeStartupHandler();
        Object runtimeValueHS =
                context.getValue("proxykey295");
        Object handlerTypeA57 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) runtimeValueHS,
                (Function) routeS,
                (Handler) handlerS, (HandlerType) handlerTypeA57);
        // This route and the next go on the main router, not the "/q/" one. They are the only
        // routes here with an explicit order, 20500, and they share the handler in "proxykey293".
        BasicRoute routeA = new BasicRoute();
        routeA.setPath("/api/v1/");
        routeA.setOrder(20500);
        Object mutinyRouterMutinyRouterAB = context.getValue("proxykey95");
        Object restEasyHandler = context.getValue("proxykey293");
        Object handlerTypeAB = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouterAB,
                (Function) routeA,
                (Handler) restEasyHandler, (HandlerType) handlerTypeAB);
        // The wildcard companion of "/api/v1/", registered with the same order and handler so that
        // subpaths reach it too.
        BasicRoute routeAB = new BasicRoute();
        routeAB.setPath("/api/v1/*");
        routeAB.setOrder(20500);
        Object mutinyRouterMutinyRouterABL = context.getValue("proxykey95");
        Object restEasyHandlerWildcard = context.getValue("proxykey293");
        Object handlerTypeABL = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) recorder).addRoute(
                (RuntimeValue) mutinyRouterMutinyRouterABL,
                (Function) routeAB,
                (Handler) restEasyHandlerWildcard, (HandlerType) handlerTypeABL);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
