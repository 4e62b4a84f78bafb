/*
 * Builds the data-source health support from DataSourcesBuildTimeConfig during static init. The
 * recorder's result is stored under proxykey40 for later tasks.
 */
package io.quarkus.deployment.steps;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890 implements io.quarkus.runtime.StartupTask {

    public DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // putValue puts the result in the shared StartupContext. Any later task, static or
        // runtime, can then read proxykey40 from the same context.
        context.putValue("proxykey40", new io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder().configureDataSourcesHealthSupport(io.quarkus.runtime.generated.Config.DataSourcesBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
