/*
 * Sets up the URL connection transport for DynamoDB sync clients at startup. deploy_0 stores the
 * sync configuration under proxykey255 and reads it straight back. It passes that value, with the
 * service name "dynamodb", to configureSync and stores the transport under proxykey262.
 */
package io.quarkus.deployment.steps;

public class DynamodbProcessor$setupUrlConnectionSyncTransport610402841 implements io.quarkus.runtime.StartupTask {

    public DynamodbProcessor$setupUrlConnectionSyncTransport610402841() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupUrlConnectionSyncTransport");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.amazon.dynamodb.runtime.DynamodbConfig config = io.quarkus.runtime.generated.Config.DynamodbConfig;
        io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder recorder = new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(config);
        io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder transportRecorder = new io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder();
        context.putValue("proxykey255", recorder.getSyncConfig());
        // The read of proxykey255 succeeds only because the previous statement stored it. The
        // client builder task reads proxykey262 to create its sync builder, so this store has to
        // happen before that task runs.
        context.putValue("proxykey262", transportRecorder.configureSync("dynamodb", ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey255"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
