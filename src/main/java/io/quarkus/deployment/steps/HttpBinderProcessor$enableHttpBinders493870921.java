/*
 * Turns on HTTP metrics at startup through MicrometerRecorder.configureHttpMetrics and publishes
 * the result under proxykey59. Both leading flags are passed as true. They are followed by the
 * HTTP server, HTTP client and Vert.x configuration objects from
 * io.quarkus.runtime.generated.Config.
 */
package io.quarkus.deployment.steps;

public class HttpBinderProcessor$enableHttpBinders493870921 implements io.quarkus.runtime.StartupTask {

    public HttpBinderProcessor$enableHttpBinders493870921() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        context.putValue("proxykey59", new io.quarkus.micrometer.runtime.MicrometerRecorder().configureHttpMetrics(true, true, io.quarkus.runtime.generated.Config.HttpServerConfig, io.quarkus.runtime.generated.Config.HttpClientConfig, io.quarkus.runtime.generated.Config.VertxConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
