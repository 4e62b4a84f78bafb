/*
 * Creates the validator factory during static init and stores the recorder's result under
 * proxykey246.
 */
package io.quarkus.deployment.steps;

public class HibernateValidatorProcessor$build539888978 implements io.quarkus.runtime.StartupTask {

    public HibernateValidatorProcessor$build539888978() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // The arguments, in order, are: two new empty HashSets, two false flags, the
        // ShutdownContext, then the locales and validator build-time config roots. The
        // ShutdownContext is looked up with its fully qualified class name as the key, unlike the
        // proxykey entries.
        context.putValue("proxykey246", new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder().initializeValidatorFactory(new java.util.HashSet(), new java.util.HashSet(), false, false, ((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), io.quarkus.runtime.generated.Config.LocalesBuildTimeConfig, io.quarkus.runtime.generated.Config.HibernateValidatorBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
