/*
 * Registers the runtime synthetic beans by mapping each synthetic bean id to the object that
 * supplies it, then passing the whole map to ArcRecorder.initRuntimeSupplierBeans. First, four
 * RuntimeValue entries from the context (proxykey59, 100, 101 and 268) are wrapped as suppliers
 * and stored under the new keys proxykey272 to proxykey275. Those same keys are read back when the
 * map is filled. The other map values come straight from the context, including the Vert.x
 * instance and event loop suppliers that VertxCoreProcessor.build stores under proxykey67 to
 * proxykey69, so that task has to run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        final Object[] params = $quarkus$createArray();
        deploy_0(context, params);

    }
    public void deploy_0(final StartupContext context, final Object[] params) {
        final ArcRecorder recorder = new ArcRecorder();

        // Each createSupplier call takes a RuntimeValue cast from the context. The cast throws
        // ClassCastException if another non-null type was stored under that key.
        final Object httpBinderConfigurationSupplier = recorder.createSupplier((RuntimeValue)context.getValue("proxykey59"));
        context.putValue("proxykey272", httpBinderConfigurationSupplier);
        final Object routerSupplier = recorder.createSupplier((RuntimeValue)context.getValue("proxykey100"));
        context.putValue("proxykey273", routerSupplier);
        final Object mutinyRouterSupplier = recorder.createSupplier((RuntimeValue)context.getValue("proxykey101"));
        context.putValue("proxykey274", mutinyRouterSupplier);
        final Object dynamoDbClientBuilderSupplier = recorder.createSupplier((RuntimeValue)context.getValue("proxykey268"));
        context.putValue("proxykey275", dynamoDbClientBuilderSupplier);
        // synthetic bean id -> supplier
        Map subResult = new HashMap();
        // The value is read back from the key written a few lines above instead of the local
        // variable, so the map gets whatever the context holds for proxykey275 at this point.
        Object dynamoDbClientBuilder = context.getValue("proxykey275");
        subResult.put("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c", dynamoDbClientBuilder);
        Object vertx = context.getValue("proxykey67");
        subResult.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        Object managedExecutor = context.getValue("proxykey91");
        subResult.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
        Object router = context.getValue("proxykey273");
        subResult.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", router);
        // Unlike the other entries, this value is looked up under a named key rather than a
        // proxykey, and it is registered under a java.lang.Object bean id.
        Object commandLineArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        subResult.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgs);
        // The two EventLoopGroup entries differ only in their id suffix: proxykey68 holds
        // mainSupplier and proxykey69 holds bossSupplier, both stored by the Vert.x build step.
        Object mainEventLoopGroup = context.getValue("proxykey68");
        subResult.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroup);
        Object bossEventLoopGroup = context.getValue("proxykey69");
        subResult.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroup);
        Object mutinyRouter = context.getValue("proxykey274");
        subResult.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouter);
        Object oasFilter = context.getValue("proxykey108");
        subResult.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", oasFilter);
        Object httpBinderConfiguration = context.getValue("proxykey272");
        subResult.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c", httpBinderConfiguration);
        Object tenantConfigBean = context.getValue("proxykey93");
        subResult.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", tenantConfigBean);
        Object agroalDataSource = context.getValue("proxykey80");
        subResult.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", agroalDataSource);
        Object userInfoCache = context.getValue("proxykey77");
        subResult.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", userInfoCache);

        // The map is a HashMap, so its iteration order does not follow the order of the put calls.
        // A repeated id would overwrite the earlier entry, but every id put here is distinct.
        recorder.initRuntimeSupplierBeans(subResult);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
