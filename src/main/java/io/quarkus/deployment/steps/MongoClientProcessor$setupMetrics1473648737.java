/*
 * Creates a Micrometer connection pool listener for MongoDB at startup and publishes it under
 * proxykey46. The Mongo client build task reads that key into its listener list, so this task has
 * to run before it.
 */
package io.quarkus.deployment.steps;

public class MongoClientProcessor$setupMetrics1473648737 implements io.quarkus.runtime.StartupTask {

    public MongoClientProcessor$setupMetrics1473648737() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.setupMetrics");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        context.putValue("proxykey46", new io.quarkus.mongodb.runtime.MongoClientRecorder().createMicrometerConnectionPoolListener());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
