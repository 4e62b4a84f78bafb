/*
 * Completes the HTTP router setup at startup. It builds a recorder from the HTTP build-time and
 * runtime config and stores a graceful-shutdown handler in the context. It then mounts the router
 * stored under proxykey295 together with the one under proxykey100 at "/q/", and passes four
 * prioritized filters plus shared context values to finalizeRouter. It reads proxykey100 and
 * proxykey101, put by the preinitializeRouter task, and proxykey295, put by the initializeRouter
 * task, so both of those tasks must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is set before deploy_0, so it is already in place while the recorder calls
        // below run.
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Returns a zero-length array; deploy_0 takes all its inputs from the context and Config
     * rather than from this array.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue<>(httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, httpConfigurationValue);

        // Stored under proxykey299 before finalizeRouter is called, because finalizeRouter reads
        // it back from the context below as its GracefulShutdownFilter argument.
        context.putValue("proxykey299", recorder.createGracefulShutdownHandler());

        // The main router from preinitializeRouter (proxykey100) is passed first and the framework
        // router from initializeRouter (proxykey295) second, together with the "/q/" path.
        recorder.mountFrameworkRouter((RuntimeValue) context.getValue("proxykey100"), (RuntimeValue) context.getValue("proxykey295"), "/q/");

        // Capacity 4 matches the four filters added below. Each filter wraps a Handler from the
        // context with a priority of 300, 200, 100 and 100, so the last two share a priority.
        ArrayList filters = new ArrayList<>(4);

        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        corsFilter.setHandler((Handler) context.getValue("proxykey36"));
        corsFilter.setPriority(300);
        filters.add(corsFilter);

        Filters.SimpleFilter authenticationFilter = new Filters.SimpleFilter();
        authenticationFilter.setHandler((Handler) context.getValue("proxykey50"));
        authenticationFilter.setPriority(200);
        filters.add(authenticationFilter);

        Filters.SimpleFilter permissionCheckFilter = new Filters.SimpleFilter();
        permissionCheckFilter.setHandler((Handler) context.getValue("proxykey51"));
        permissionCheckFilter.setPriority(100);
        filters.add(permissionCheckFilter);

        Filters.SimpleFilter uiRoutingFilter = new Filters.SimpleFilter();
        uiRoutingFilter.setHandler((Handler) context.getValue("proxykey278"));
        uiRoutingFilter.setPriority(100);
        filters.add(uiRoutingFilter);

        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig;
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        // The routers are passed again from proxykey100 and proxykey101, and the executor comes
        // from proxykey62. Optional.empty(), null, "/" and false are fixed inputs.
        // LaunchMode.valueOf throws IllegalArgumentException if "NORMAL" named no constant.
        recorder.finalizeRouter((BeanContainer) context.getValue("proxykey283"), (Consumer) context.getValue("proxykey297"), filters, (Supplier) context.getValue("proxykey67"), liveReloadConfig, Optional.empty(), (RuntimeValue) context.getValue("proxykey100"), (RuntimeValue) context.getValue("proxykey101"), "/", LaunchMode.valueOf("NORMAL"), false, null, (GracefulShutdownFilter) context.getValue("proxykey299"), shutdownConfig, (Executor) context.getValue("proxykey62"));
    }
}
