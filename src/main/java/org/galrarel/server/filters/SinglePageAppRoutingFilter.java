package org.galrarel.server.filters;

import io.quarkus.vertx.web.RouteFilter;
import io.vertx.core.http.HttpMethod;
import io.vertx.ext.web.RoutingContext;

/** Sends GET requests for the web page's own paths (/tree/..., /content/...) to the page at /. */
public class SinglePageAppRoutingFilter {

  @RouteFilter(100)
  void rerouteUiPaths(RoutingContext context) {
    String path = context.normalizedPath();
    if (context.request().method() == HttpMethod.GET
        && (path.equals("/tree") || path.startsWith("/tree/") || path.startsWith("/content/"))) {
      context.reroute("/");
    } else {
      context.next();
    }
  }
}
