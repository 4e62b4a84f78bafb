/*
 * Builds and configures the DynamoDB sync client builder at startup. deploy_0 stores the AWS
 * config under proxykey265 and the SDK config under proxykey266. It creates a sync builder from
 * the transport stored earlier under proxykey262, then passes the builder and both configs to
 * AmazonClientRecorder.configure, storing the result under proxykey268.
 */
package io.quarkus.deployment.steps;

public class DynamodbProcessor$createClientBuilders1360704104 implements io.quarkus.runtime.StartupTask {

    public DynamodbProcessor$createClientBuilders1360704104() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.createClientBuilders");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.amazon.dynamodb.runtime.DynamodbConfig config = io.quarkus.runtime.generated.Config.DynamodbConfig;
        io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder recorder = new io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder(config);
        io.quarkus.amazon.common.runtime.AmazonClientRecorder clientRecorder = new io.quarkus.amazon.common.runtime.AmazonClientRecorder();
        context.putValue("proxykey265", recorder.getAwsConfig());
        context.putValue("proxykey266", recorder.getSdkConfig());
        // proxykey262 is written by the URL connection transport task, so that task must run
        // before this one. The stored value must be a RuntimeValue, or the cast fails.
        context.putValue("proxykey267", recorder.createSyncBuilder(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey262"))));
        io.quarkus.amazon.common.runtime.SdkBuildTimeConfig buildTimeConfig = new io.quarkus.amazon.common.runtime.SdkBuildTimeConfig();
        // Interceptors are set to an empty Optional, so configure receives no build-time
        // interceptors for the "dynamodb" client.
        buildTimeConfig.interceptors = java.util.Optional.empty();
        context.putValue("proxykey268", clientRecorder.configure(((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey267")), ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey265")), ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey266")), buildTimeConfig, "dynamodb"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
