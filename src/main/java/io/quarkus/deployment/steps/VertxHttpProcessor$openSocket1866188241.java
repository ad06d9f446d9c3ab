/*
 * Starts the HTTP server at startup by calling startServer with the Vert.x supplier from
 * "proxykey66" and the shutdown context stored under the ShutdownContext class name. It also
 * passes the I/O thread supplier from "proxykey41", NORMAL launch mode, an empty websocket
 * subprotocol list and three fixed boolean flags. Any Throwable from building the recorder or
 * starting the server goes through rethrow unchanged, so checked exceptions leave deploy_0 without
 * being wrapped or declared.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Synthetic step
 */
public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        try {
            HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
            HttpConfiguration httpConfiguration = Config.HttpConfiguration;
            VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig,
                    new RuntimeValue<>(httpConfiguration));

            // A new empty ArrayList is passed as the websocket subprotocol list, so no
            // subprotocols are supplied.
            Object websocketSubProtocols = new ArrayList();
            Object vertx = context.getValue("proxykey66");
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object launchMode = LaunchMode.valueOf("NORMAL");
            Object ioThreads = context.getValue("proxykey41");
            recorder.startServer((Supplier) vertx,
                    (ShutdownContext) shutdownContext, (LaunchMode) launchMode, false, true,
                    (Supplier) ioThreads, (List) websocketSubProtocols, false);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is erased and performs no check, so the original throwable, checked or
        // not, is thrown as is. The RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) x;
    }
}
