/*
 * Configures Vert.x and then starts it at startup. configureVertx receives the supplier under
 * proxykey67, empty consumer and codec maps, NORMAL launch mode and the shutdown context;
 * forceStart's result is then stored under proxykey261 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        VertxRecorder recorder = new VertxRecorder();

        // Both maps stay empty, so configureVertx gets no message consumer configurations and no
        // codecs.
        HashMap messageConsumerConfigurations = new HashMap<>();
        HashMap codecByClass = new HashMap<>();
        recorder.configureVertx((Supplier) context.getValue("proxykey67"), messageConsumerConfigurations, LaunchMode.valueOf("NORMAL"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), codecByClass);

        // Runs after configureVertx and reads the same proxykey67 supplier.
        context.putValue("proxykey261", recorder.forceStart((Supplier) context.getValue("proxykey67")));
    }
}
