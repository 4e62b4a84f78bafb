/*
 * Creates the run-time executor from ThreadPoolConfig, the thread factory at proxykey48 and the
 * context handler at proxykey61. The executor is stored under proxykey62 for the tasks that
 * follow.
 */
package io.quarkus.deployment.steps;

public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask {

    public ThreadPoolSetup$createExecutor2117483448() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder(io.quarkus.runtime.generated.Config.ThreadPoolConfig);
        // proxykey61 comes from VertxCoreProcessor$createVertxContextHandlers, which doStart runs
        // just before this task. ArcProcessor$setupExecutor,
        // SmallRyeContextPropagationProcessor$build and ResteasyStandaloneBuildStep$boot read
        // proxykey62 afterwards.
        context.putValue("proxykey62", recorder.setupRunTime(((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), (java.util.concurrent.ThreadFactory) context.getValue("proxykey48"), (org.jboss.threads.ContextHandler) context.getValue("proxykey61")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
