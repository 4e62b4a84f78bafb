/*
 * Prepares the transaction manager at run time from a single TransactionManagerConfiguration. It
 * registers shutdown handling, hands over default properties, disables the status manager, then
 * applies the node name, default timeout and remaining config.
 */
package io.quarkus.deployment.steps;

public class NarayanaJtaProcessor$build75739834 implements io.quarkus.runtime.StartupTask {

    public NarayanaJtaProcessor$build75739834() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("NarayanaJtaProcessor.build");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder recorder = new io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder();
        io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration transactions = io.quarkus.runtime.generated.Config.TransactionManagerConfiguration;
        // Shutdown handling is registered before any setting is applied, so it is in place even if
        // a later recorder call throws.
        recorder.handleShutdown(((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
        java.util.Properties properties = com.arjuna.common.util.propertyservice.PropertiesFactory.getDefaultProperties();
        // Every key present in the JVM system properties is removed from the defaults before they
        // are passed on. Example: with -Dfoo=1 and a default foo=2, foo is dropped from the
        // defaults.
        System.getProperties().keySet().forEach(properties::remove);
        recorder.setDefaultProperties(properties);
        recorder.disableTransactionStatusManager();
        recorder.setNodeName(transactions);
        recorder.setDefaultTimeout(transactions);
        recorder.setConfig(transactions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
