/*
 * Registers built-in endpoints at startup. It creates a second router, stores it under
 * proxykey295, and adds metrics, Swagger UI, health and OpenAPI routes to it. It then adds two
 * /api/v1 routes to the main router that the preinitializeRouter task stored under proxykey100.
 * Each route is a BasicRoute given a path, and sometimes a customizer or an order, then passed to
 * recorder.addRoute with a Handler and a HandlerType. The finalizeRouter task later reads
 * proxykey295, so this task must run after preinitializeRouter and before finalizeRouter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue<>(httpConfiguration);
        // Each task builds its own local recorder, so state moves between these tasks only through
        // context keys, not through shared recorder instances.
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, httpConfigurationValue);

        // Stored before any addRoute call, because every framework route below reads this router
        // back from proxykey295 instead of keeping a local reference.
        context.putValue("proxykey295", recorder.initializeRouter((Supplier) context.getValue("proxykey67")));

        BasicRoute metricsRoute = new BasicRoute();
        metricsRoute.setPath("/metrics");
        metricsRoute.setCustomizer((Consumer) context.getValue("proxykey74"));
        // BLOCKING is resolved by name through HandlerType.valueOf. The handler and the customizer
        // come from different context keys, proxykey84 and proxykey74.
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), metricsRoute, (Handler) context.getValue("proxykey84"), HandlerType.valueOf("BLOCKING"));

        BasicRoute metricsSubRoute = new BasicRoute();
        metricsSubRoute.setPath("/metrics/*");
        metricsSubRoute.setCustomizer((Consumer) context.getValue("proxykey85"));
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), metricsSubRoute, (Handler) context.getValue("proxykey86"), HandlerType.valueOf("BLOCKING"));

        BasicRoute metricsFallbackRoute = new BasicRoute();
        metricsFallbackRoute.setPath("/metrics");
        metricsFallbackRoute.setCustomizer((Consumer) context.getValue("proxykey87"));
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), metricsFallbackRoute, (Handler) context.getValue("proxykey89"), HandlerType.valueOf("NORMAL"));

        BasicRoute metricsFallbackSubRoute = new BasicRoute();
        metricsFallbackSubRoute.setPath("/metrics/*");
        metricsFallbackSubRoute.setCustomizer((Consumer) context.getValue("proxykey94"));
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), metricsFallbackSubRoute, (Handler) context.getValue("proxykey95"), HandlerType.valueOf("NORMAL"));

        // Neither Swagger UI route sets a customizer.
        BasicRoute swaggerUiRoute = new BasicRoute();
        swaggerUiRoute.setPath("/swagger-ui");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), swaggerUiRoute, (Handler) context.getValue("proxykey104"), HandlerType.valueOf("NORMAL"));

        BasicRoute swaggerUiSubRoute = new BasicRoute();
        swaggerUiSubRoute.setPath("/swagger-ui*");
        // This route reuses the handler at proxykey104. Its path has no slash before the star, so
        // in Vert.x prefix matching it covers both "/swagger-ui/index.html" and any other path
        // that starts with "/swagger-ui".
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), swaggerUiSubRoute, (Handler) context.getValue("proxykey104"), HandlerType.valueOf("NORMAL"));

        BasicRoute healthRoute = new BasicRoute();
        healthRoute.setPath("/health");
        // The health handlers are created here with no arguments instead of being read from the
        // context, and each of the six health routes gets its own new instance.
        SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), healthRoute, healthHandler, HandlerType.valueOf("BLOCKING"));

        BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setPath("/health/live");
        SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), livenessRoute, livenessHandler, HandlerType.valueOf("BLOCKING"));

        BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setPath("/health/ready");
        SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), readinessRoute, readinessHandler, HandlerType.valueOf("BLOCKING"));

        BasicRoute groupRoute = new BasicRoute();
        groupRoute.setPath("/health/group");
        SmallRyeHealthGroupHandler groupHandler = new SmallRyeHealthGroupHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), groupRoute, groupHandler, HandlerType.valueOf("BLOCKING"));

        BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setPath("/health/well");
        SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), wellnessRoute, wellnessHandler, HandlerType.valueOf("BLOCKING"));

        BasicRoute startupRoute = new BasicRoute();
        startupRoute.setPath("/health/started");
        SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), startupRoute, startupHandler, HandlerType.valueOf("BLOCKING"));

        // The four OpenAPI routes share the handler at proxykey110. Only the bare /openapi path
        // uses BLOCKING; the .json, .yaml and .yml paths use NORMAL.
        BasicRoute openApiRoute = new BasicRoute();
        openApiRoute.setPath("/openapi");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), openApiRoute, (Handler) context.getValue("proxykey110"), HandlerType.valueOf("BLOCKING"));

        BasicRoute openApiJsonRoute = new BasicRoute();
        openApiJsonRoute.setPath("/openapi.json");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), openApiJsonRoute, (Handler) context.getValue("proxykey110"), HandlerType.valueOf("NORMAL"));

        BasicRoute openApiYamlRoute = new BasicRoute();
        openApiYamlRoute.setPath("/openapi.yaml");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), openApiYamlRoute, (Handler) context.getValue("proxykey110"), HandlerType.valueOf("NORMAL"));

        BasicRoute openApiYmlRoute = new BasicRoute();
        openApiYmlRoute.setPath("/openapi.yml");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey295"), openApiYmlRoute, (Handler) context.getValue("proxykey110"), HandlerType.valueOf("NORMAL"));

        // Unlike the routes above, the two /api/v1 routes go onto the main router at proxykey100.
        // Both get an explicit order of 10001 and both use the handler at proxykey293.
        BasicRoute apiRoute = new BasicRoute();
        apiRoute.setPath("/api/v1/");
        apiRoute.setOrder(10001);
        recorder.addRoute((RuntimeValue) context.getValue("proxykey100"), apiRoute, (Handler) context.getValue("proxykey293"), HandlerType.valueOf("NORMAL"));

        BasicRoute apiSubRoute = new BasicRoute();
        // With the trailing star, this route covers sub-paths such as /api/v1/items, while the
        // route above covers the exact /api/v1/ path.
        apiSubRoute.setPath("/api/v1/*");
        apiSubRoute.setOrder(10001);
        recorder.addRoute((RuntimeValue) context.getValue("proxykey100"), apiSubRoute, (Handler) context.getValue("proxykey293"), HandlerType.valueOf("NORMAL"));
    }
}
