/*
 * Completes HTTP routing at startup. It creates a graceful shutdown handler, hands the framework
 * router to the main router, wraps four handlers from the StartupContext into prioritized filters
 * and passes them to finalizeRouter with the other routing inputs. Its other inputs come from
 * context keys written by earlier steps: the main and Mutiny routers that preinitializeRouter
 * stores under "proxykey95" and "proxykey96", and the framework router that initializeRouter
 * stores under "proxykey295". Those steps must therefore run first. The only value this step
 * publishes is the shutdown handler under "proxykey300".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Synthetic step
 */
public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig,
                new RuntimeValue<>(httpConfiguration));

        // The shutdown handler is stored here before it is read back from "proxykey300" further
        // down, so moving that getValue above this line would not return this handler.
        context.putValue("proxykey300",
                recorder.createGracefulShutdownHandler());
        Object mainRouter = context.getValue("proxykey95");
        Object frameworkRouter =
                context.getValue("proxykey295");

        // Passes the main router from "proxykey95" and the framework router from "proxykey295"
        // with "/q/" as the prefix argument. Both casts are raw, so a stored value that is not a
        // RuntimeValue fails here with ClassCastException.
        recorder.mountFrameworkRouter(
                (RuntimeValue) mainRouter,
                (RuntimeValue) frameworkRouter, "/q/");
        // Exactly four filters are added below, matching the initial capacity. The permission
        // check filter and the route filter of SinglePageAppRoutingFilter both use priority 100.
        ArrayList<Object> filters =
                new ArrayList<Object>(4);
        // Each filter takes its handler from a context key and a fixed priority: 300 for
        // "proxykey15", 200 for "proxykey34", and 100 for "proxykey35" and "proxykey281". A stored
        // value that is not a Handler makes the cast throw ClassCastException, while a null passes
        // the cast.
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        Object corsHandler = context.getValue("proxykey15");
        corsFilter.setHandler(
                ((Handler) corsHandler));
        corsFilter.setPriority(300);
        filters.add(corsFilter);

        Filters.SimpleFilter authenticationFilter = new Filters.SimpleFilter();
        Object authenticationHandler = context.getValue("proxykey34");
        authenticationFilter.setHandler(((Handler) authenticationHandler));
        authenticationFilter.setPriority(200);
        filters.add(authenticationFilter);

        Filters.SimpleFilter permissionCheckFilter = new Filters.SimpleFilter();
        Object permissionCheckHandler = context.getValue("proxykey35");
        permissionCheckFilter.setHandler(((Handler) permissionCheckHandler));
        permissionCheckFilter.setPriority(100);
        filters.add(permissionCheckFilter);

        Filters.SimpleFilter routeFilter =
                new Filters.SimpleFilter();
        Object routeFilterHandler =
                context.getValue("proxykey281");
        routeFilter.setHandler(
                ((Handler) routeFilterHandler));
        routeFilter.setPriority(100);
        filters.add(routeFilter);
        // Optional.empty() fills the Optional parameter of finalizeRouter, so no value is supplied
        // for it.
        Object liveReloadConfig = Config.LiveReloadConfig;
        Object empty = Optional.empty();
        Object shutDownConfig = Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey285");
        Object defaultRouteHandler =
                context.getValue("proxykey298");
        Object vertx = context.getValue("proxykey66");
        // This rereads "proxykey95", the same value mainRouter holds above.
        Object httpRouter =
                context.getValue("proxykey95");
        Object mutinyRouter =
                context.getValue("proxykey96");
        // Launch mode is fixed to NORMAL; valueOf resolves the enum constant by its name.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object gracefulShutdownHandler = context.getValue("proxykey300");
        Object executor = context.getValue("proxykey38");
        boolean requireBodyHandler = false;
        // No extension requires a body handler, so the body handler argument is null.
        Object bodyHandler = null;
        Object httpRootPath = "/";

        recorder.finalizeRouter((BeanContainer) beanContainer,
                (Consumer) defaultRouteHandler, (List) filters,
                (Supplier) vertx, (LiveReloadConfig) liveReloadConfig, (Optional) empty,
                (RuntimeValue) httpRouter,
                (RuntimeValue) mutinyRouter, (String) httpRootPath,
                launchMode, requireBodyHandler, (Handler) bodyHandler,
                (GracefulShutdownFilter) gracefulShutdownHandler, (ShutdownConfig) shutDownConfig, (Executor) executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
