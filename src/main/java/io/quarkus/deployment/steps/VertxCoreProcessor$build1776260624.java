/*
 * Creates and configures the Vert.x instance at startup and publishes it, along with its event
 * loop suppliers, for later tasks. configureVertx receives the Vert.x config, the NORMAL launch
 * mode, the shutdown context, a one-element list holding the value from proxykey64, and the
 * executor service from proxykey62. The result is stored as proxykey67, and mainSupplier and
 * bossSupplier are stored as proxykey68 and proxykey69, which the runtime synthetic bean task
 * reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        final Object[] params = $quarkus$createArray();
        deploy_0(context, params);

    }
    public void deploy_0(final StartupContext context, final Object[] params) {
        final VertxCoreRecorder recorder = new VertxCoreRecorder();

        // list argument for configureVertx
        List subResult = new ArrayList(1);
        Object item = context.getValue("proxykey64");
        subResult.add(item);

        // Enum.valueOf resolves the constant by name and throws IllegalArgumentException if
        // LaunchMode has no NORMAL constant.
        final Object vertx = recorder.configureVertx(Config.VertxConfiguration, Enum.valueOf(LaunchMode.class, "NORMAL"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), subResult, (ExecutorService)context.getValue("proxykey62"));
        context.putValue("proxykey67", vertx);
        final Object mainSupplier = recorder.mainSupplier();
        context.putValue("proxykey68", mainSupplier);
        final Object bossSupplier = recorder.bossSupplier();
        context.putValue("proxykey69", bossSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
