/*
 * Creates the root Micrometer meter registry at startup from MicrometerConfig and publishes it
 * under proxykey285. The two path strings "/q/" and "/" are passed to createRootRegistry as fixed
 * arguments, so the recorder receives the same values on every start.
 */
package io.quarkus.deployment.steps;

public class MicrometerProcessor$createRootRegistry1773181276 implements io.quarkus.runtime.StartupTask {

    public MicrometerProcessor$createRootRegistry1773181276() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        context.putValue("proxykey285", new io.quarkus.micrometer.runtime.MicrometerRecorder().createRootRegistry(io.quarkus.runtime.generated.Config.MicrometerConfig, "/q/", "/"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
