/*
 * Configures context propagation at run time with the executor from proxykey62 and the
 * ShutdownContext. It then stores under proxykey91 a managed executor built on that same executor.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$build1300494616 implements io.quarkus.runtime.StartupTask {

    public SmallRyeContextPropagationProcessor$build1300494616() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        // configureRuntime runs before initializeManagedExecutor, and both read proxykey62.
        // ThreadPoolSetup$createExecutor stores that key earlier in doStart.
        recorder.configureRuntime((java.util.concurrent.ExecutorService) context.getValue("proxykey62"), ((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
        context.putValue("proxykey91", recorder.initializeManagedExecutor((java.util.concurrent.ExecutorService) context.getValue("proxykey62")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
