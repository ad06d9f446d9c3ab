/*
 * Passes the objects needed by statically initialized synthetic beans to
 * ArcRecorder.initStaticSupplierBeans in a single map. The RuntimeValue under proxykey46 is
 * wrapped as a supplier and stored at proxykey277. The map then gathers four context entries:
 * Mongo client support, RESTEasy config support, data source support and that health supplier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final ArcRecorder recorder = new ArcRecorder();
        // Stored first because the map below reads it back under proxykey277.
        context.putValue("proxykey277", recorder.createSupplier((RuntimeValue) context.getValue("proxykey46")));
        // Keys use the same underscore-separated type-name form as the runtime map; a repeated key
        // would silently replace the earlier entry.
        Map bi = new HashMap<>();
        final Object mongoClientSupport = context.getValue("proxykey104");
        bi.put("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c", mongoClientSupport);
        final Object resteasyConfigSupport = context.getValue("proxykey92");
        bi.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                resteasyConfigSupport);
        final Object dataSourceSupport = context.getValue("proxykey70");
        bi.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourceSupport);
        final Object dataSourcesHealthSupport = context.getValue("proxykey277");
        bi.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourcesHealthSupport);
        recorder.initStaticSupplierBeans(bi);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
