/*
 * Sets up the OIDC token cache at startup from OidcConfig and a supplier read from the context
 * under proxykey67, and publishes the result under proxykey77. The value under proxykey67 must be
 * stored by an earlier task and must be a Supplier, or the cast fails.
 */
package io.quarkus.deployment.steps;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements io.quarkus.runtime.StartupTask {

    public OidcBuildStep$addDefaultCacheBean1770137752() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        context.putValue("proxykey77", new io.quarkus.oidc.runtime.OidcRecorder().setupTokenCache(io.quarkus.runtime.generated.Config.OidcConfig, ((java.util.function.Supplier) context.getValue("proxykey67"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
