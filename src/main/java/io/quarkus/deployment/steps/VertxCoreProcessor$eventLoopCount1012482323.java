/*
 * Computes the event loop thread count from VertxConfiguration and stores the result under
 * proxykey42 for later tasks.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$eventLoopCount1012482323 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$eventLoopCount1012482323() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // The count depends only on the config passed in; no context value is read.
        context.putValue("proxykey42", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().calculateEventLoopThreads(io.quarkus.runtime.generated.Config.VertxConfiguration));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
