/*
 * Builds the RESTEasy Vert.x request handler from the supplier at proxykey67 and the executor at
 * proxykey62, and stores it under proxykey293. It then starts the recorder with the
 * ShutdownContext.
 */
package io.quarkus.deployment.steps;

public class ResteasyStandaloneBuildStep$boot1866225954 implements io.quarkus.runtime.StartupTask {

    public ResteasyStandaloneBuildStep$boot1866225954() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder recorder = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration));
        io.quarkus.resteasy.runtime.ResteasyVertxConfig config = new io.quarkus.resteasy.runtime.ResteasyVertxConfig();
        // The buffer size is set before vertxRequestHandler receives the config, so the handler is
        // built with it.
        config.responseBufferSize = 8191;
        // ThreadPoolSetup$createExecutor stores proxykey62 as an ExecutorService. That interface
        // extends Executor, so the cast here and the ExecutorService casts elsewhere both succeed
        // on the same object.
        context.putValue("proxykey293", recorder.vertxRequestHandler((java.util.function.Supplier) context.getValue("proxykey67"), (java.util.concurrent.Executor) context.getValue("proxykey62"), config));
        // start is called only after the handler is in the context. Its false flag is fixed here.
        recorder.start(((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
