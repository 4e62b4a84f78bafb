/*
 * Builds the MongoDB client support supplier at startup and publishes it under proxykey106.
 * deploy_0 collects one connection pool listener, read from the context under proxykey46. It
 * passes that listener, an empty discriminator list and the flag false to
 * mongoClientSupportSupplier.
 */
package io.quarkus.deployment.steps;

public class MongoClientProcessor$build872006160 implements io.quarkus.runtime.StartupTask {

    public MongoClientProcessor$build872006160() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.build");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.mongodb.runtime.MongoClientRecorder recorder = new io.quarkus.mongodb.runtime.MongoClientRecorder();
        // Nothing is added to bsonDiscriminators, so it is always passed on empty.
        java.util.ArrayList bsonDiscriminators = new java.util.ArrayList();

        java.util.ArrayList listeners = new java.util.ArrayList(1);

        // proxykey46 is stored by the Mongo metrics task, which must therefore run before this
        // one.
        listeners.add(context.getValue("proxykey46"));
        context.putValue("proxykey106", recorder.mongoClientSupportSupplier(bsonDiscriminators, listeners, false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
