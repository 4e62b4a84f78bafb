/*
 * Configures Micrometer registries from MicrometerConfig for a set that holds only the Prometheus
 * registry class, passing the ShutdownContext. It runs in doStart after
 * SyntheticBeansProcessor$initRuntime.
 */
package io.quarkus.deployment.steps;

public class MicrometerProcessor$configureRegistry2125003310 implements io.quarkus.runtime.StartupTask {

    public MicrometerProcessor$configureRegistry2125003310() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.configureRegistry");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // The set holds Class objects. Being a HashSet, it would keep one entry even if the same
        // registry class were added twice.
        java.util.HashSet registries = new java.util.HashSet();
        registries.add(io.micrometer.prometheus.PrometheusMeterRegistry.class);
        new io.quarkus.micrometer.runtime.MicrometerRecorder().configureRegistries(io.quarkus.runtime.generated.Config.MicrometerConfig, registries, ((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
