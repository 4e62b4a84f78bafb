/*
 * Calls ArcRecorder.handleLifecycleEvents with the ShutdownContext, launch mode NORMAL and false.
 * ApplicationImpl.doStart runs this task second to last, just before the socket is opened.
 */
package io.quarkus.deployment.steps;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements io.quarkus.runtime.StartupTask {

    public LifecycleEventsBuildStep$startupEvent1144526294() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // LaunchMode.valueOf resolves the enum constant by name and throws
        // IllegalArgumentException for a name that has no constant.
        new io.quarkus.arc.runtime.ArcRecorder().handleLifecycleEvents(((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
