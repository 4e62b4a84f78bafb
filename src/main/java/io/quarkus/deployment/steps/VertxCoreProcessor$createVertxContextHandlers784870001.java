/*
 * Stores the execution context handler from VertxCoreRecorder under proxykey61. doStart runs this
 * task directly before ThreadPoolSetup$createExecutor, so the key is stored before that task reads
 * it.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$createVertxContextHandlers784870001 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$createVertxContextHandlers784870001() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        context.putValue("proxykey61", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().executionContextHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
