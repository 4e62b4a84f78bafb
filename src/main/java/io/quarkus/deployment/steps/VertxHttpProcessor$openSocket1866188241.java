/*
 * Starts the HTTP server at startup. It passes two suppliers and the shutdown context from the
 * StartupContext, together with fixed mode and flag values, to startServer on a recorder built
 * from the HTTP config. Any Throwable raised on the way, checked or not, is rethrown unchanged
 * through rethrow$, so deploy_0 needs no throws clause.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        try {
            HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
            HttpConfiguration httpConfiguration = Config.HttpConfiguration;
            RuntimeValue httpConfigurationValue = new RuntimeValue<>(httpConfiguration);
            VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, httpConfigurationValue);

            // Passed empty, so startServer receives no websocket subprotocols.
            ArrayList websocketSubProtocols = new ArrayList<>();
            // The shutdown context is looked up under its class name instead of a proxykey.
            recorder.startServer((Supplier) context.getValue("proxykey67"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.valueOf("NORMAL"), false, true, (Supplier) context.getValue("proxykey42"), websocketSubProtocols, false);
        } catch (Throwable undeclared) {
            // rethrow$ never returns normally; the throw keyword only lets the compiler see that
            // the catch block cannot complete.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it (sneaky throw)
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        // Because T is erased, this cast is not checked at runtime, so the original throwable
        // propagates as it is, without a ClassCastException and without being wrapped.
        throw (T) throwable;
    }
}
