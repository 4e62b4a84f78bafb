/*
 * Calls VertxMeterBinderRecorder.configureBinderAdapter at run time, after
 * MicrometerProcessor$configureRegistry in doStart. It neither reads nor writes context values.
 */
package io.quarkus.deployment.steps;

public class VertxBinderProcessor$setVertxConfig325991315 implements io.quarkus.runtime.StartupTask {

    public VertxBinderProcessor$setVertxConfig325991315() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.setVertxConfig");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        new io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder().configureBinderAdapter();
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
