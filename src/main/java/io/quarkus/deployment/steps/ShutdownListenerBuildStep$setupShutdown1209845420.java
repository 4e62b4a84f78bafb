/*
 * Puts the listener stored under proxykey299 into a one-element list and gives it to a
 * ShutdownRecorder built with ShutdownConfig. It runs late in doStart, after the router is
 * finalized.
 */
package io.quarkus.deployment.steps;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements io.quarkus.runtime.StartupTask {

    public ShutdownListenerBuildStep$setupShutdown1209845420() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        java.util.ArrayList listeners = new java.util.ArrayList(1);
        listeners.add(context.getValue("proxykey299"));
        // The recorder is created just for this call, and the list it receives holds exactly one
        // listener.
        new io.quarkus.runtime.shutdown.ShutdownRecorder(io.quarkus.runtime.generated.Config.ShutdownConfig).setListeners(listeners);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
