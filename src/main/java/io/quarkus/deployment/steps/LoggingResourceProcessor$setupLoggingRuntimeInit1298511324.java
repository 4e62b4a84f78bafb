/*
 * Sets up logging at run time from the log runtime and build-time configs. The recorder is built
 * around the console runtime config wrapped in a RuntimeValue. ApplicationImpl.doStart runs this
 * task ahead of every other runtime task.
 */
package io.quarkus.deployment.steps;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1298511324 implements io.quarkus.runtime.StartupTask {

    public LoggingResourceProcessor$setupLoggingRuntimeInit1298511324() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.runtime.logging.LoggingSetupRecorder recorder = new io.quarkus.runtime.logging.LoggingSetupRecorder(new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig));
        // The positional arguments are: both log configs, false, null, three lists, null, and
        // launch mode NORMAL. The three lists are new and empty on every start.
        recorder.initializeLogging(io.quarkus.runtime.generated.Config.LogConfig, io.quarkus.runtime.generated.Config.LogBuildTimeConfig, false, null, new java.util.ArrayList(), new java.util.ArrayList(), new java.util.ArrayList(), null, io.quarkus.runtime.LaunchMode.valueOf("NORMAL"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
