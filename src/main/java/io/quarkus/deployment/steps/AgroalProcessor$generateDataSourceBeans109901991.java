/*
 * Creates the default data source supplier at startup and publishes it to the shared
 * StartupContext under key proxykey80. deploy names the step, then deploy_0 builds a fresh
 * AgroalRecorder and stores the result of agroalDataSourceSupplier, where later tasks can read it.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceBeans109901991 implements io.quarkus.runtime.StartupTask {

    public AgroalProcessor$generateDataSourceBeans109901991() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        context.putValue("proxykey80", new io.quarkus.agroal.runtime.AgroalRecorder().agroalDataSourceSupplier("<default>", io.quarkus.runtime.generated.Config.DataSourcesRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
