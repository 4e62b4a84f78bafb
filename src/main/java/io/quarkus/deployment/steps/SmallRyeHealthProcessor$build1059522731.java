/*
 * Registers the ResponseProvider class with SmallRyeHealthRecorder during static init. It neither
 * reads nor writes context values.
 */
package io.quarkus.deployment.steps;

public class SmallRyeHealthProcessor$build1059522731 implements io.quarkus.runtime.StartupTask {

    public SmallRyeHealthProcessor$build1059522731() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.build");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // The class object is passed, not an instance.
        new io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder().registerHealthCheckResponseProvider(io.smallrye.health.ResponseProvider.class);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
