/*
 * Creates the HTTP authentication handler and the permission-check handler at startup and
 * publishes them under proxykey50 and proxykey51. Both come from one HttpSecurityRecorder, built
 * with the HTTP build-time config and a new RuntimeValue, so the two handlers are made by the same
 * recorder instance and share its state.
 */
package io.quarkus.deployment.steps;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements io.quarkus.runtime.StartupTask {

    public HttpSecurityProcessor$setupAuthenticationMechanisms1840628556() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig config = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.runtime.RuntimeValue value = new io.quarkus.runtime.RuntimeValue();
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(value, config);
        // authenticationMechanismHandler is called with its flag fixed to true.
        context.putValue("proxykey50", recorder.authenticationMechanismHandler(true));
        context.putValue("proxykey51", recorder.permissionCheckHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
