/*
 * Builds a data source support object with one entry, for the default data source. The recorder
 * turns that object into a supplier, which is stored under context key "proxykey70". The entry is
 * filled field by field and put into a HashMap keyed by data source name. The map is attached to
 * the support object before the object reaches the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class AgroalProcessor$generateDataSourceSupportBean1786202856 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        Object[] parameters = $quarkus$createArray();
        deploy_0(context, parameters);
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder();
        io.quarkus.agroal.runtime.DataSourceSupport supportValue = new io.quarkus.agroal.runtime.DataSourceSupport();
        // Both flags are fixed values set here; neither is read from config.
        supportValue.disableSslSupport = false;
        supportValue.mpMetricsPresent = true;
        java.util.HashMap entriesValue = new java.util.HashMap();

        io.quarkus.agroal.runtime.DataSourceSupport.Entry entriesEntry = new io.quarkus.agroal.runtime.DataSourceSupport.Entry();
        entriesEntry.dataSourceName = "<default>";
        entriesEntry.resolvedDbKind = "postgresql";
        entriesEntry.resolvedDriverClass = "org.postgresql.Driver";
        entriesEntry.isDefault = true;
        // The map key and the entry's dataSourceName are both "<default>". Another put with the
        // same key would replace this entry.
        entriesValue.put("<default>", entriesEntry);
        supportValue.entries = entriesValue;
        // supportValue is fully populated at this point, including its entries map.
        context.putValue("proxykey70", recorder.dataSourceSupportSupplier(supportValue));
    }

    public Object[] $quarkus$createArray() {Object[] obj = new Object[0];
        return obj;
    }
}
