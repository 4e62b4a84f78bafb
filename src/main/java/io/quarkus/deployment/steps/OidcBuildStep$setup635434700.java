/*
 * Runs the OIDC setup at startup and publishes its result under proxykey93. deploy_0 passes the
 * OIDC config, the TLS config and the Supplier stored under proxykey67 to OidcRecorder.setup.
 */
package io.quarkus.deployment.steps;

public class OidcBuildStep$setup635434700 implements io.quarkus.runtime.StartupTask {

    public OidcBuildStep$setup635434700() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.oidc.runtime.OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder();
        io.quarkus.oidc.runtime.OidcConfig config = io.quarkus.runtime.generated.Config.OidcConfig;
        io.quarkus.runtime.TlsConfig tlsConfig = io.quarkus.runtime.generated.Config.TlsConfig;
        // proxykey67 holds the same supplier that the token cache task reads, so whichever task
        // stores it must run before both.
        context.putValue("proxykey93", recorder.setup(config, ((java.util.function.Supplier) context.getValue("proxykey67")), tlsConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
