/*
 * Stores under proxykey38 the supplier that resteasyConfigSupportSupplier returns for the flag
 * false. ApplicationImpl runs this task in static init, just before
 * HibernateValidatorProcessor$build.
 */
package io.quarkus.deployment.steps;

public class HibernateValidatorProcessor$registerAdditionalBeans1546186032 implements io.quarkus.runtime.StartupTask {

    public HibernateValidatorProcessor$registerAdditionalBeans1546186032() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // The false argument is fixed here, so no configuration changes it when the application
        // starts.
        context.putValue("proxykey38", new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder().resteasyConfigSupportSupplier(false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
