/*
 * Creates the Vert.x thread factory for the NORMAL launch mode and stores it in the startup
 * context under proxykey48 for tasks that run afterwards. It reads nothing from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        final Object[] params = $quarkus$createArray();
        deploy_0(context, params);

    }
    public void deploy_0(final StartupContext context, final Object[] params) {
        final VertxCoreRecorder recorder = new VertxCoreRecorder();

        // The launch mode is fixed by name here rather than read from the context or the config.
        final Object threadFactory = recorder.createThreadFactory(Enum.valueOf(LaunchMode.class, "NORMAL"));
        context.putValue("proxykey48", threadFactory);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
