package org.galrarel.server.filters;

import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;
import javax.enterprise.context.ApplicationScoped;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * With an OIDC tenant on (quarkus.oidc.tenant-enabled, read at start), requests under /api/ need
 * an authenticated identity, so that a request without a valid bearer token answers 401. The
 * permission check that the server installs runs this policy for every request.
 */
@ApplicationScoped
public class ApiAuthenticationPolicy implements HttpSecurityPolicy {

  @ConfigProperty(name = "quarkus.oidc.tenant-enabled", defaultValue = "true")
  boolean authenticationEnabled;

  @Override
  public Uni<CheckResult> checkPermission(
      RoutingContext request, Uni<SecurityIdentity> identity, AuthorizationRequestContext context) {
    if (!authenticationEnabled || !request.normalizedPath().startsWith("/api/")) {
      return Uni.createFrom().item(CheckResult.PERMIT);
    }
    return identity.map(user -> user.isAnonymous() ? CheckResult.DENY : CheckResult.PERMIT);
  }
}
