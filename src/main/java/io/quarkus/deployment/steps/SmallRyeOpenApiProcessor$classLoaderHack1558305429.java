/*
 * Calls OpenApiRecorder.classLoaderHack during static init, on a recorder built around
 * HttpConfiguration in a RuntimeValue. Nothing is read from or written to the context.
 */
package io.quarkus.deployment.steps;

public class SmallRyeOpenApiProcessor$classLoaderHack1558305429 implements io.quarkus.runtime.StartupTask {

    public SmallRyeOpenApiProcessor$classLoaderHack1558305429() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.classLoaderHack");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // The recorder exists only for this call and is dropped afterwards.
        new io.quarkus.smallrye.openapi.runtime.OpenApiRecorder(new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration)).classLoaderHack();
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
