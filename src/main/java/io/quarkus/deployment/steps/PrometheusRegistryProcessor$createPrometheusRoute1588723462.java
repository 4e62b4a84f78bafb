/*
 * Publishes the Prometheus routes and handlers at startup. One PrometheusRecorder supplies every
 * value. route and getHandler are each called twice, with results under proxykey74/84 and
 * proxykey85/86; fallbackRoute and getFallbackHandler are also each called twice, under
 * proxykey87/89 and proxykey94/95.
 */
package io.quarkus.deployment.steps;

public class PrometheusRegistryProcessor$createPrometheusRoute1588723462 implements io.quarkus.runtime.StartupTask {

    public PrometheusRegistryProcessor$createPrometheusRoute1588723462() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.micrometer.runtime.export.PrometheusRecorder recorder = new io.quarkus.micrometer.runtime.export.PrometheusRecorder();
        // Each key gets the result of its own call. A consumer reading proxykey74 and one reading
        // proxykey85 therefore each receive what a separate route() call returned.
        context.putValue("proxykey74", recorder.route());
        context.putValue("proxykey84", recorder.getHandler());
        context.putValue("proxykey85", recorder.route());
        context.putValue("proxykey86", recorder.getHandler());
        context.putValue("proxykey87", recorder.fallbackRoute());
        context.putValue("proxykey89", recorder.getFallbackHandler());
        context.putValue("proxykey94", recorder.fallbackRoute());
        context.putValue("proxykey95", recorder.getFallbackHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
