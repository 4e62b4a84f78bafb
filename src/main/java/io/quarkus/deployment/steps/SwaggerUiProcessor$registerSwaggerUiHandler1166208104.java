/*
 * Builds the Swagger UI request handler at startup and stores it in the startup context under
 * proxykey104, where later tasks can read it. A single static web root configuration points at the
 * bundled openapi-ui resource directory and has an empty web root. The recorder receives that list
 * together with the same directory, the /q/swagger-ui path, the Swagger UI runtime config and the
 * shutdown context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler;

import java.util.ArrayList;
import java.util.List;

public class SwaggerUiProcessor$registerSwaggerUiHandler1166208104 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        // $quarkus$createArray always returns an empty array, so deploy_0 receives no parameters
        // and reads everything it needs from the context.
        final Object[] params = $quarkus$createArray();
        deploy_0(context, params);

    }
    public void deploy_0(final StartupContext context, final Object[] params) {
        final SwaggerUiRecorder recorder = new SwaggerUiRecorder();

        // static web root configurations passed to the handler
        List subResult = new ArrayList(1);
        FileSystemStaticHandler.StaticWebRootConfiguration configuration = new FileSystemStaticHandler.StaticWebRootConfiguration();
        configuration.setFileSystem("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui");
        configuration.setWebRoot("");
        subResult.add(configuration);

        // The shutdown context is looked up under its fully qualified interface name, so it must
        // already be in the context when this task runs.
        final Object handler = recorder.handler("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui", "/q/swagger-ui", subResult, Config.SwaggerUiRuntimeConfig, (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
        context.putValue("proxykey104", handler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
