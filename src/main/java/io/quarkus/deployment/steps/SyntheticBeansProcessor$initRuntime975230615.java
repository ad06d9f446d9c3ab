/*
 * Collects the objects that runtime-initialized synthetic beans need and hands them to
 * ArcRecorder.initRuntimeSupplierBeans in one map. It first wraps four RuntimeValue entries from
 * the StartupContext as suppliers and stores them under proxykey272 to proxykey275. It then reads
 * those back, along with other context entries: the Vert.x instance and event loop groups stored
 * by the Vert.x core step, a data source, OIDC objects and the raw command-line arguments. Each of
 * these is keyed by a type-derived string. Every context key read here must already be filled, so
 * this task has to run after the tasks that fill them.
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
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final ArcRecorder recorder = new ArcRecorder();
        // Each createSupplier call wraps a RuntimeValue read from the context; because of the
        // cast, a stored entry of another type throws ClassCastException and stops this task.
        context.putValue("proxykey272", recorder.createSupplier((RuntimeValue) context.getValue("proxykey43")));
        context.putValue("proxykey273", recorder.createSupplier((RuntimeValue) context.getValue("proxykey95")));
        context.putValue("proxykey274", recorder.createSupplier((RuntimeValue) context.getValue("proxykey96")));
        context.putValue("proxykey275", recorder.createSupplier((RuntimeValue) context.getValue("proxykey270")));
        // Keys are fully qualified type names with underscores for dots, followed by a hex suffix.
        // The two EventLoopGroup entries differ only in that suffix, so the suffix keeps them
        // apart; a repeated key would replace the earlier entry in this HashMap.
        Map bi = new HashMap<>();
        // Reads back the supplier stored above under proxykey275, so those puts have to stay
        // before these reads.
        final Object dynamoDbClientBuilder = context.getValue("proxykey275");
        bi.put("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c",
                dynamoDbClientBuilder);
        final Object vertx = context.getValue("proxykey66");
        bi.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        final Object managedExecutor = context.getValue("proxykey54");
        bi.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
        final Object router = context.getValue("proxykey273");
        bi.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", router);
        // Unlike the other entries, this one uses a fixed StartupContext key naming the raw
        // command-line arguments instead of a proxykey.
        final Object commandLineArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        bi.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgs);
        final Object mainEventLoopGroup = context.getValue("proxykey67");
        // The main group comes from proxykey67 and the boss group from proxykey68, both set by the
        // Vert.x core build step.
        bi.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroup);
        final Object bossEventLoopGroup = context.getValue("proxykey68");
        bi.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroup);
        final Object mutinyRouter = context.getValue("proxykey274");
        bi.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouter);
        final Object oasFilter = context.getValue("proxykey106");
        bi.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", oasFilter);
        final Object httpBinderConfiguration = context.getValue("proxykey272");
        bi.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c",
                httpBinderConfiguration);
        final Object tenantConfigBean = context.getValue("proxykey90");
        bi.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", tenantConfigBean);
        final Object dataSource = context.getValue("proxykey58");
        bi.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", dataSource);
        final Object userInfoCache = context.getValue("proxykey78");
        bi.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
                userInfoCache);
        // Called once with the complete map; nothing from this step is stored back into the
        // context afterwards.
        recorder.initRuntimeSupplierBeans(bi);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
