/*
 * Stores the Vert.x metrics options returned by VertxMeterBinderRecorder.setVertxMetricsOptions
 * under proxykey64. ApplicationImpl runs this task in static init.
 */
package io.quarkus.deployment.steps;

public class VertxBinderProcessor$build1514299033 implements io.quarkus.runtime.StartupTask {

    public VertxBinderProcessor$build1514299033() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.build");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // The recorder takes no arguments, so nothing from config or the context feeds the stored
        // value here.
        context.putValue("proxykey64", new io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder().setVertxMetricsOptions());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
