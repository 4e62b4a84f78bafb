/*
 * Collects every ThreadContextProvider and ContextManagerExtension that ServiceLoader finds, in
 * two lists, and hands them to configureStaticInit during static init.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$buildStatic850855720 implements io.quarkus.runtime.StartupTask {

    public SmallRyeContextPropagationProcessor$buildStatic850855720() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        java.util.ArrayList providers = new java.util.ArrayList();
        // ServiceLoader instantiates each provider as iteration reaches it. A provider that cannot
        // be loaded ends the loop with ServiceConfigurationError. If none is registered, the list
        // stays empty.
        java.util.ServiceLoader.load(org.eclipse.microprofile.context.spi.ThreadContextProvider.class).forEach(providers::add);
        java.util.ArrayList extensions = new java.util.ArrayList();
        java.util.ServiceLoader.load(org.eclipse.microprofile.context.spi.ContextManagerExtension.class).forEach(extensions::add);
        new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder().configureStaticInit(providers, extensions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
