/*
 * Creates a RESTEasy deployment during static init and sets its injector factory class name. It
 * also sets the injector factory instance held at proxykey288. The deployment is then passed to
 * the standalone recorder with root path /api/v1/. ApplicationImpl runs this as its last static
 * task.
 */
package io.quarkus.deployment.steps;

public class ResteasyStandaloneBuildStep$staticInit345281060 implements io.quarkus.runtime.StartupTask {

    public ResteasyStandaloneBuildStep$staticInit345281060() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment deployment = new io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment();
        deployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        // The context holds a RuntimeValue wrapper here, so getValue on it unwraps the factory
        // before the cast to InjectorFactory.
        deployment.setInjectorFactory((org.jboss.resteasy.spi.InjectorFactory) ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey288")).getValue());
        new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration)).staticInit(deployment, "/api/v1/");
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
