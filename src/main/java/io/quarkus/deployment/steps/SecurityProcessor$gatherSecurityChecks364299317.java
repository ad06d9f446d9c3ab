/*
 * Builds the table of security checks for the four built-in security interceptors. deploy_0 first
 * creates eight checks, two each of roles-allowed, permit-all, authenticated and deny-all, and
 * stores each in the startup context under its own key. It then creates a builder and stores that
 * too. Every addMethod call looks up the builder and one check again by key, and binds one
 * interceptor method, named by class, method name and parameter type names, to that check. create
 * comes last, once all eight methods are bound.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxyArguments) {
        SecurityCheckRecorder recorder = new SecurityCheckRecorder();
        // Each interceptor gets two separate check objects, one for its constructor and one for
        // its intercept method. For example, proxykey118 goes to the RolesAllowedInterceptor
        // constructor and proxykey120 to its intercept method, so the two never share an instance.
        startupContext.putValue("proxykey118", recorder.rolesAllowed(new String[] { "" }));
        startupContext.putValue("proxykey120", recorder.rolesAllowed(new String[] { "" }));
        startupContext.putValue("proxykey121", recorder.permitAll());
        startupContext.putValue("proxykey122", recorder.permitAll());
        startupContext.putValue("proxykey124", recorder.authenticated());
        startupContext.putValue("proxykey125", recorder.authenticated());
        startupContext.putValue("proxykey126", recorder.denyAll());
        startupContext.putValue("proxykey127", recorder.denyAll());
        // The builder is stored under proxykey129 before any addMethod call, because each of those
        // calls fetches it back by that key.
        startupContext.putValue("proxykey129", recorder.newBuilder());
        // Constructors are identified by the JVM name "<init>" with an empty parameter list. The
        // intercept methods are identified by a single javax.interceptor.InvocationContext
        // parameter.
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey129"),
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", new String[0],
                (SecurityCheck) startupContext.getValue("proxykey126"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey129"),
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                (SecurityCheck) startupContext.getValue("proxykey127"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey129"),
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", new String[0],
                (SecurityCheck) startupContext.getValue("proxykey124"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey129"),
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                (SecurityCheck) startupContext.getValue("proxykey125"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey129"),
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", new String[0],
                (SecurityCheck) startupContext.getValue("proxykey118"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey129"),
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                (SecurityCheck) startupContext.getValue("proxykey120"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey129"),
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", new String[0],
                (SecurityCheck) startupContext.getValue("proxykey121"));
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey129"),
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                (SecurityCheck) startupContext.getValue("proxykey122"));
        // create runs only after all eight addMethod calls have bound their checks to the builder
        // stored under proxykey129.
        recorder.create((RuntimeValue) startupContext.getValue("proxykey129"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
