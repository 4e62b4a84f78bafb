/*
 * Reads the DynamoDB sync configuration at startup and publishes it under proxykey253. deploy_0
 * builds a DynamodbRecorder around the DynamodbConfig held in io.quarkus.runtime.generated.Config
 * and stores the result of getSyncConfig. The URL connection transport task makes the same call
 * and stores its result under its own key, proxykey255.
 */
package io.quarkus.deployment.steps;

public class DynamodbProcessor$setupApacheSyncTransport277191447 implements io.quarkus.runtime.StartupTask {

    public DynamodbProcessor$setupApacheSyncTransport277191447() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupApacheSyncTransport");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.amazon.dynamodb.runtime.DynamodbConfig config = io.quarkus.runtime.generated.Config.DynamodbConfig;
        io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder recorder = new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(config);
        context.putValue("proxykey253", recorder.getSyncConfig());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
