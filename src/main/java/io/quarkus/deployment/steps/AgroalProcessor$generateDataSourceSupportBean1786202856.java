/*
 * Assembles the data source support description at startup and publishes its supplier under
 * proxykey82. deploy_0 fills a DataSourceSupport with fixed flags and exactly one entry, then
 * hands it to AgroalRecorder.dataSourceSupportSupplier and stores what that call returns.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceSupportBean1786202856 implements io.quarkus.runtime.StartupTask {

    public AgroalProcessor$generateDataSourceSupportBean1786202856() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder();
        io.quarkus.agroal.runtime.DataSourceSupport support = new io.quarkus.agroal.runtime.DataSourceSupport();
        support.disableSslSupport = false;
        support.mpMetricsPresent = true;
        // The map key must match entry.dataSourceName below; both are "<default>", the same name
        // the data source beans task passes to agroalDataSourceSupplier. A second put under that
        // key would replace the first entry rather than add one.
        java.util.Map entries = new java.util.HashMap();
        io.quarkus.agroal.runtime.DataSourceSupport.Entry entry = new io.quarkus.agroal.runtime.DataSourceSupport.Entry();
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "postgresql";
        entry.resolvedDriverClass = "org.postgresql.Driver";
        entry.isDefault = true;
        entries.put("<default>", entry);
        support.entries = entries;
        context.putValue("proxykey82", recorder.dataSourceSupportSupplier(support));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
