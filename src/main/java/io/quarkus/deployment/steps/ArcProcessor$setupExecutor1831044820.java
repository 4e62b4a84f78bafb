/*
 * Passes the executor stored under proxykey62 to ArcRecorder.initExecutor when the application
 * starts. ApplicationImpl.doStart runs this task right after ThreadPoolSetup$createExecutor, which
 * stores that key.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$setupExecutor1831044820 implements io.quarkus.runtime.StartupTask {

    public ArcProcessor$setupExecutor1831044820() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // The value is cast to ExecutorService. ThreadPoolSetup$createExecutor must already have
        // stored it, so this task cannot move ahead of that one.
        new io.quarkus.arc.runtime.ArcRecorder().initExecutor((java.util.concurrent.ExecutorService) context.getValue("proxykey62"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
