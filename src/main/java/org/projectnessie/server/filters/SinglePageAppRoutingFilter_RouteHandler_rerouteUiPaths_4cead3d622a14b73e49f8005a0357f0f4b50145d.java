package org.projectnessie.server.filters;

import io.quarkus.arc.Arc;
import io.quarkus.vertx.web.runtime.RouteHandler;
import io.vertx.ext.web.RoutingContext;

/** The route handler that {@code ReactiveRoutesProcessor$addAdditionalRoutes} creates by name for the UI filter. */
public class SinglePageAppRoutingFilter_RouteHandler_rerouteUiPaths_4cead3d622a14b73e49f8005a0357f0f4b50145d
        extends RouteHandler {

    private final SinglePageAppRoutingFilter filter = Arc.container().instance(SinglePageAppRoutingFilter.class).get();

    @Override
    public void invoke(RoutingContext context) {
        filter.rerouteUiPaths(context);
    }
}
