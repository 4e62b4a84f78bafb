/*
 * Builds a map from policy name to policy supplier out of the build-time HTTP config. Only when
 * permissions are configured does it pass the map to HttpSecurityRecorder.initPermissions,
 * together with the bean container read from proxykey283.
 */
package io.quarkus.deployment.steps;

/**
 * The HTTP security policies (deny, permit, authenticated and the configured role policies) and, when
 * quarkus.http.auth.permission.* names any, the permission checks that use them, set up once the container runs.
 */
public class HttpSecurityProcessor$builtins2016122178 implements io.quarkus.runtime.StartupTask {

    public HttpSecurityProcessor$builtins2016122178() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.builtins");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig config = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        // Later puts replace earlier ones, so a role policy named deny, permit or authenticated
        // replaces the built-in policy of that name. Example: a role policy named permit with
        // rolesAllowed admin leaves permit requiring the admin role.
        java.util.HashMap policies = new java.util.HashMap();
        policies.put("deny", new io.quarkus.vertx.http.runtime.security.SupplierImpl(new io.quarkus.vertx.http.runtime.security.DenySecurityPolicy()));
        policies.put("permit", new io.quarkus.vertx.http.runtime.security.SupplierImpl(new io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy()));
        policies.put("authenticated", new io.quarkus.vertx.http.runtime.security.SupplierImpl(new io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy()));
        // Each configured role policy gets its own RolesAllowedHttpSecurityPolicy, built from that
        // policy's rolesAllowed and wrapped in SupplierImpl like the built-in policies.
        config.auth.rolePolicy.forEach((name, policy) -> policies.put(name, new io.quarkus.vertx.http.runtime.security.SupplierImpl(new io.quarkus.vertx.http.runtime.security.RolesAllowedHttpSecurityPolicy(policy.rolesAllowed))));
        // With no permissions, the map is built and then dropped, and proxykey283 is never read.
        // In that case the bean container need not be in the context.
        if (!config.auth.permissions.isEmpty()) {
            // The object returned by initPermissions gets the BeanContainer through created. So
            // this branch needs proxykey283 to have been stored by an earlier task.
            new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(new io.quarkus.runtime.RuntimeValue(), config).initPermissions(config, policies).created((io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey283"));
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
