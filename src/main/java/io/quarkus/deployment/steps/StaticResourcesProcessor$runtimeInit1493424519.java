/*
 * Starts static resource serving for the paths / and /index.html and stores the result under
 * proxykey297. It runs after the RESTEasy boot and before the router is initialized.
 */
package io.quarkus.deployment.steps;

public class StaticResourcesProcessor$runtimeInit1493424519 implements io.quarkus.runtime.StartupTask {

    public StaticResourcesProcessor$runtimeInit1493424519() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // A HashSet keeps each path once and gives them no order.
        java.util.HashSet paths = new java.util.HashSet();
        paths.add("/");
        paths.add("/index.html");
        context.putValue("proxykey297", new io.quarkus.vertx.http.runtime.StaticResourcesRecorder().start(paths));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
