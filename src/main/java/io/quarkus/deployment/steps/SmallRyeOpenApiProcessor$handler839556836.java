/*
 * Stores two OpenAPI objects for later tasks: the auto security filter supplier under proxykey108,
 * and the handler built from OpenApiRuntimeConfig under proxykey110.
 */
package io.quarkus.deployment.steps;

public class SmallRyeOpenApiProcessor$handler839556836 implements io.quarkus.runtime.StartupTask {

    public SmallRyeOpenApiProcessor$handler839556836() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.smallrye.openapi.runtime.OpenApiRecorder recorder = new io.quarkus.smallrye.openapi.runtime.OpenApiRecorder(new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration));
        // Both values come from the same recorder instance. The filter supplier is stored first,
        // with null as its argument.
        context.putValue("proxykey108", recorder.autoSecurityFilterSupplier(null));
        context.putValue("proxykey110", recorder.handler(io.quarkus.runtime.generated.Config.OpenApiRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
