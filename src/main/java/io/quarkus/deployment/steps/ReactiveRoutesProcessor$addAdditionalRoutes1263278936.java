/*
 * Creates a Vert.x web route handler at startup and publishes it under proxykey278. The handler is
 * identified only by the fully qualified class name string passed to createHandler, so that string
 * must name the handler class exactly as it stands.
 */
package io.quarkus.deployment.steps;

public class ReactiveRoutesProcessor$addAdditionalRoutes1263278936 implements io.quarkus.runtime.StartupTask {

    public ReactiveRoutesProcessor$addAdditionalRoutes1263278936() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ReactiveRoutesProcessor.addAdditionalRoutes");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        context.putValue("proxykey278", new io.quarkus.vertx.web.runtime.VertxWebRecorder().createHandler("org.projectnessie.server.filters.SinglePageAppRoutingFilter_RouteHandler_rerouteUiPaths_4cead3d622a14b73e49f8005a0357f0f4b50145d"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
