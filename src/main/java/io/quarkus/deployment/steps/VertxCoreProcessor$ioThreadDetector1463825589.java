/*
 * Obtains the I/O thread detector from VertxCoreRecorder and stores it under proxykey53. It needs
 * no value from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        final Object[] params = $quarkus$createArray();
        deploy_0(context, params);

    }
    public void deploy_0(final StartupContext context, final Object[] params) {
        // Each task creates its own recorder, so no recorder instance is shared with the other
        // VertxCoreProcessor tasks.
        final VertxCoreRecorder recorder = new VertxCoreRecorder();

        final Object detector = recorder.detector();
        context.putValue("proxykey53", detector);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
