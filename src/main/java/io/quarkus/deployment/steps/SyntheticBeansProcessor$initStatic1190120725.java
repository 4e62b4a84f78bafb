/*
 * Registers the static-init synthetic beans by passing a map from bean id to supplier to
 * ArcRecorder.initStaticSupplierBeans. Only the data sources health support value is wrapped here:
 * the RuntimeValue under proxykey40 becomes a supplier stored as proxykey270. That supplier is
 * then read back into the map alongside three values taken directly from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        final Object[] params = $quarkus$createArray();
        deploy_0(context, params);

    }
    public void deploy_0(final StartupContext context, final Object[] params) {
        final ArcRecorder recorder = new ArcRecorder();

        final Object dataSourcesHealthSupportSupplier = recorder.createSupplier((RuntimeValue)context.getValue("proxykey40"));
        context.putValue("proxykey270", dataSourcesHealthSupportSupplier);
        // synthetic bean id -> supplier
        Map subResult = new HashMap();
        Object mongoClientSupport = context.getValue("proxykey106");
        subResult.put("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c", mongoClientSupport);
        Object resteasyConfigSupport = context.getValue("proxykey38");
        subResult.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", resteasyConfigSupport);
        Object dataSourceSupport = context.getValue("proxykey82");
        subResult.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourceSupport);
        // This line must come after the putValue above, because proxykey270 is set earlier in this
        // same method.
        Object dataSourcesHealthSupport = context.getValue("proxykey270");
        subResult.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourcesHealthSupport);

        // Called once with all four entries; the other three values are passed as stored, without
        // a createSupplier wrapper.
        recorder.initStaticSupplierBeans(subResult);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
