/*
 * Creates the Sentry log handler from the runtime Sentry configuration and stores it in the
 * startup context under proxykey29, where later tasks can read it. deploy records the step name
 * and then calls deploy_0, which does this single step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.logging.sentry.SentryHandlerValueFactory;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class SentryProcessor$addSentryLogHandler1613402751 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SentryProcessor.addSentryLogHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxyArguments) {
        startupContext.putValue("proxykey29", new SentryHandlerValueFactory().create(Config.SentryConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
