package org.projectnessie.server.filters;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.vertx.web.RouteFilter;
import io.vertx.core.http.HttpMethod;
import io.vertx.ext.web.RoutingContext;

/**
 * Sends a deep link into the web UI, such as {@code /some/page}, to the UI's entry page while the address stays; the
 * REST API, the framework paths and existing static files pass through.
 */
@ApplicationScoped
public class SinglePageAppRoutingFilter {

    private static final String STATIC_RESOURCES = "META-INF/resources";

    @RouteFilter(100)
    void rerouteUiPaths(RoutingContext context) {
        String path = context.normalizedPath();
        HttpMethod method = context.request().method();
        if ((method == HttpMethod.GET || method == HttpMethod.HEAD) && !path.startsWith("/api/")
                && !path.startsWith("/q/") && !isStaticResource(path)) {
            context.reroute("/");
        } else {
            context.next();
        }
    }

    private static boolean isStaticResource(String path) {
        return Thread.currentThread().getContextClassLoader().getResource(STATIC_RESOURCES + path) != null;
    }
}
