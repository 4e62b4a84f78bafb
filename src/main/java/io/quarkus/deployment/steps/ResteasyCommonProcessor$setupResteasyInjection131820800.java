/*
 * Initializes RESTEasy injection at startup by calling ResteasyInjectorFactoryRecorder.setup on a
 * fresh recorder. It publishes the result under proxykey288, where other tasks can read it from
 * the shared StartupContext.
 */
package io.quarkus.deployment.steps;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements io.quarkus.runtime.StartupTask {

    public ResteasyCommonProcessor$setupResteasyInjection131820800() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        context.putValue("proxykey288", new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder().setup());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
