/*
 * Extends Application with its start and stop hooks. The static initializer and doStart each pass
 * a task list to run, which calls deploy on every task with the shared context. A failure in
 * either path goes through failed, which makes sure a log handler exists, closes the context and
 * throws. The name server returned by getName appears in the startup time line and is also the
 * name BeanGenerator gives its bean processor.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ProfileManager;

/**
 * Runs the start-up tasks in an order where every key is stored before it is read: the static-init tasks once when
 * this class loads, the runtime tasks on each start, all with one StartupContext that stopping closes.
 */
public class ApplicationImpl extends Application {

    /**
     * Set once in the static initializer before any task runs, then shared by both phases. Values
     * stored by static tasks, such as proxykey38 or proxykey246, are therefore still in the
     * context when runtime tasks run.
     */
    public static StartupContext STARTUP_CONTEXT;

    static {
        // The launch mode is set before timing starts and before any task runs. It matches the
        // NORMAL mode that several runtime tasks pass to their recorders.
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        Timing.staticInitStarted(false);
        // Created before run is called, because run deploys every task against this field.
        STARTUP_CONTEXT = new StartupContext();
        try {
            // A task that reads a proxykey value must come after the task that stores it. Examples
            // are BlockingOperationControlBuildStep$blockingOP with proxykey53 and
            // ResteasyStandaloneBuildStep$staticInit with proxykey288. Moving such a reader
            // earlier leaves its key unset.
            run(new VertxCoreProcessor$ioThreadDetector1463825589(),
                    new BlockingOperationControlBuildStep$blockingOP558072755(),
                    new SmallRyeContextPropagationProcessor$buildStatic850855720(),
                    new SmallRyeHealthProcessor$build1059522731(),
                    new MicrometerProcessor$createRootRegistry1773181276(),
                    new PrometheusRegistryProcessor$createPrometheusRoute1588723462(),
                    new VertxBinderProcessor$build1514299033(),
                    new MongoClientProcessor$setupMetrics1473648737(),
                    new MongoClientProcessor$build872006160(),
                    new AgroalProcessor$generateDataSourceSupportBean1786202856(),
                    new DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890(),
                    new HibernateValidatorProcessor$registerAdditionalBeans1546186032(),
                    new HibernateValidatorProcessor$build539888978(),
                    new SyntheticBeansProcessor$initStatic1190120725(),
                    new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                    new SmallRyeOpenApiProcessor$classLoaderHack1558305429(),
                    new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                    new ArcProcessor$generateResources686947423(),
                    new HttpSecurityProcessor$builtins2016122178(),
                    new ResteasyStandaloneBuildStep$staticInit345281060());
        } catch (Throwable t) {
            // An exception leaving a static initializer reaches the caller as
            // ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError. So the failure is reported to ApplicationStateNotification
            // before failed rethrows.
            ApplicationStateNotification.notifyStartupFailed(t);
            failed(t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    private static void run(StartupTask... tasks) {
        // Tasks deploy in argument order. The first one that throws ends the loop, so the tasks
        // after it never run and the exception reaches the caller's catch.
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    /** Prints what failed even when logging is not set up yet, closes the context and rethrows. */
    private static void failed(Throwable t) {
        // A default handler is installed only when the delayed handler is not yet activated. One
        // that is already active keeps its handlers.
        if (!InitialConfigurator.DELAYED_HANDLER.isActivated()) {
            InitialConfigurator.DELAYED_HANDLER.setHandlers(new java.util.logging.Handler[] {
                    InitialConfigurator.createDefaultHandler() });
        }
        // The context is closed before the throw, so it is released even though start-up does not
        // finish.
        STARTUP_CONTEXT.close();
        throw new RuntimeException("Failed to start quarkus", t);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        // The arguments are stored in the context before any runtime task runs, so every task in
        // the list below can read them.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        try {
            // This order carries data: VertxCoreProcessor$createVertxContextHandlers stores
            // proxykey61, and ThreadPoolSetup$createExecutor reads it and stores proxykey62.
            // ArcProcessor$setupExecutor, SmallRyeContextPropagationProcessor$build and
            // ResteasyStandaloneBuildStep$boot then read proxykey62. Logging setup comes first and
            // opening the socket comes last.
            run(new LoggingResourceProcessor$setupLoggingRuntimeInit1298511324(),
                    new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                    new VertxCoreProcessor$createVertxContextHandlers784870001(),
                    new ThreadPoolSetup$createExecutor2117483448(),
                    new ArcProcessor$setupExecutor1831044820(),
                    new NarayanaJtaProcessor$build75739834(),
                    new VertxCoreProcessor$build1776260624(),
                    new VertxCoreProcessor$eventLoopCount1012482323(),
                    new VertxProcessor$build609260703(),
                    new SmallRyeContextPropagationProcessor$build1300494616(),
                    new HttpBinderProcessor$enableHttpBinders493870921(),
                    new AgroalProcessor$generateDataSourceBeans109901991(),
                    new DynamodbProcessor$setupUrlConnectionSyncTransport610402841(),
                    new DynamodbProcessor$setupApacheSyncTransport277191447(),
                    new DynamodbProcessor$createClientBuilders1360704104(),
                    new OidcBuildStep$setup635434700(),
                    new OidcBuildStep$addDefaultCacheBean1770137752(),
                    new VertxHttpProcessor$preinitializeRouter1141331088(),
                    new SmallRyeOpenApiProcessor$handler839556836(),
                    new SyntheticBeansProcessor$initRuntime975230615(),
                    new MicrometerProcessor$configureRegistry2125003310(),
                    new VertxBinderProcessor$setVertxConfig325991315(),
                    new VertxHttpProcessor$cors1355075351(),
                    new ReactiveRoutesProcessor$addAdditionalRoutes1263278936(),
                    new SwaggerUiProcessor$registerSwaggerUiHandler1166208104(),
                    new ResteasyStandaloneBuildStep$boot1866225954(),
                    new StaticResourcesProcessor$runtimeInit1493424519(),
                    new VertxHttpProcessor$initializeRouter1092737031(),
                    new VertxHttpProcessor$finalizeRouter1136011590(),
                    new ShutdownListenerBuildStep$setupShutdown1209845420(),
                    new LifecycleEventsBuildStep$startupEvent1144526294(),
                    new VertxHttpProcessor$openSocket1866188241());
            // Reached only when every runtime task succeeded. The name comes from getName and the
            // profile from ProfileManager, after the launch mode set in the static initializer.
            Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.7.6.Final",
                    "agroal, amazon-dynamodb, cdi, hibernate-validator, jdbc-postgresql, micrometer, mongodb-client, "
                            + "narayana-jta, oidc, reactive-routes, resteasy, security, smallrye-context-propagation, "
                            + "smallrye-health, smallrye-openapi, swagger-ui, vertx",
                    ProfileManager.getActiveProfile(), false, false);
        } catch (Throwable t) {
            // failed closes the shared context and throws a RuntimeException with t as its cause
            // to the caller of doStart.
            failed(t);
        }
    }

    @Override
    protected void doStop() {
        // Closes the context the tasks used. A later doStart does not rerun the static tasks,
        // since the static initializer runs only once per class load.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // This name appears in the startup time line and matches the name BeanGenerator sets on
        // its BeanProcessor.
        return "server";
    }
}
