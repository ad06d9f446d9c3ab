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
        Object recorder = new VertxHttpRecorder(httpBuildTimeConfig,
                new RuntimeValue<>(httpConfiguration));

        // Stored here and read back under the same key further down, so this put must stay ahead
        // of that read.
        context.putValue("proxykey300",
                ((VertxHttpRecorder) recorder).createGracefulShutdownHandler());
        // "proxykey95" holds the main router put by preinitializeRouter and "proxykey295" the
        // router put by initializeRouter. Both steps must run before this one. That second router
        // is attached to the main one under "/q/".
        Object mainRouter = context.getValue("proxykey95");
        Object frameworkRouter =
                context.getValue("proxykey295");

        ((VertxHttpRecorder) recorder).mountFrameworkRouter(
                (RuntimeValue) mainRouter,
                (RuntimeValue) frameworkRouter, "/q/");
        // Exactly four filters are added below, matching the initial capacity. The loco and
        // graceful shutdown filters both use priority 100.
        ArrayList<Object> simpleHandlerCustomizers =
                new ArrayList<Object>(4);
        Filters.SimpleFilter custHeaderF = new Filters.SimpleFilter();
        Object custHeaderFHandler = context.getValue("proxykey15");
        custHeaderF.setHandler(
                ((Handler) custHeaderFHandler));
        custHeaderF.setPriority(300);
        simpleHandlerCustomizers.add(custHeaderF);

        Filters.SimpleFilter cors = new Filters.SimpleFilter();
        Object corsHandler = context.getValue("proxykey34");
        cors.setHandler(((Handler) corsHandler));
        cors.setPriority(200);
        simpleHandlerCustomizers.add(cors);

        Filters.SimpleFilter loco = new Filters.SimpleFilter();
        Object locoHandler = context.getValue("proxykey35");
        loco.setHandler(((Handler) locoHandler));
        loco.setPriority(100);
        simpleHandlerCustomizers.add(loco);

        Filters.SimpleFilter gracefulShutdownFilter =
                new Filters.SimpleFilter();
        Object gracefulShutdownFilterHandler =
                context.getValue("proxykey281");
        gracefulShutdownFilter.setHandler(
                ((Handler) gracefulShutdownFilterHandler));
        gracefulShutdownFilter.setPriority(100);
        simpleHandlerCustomizers.add(gracefulShutdownFilter);
        Object launchConfig = Config.LiveReloadConfig;
        // No value is supplied for this optional argument.
        Object empty = Optional.empty();
        Object shutDownConfig = Config.ShutdownConfig;
        Object containerBeanContainer = context.getValue("proxykey285");
        Object resetBeanConfiguratorConsumer =
                context.getValue("proxykey298");
        Object runtimePartConsumerGroups = context.getValue("proxykey66");
        // Same key as mainRouter above, so finalizeRouter receives the same router that "/q/" was
        // mounted on.
        Object newRouterRoutes =
                context.getValue("proxykey95");
        Object newRouterRepresentationMutinyRouter =
                context.getValue("proxykey96");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object gracefulShutdownHandler = context.getValue("proxykey300");
        Object view = context.getValue("proxykey38");
        boolean hasJsonRPC = false;
        // The body handler argument is null here (no extension requires one), and JSON-RPC is turned off.
        Object bodyHandler = null;
        Object httpRootPath = "/";

        ((VertxHttpRecorder) recorder).finalizeRouter((BeanContainer) containerBeanContainer,
                (Consumer) resetBeanConfiguratorConsumer, (List) simpleHandlerCustomizers,
                (Supplier) runtimePartConsumerGroups, (LiveReloadConfig) launchConfig, (Optional) empty,
                (RuntimeValue) newRouterRoutes,
                (RuntimeValue) newRouterRepresentationMutinyRouter, (String) httpRootPath,
                launchMode, hasJsonRPC, (Handler) bodyHandler,
                (GracefulShutdownFilter) gracefulShutdownHandler, (ShutdownConfig) shutDownConfig, (Executor) view);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
