/*
 * Reads three version-store settings (tracing, store type, metrics) from SmallRye Config into
 * fields that the getters return unchanged. The context-taking constructor builds each key by
 * appending a suffix to the context's shared StringBuilder. It converts each value with the
 * converter the context supplies for that member. A RuntimeException is handed to the context
 * rather than thrown, so later keys are still read.
 */
package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.spi.Converter;

public class VersionStoreConfig_452466479Impl implements ConfigMappingObject, VersionStoreConfig {
   private boolean isTracingEnabled;

   private VersionStoreConfig.VersionStoreType getVersionStoreType;

   private boolean isMetricsEnabled;

   /**
    * Fields keep Java defaults here: both flags false, store type null.
    */
   public VersionStoreConfig_452466479Impl() {
      super();
   }

   public VersionStoreConfig_452466479Impl(final ConfigMappingContext mc) {
      StringBuilder stringBuilder;
      final int prefixLength;
      // Each property key is the shared prefix plus a dotted suffix; the prefix is restored after each lookup.
      prefixLength = (stringBuilder = mc.getStringBuilder()).length();
      // The dot is added only after a non-empty prefix: prefix "p" gives "p.trace.enable", an
      // empty prefix gives "trace.enable".
      if (stringBuilder.length() != 0) {
         stringBuilder.append('.');
      }
      stringBuilder.append("trace.enable");
      final SmallRyeConfig config = mc.getConfig();
      final String key = stringBuilder.toString();
      final Converter converter = mc.getValueConverter(VersionStoreConfig.class, "isTracingEnabled");
      try {
         // Unboxing the cast result means a null value throws NullPointerException, which the
         // catch below also reports.
         this.isTracingEnabled = Boolean.class.cast(config.getValue(key, converter));
      } catch (RuntimeException e) {
         // On failure the field stays false and the problem is collected by the context.
         mc.reportProblem(e);
      }
      stringBuilder.setLength(prefixLength);
      if (stringBuilder.length() != 0) {
         stringBuilder.append('.');
      }
      stringBuilder.append("type");
      final SmallRyeConfig config2 = mc.getConfig();
      final String key2 = stringBuilder.toString();
      final Converter converter2 = mc.getValueConverter(VersionStoreConfig.class, "getVersionStoreType");
      try {
         // On failure this field stays null.
         this.getVersionStoreType = VersionStoreConfig.VersionStoreType.class.cast(config2.getValue(key2, converter2));
      } catch (RuntimeException e2) {
         mc.reportProblem(e2);
      }
      stringBuilder.setLength(prefixLength);
      if (stringBuilder.length() != 0) {
         stringBuilder.append('.');
      }
      stringBuilder.append("metrics.enable");
      final SmallRyeConfig config3 = mc.getConfig();
      final String key3 = stringBuilder.toString();
      final Converter converter3 = mc.getValueConverter(VersionStoreConfig.class, "isMetricsEnabled");
      try {
         this.isMetricsEnabled = Boolean.class.cast(config3.getValue(key3, converter3));
      } catch (RuntimeException e3) {
         mc.reportProblem(e3);
      }
      // Leaves the builder at the caller's original length for the next mapping that shares it.
      stringBuilder.setLength(prefixLength);
   }

   @Override
   public void fillInOptionals(final ConfigMappingContext mc) {
      // No optional members exist, so the builder is fetched but not changed.
      mc.getStringBuilder();
   }

   @Override
   public boolean isTracingEnabled() {
      return this.isTracingEnabled;
   }

   @Override
   public VersionStoreConfig.VersionStoreType getVersionStoreType() {
      return this.getVersionStoreType;
   }

   @Override
   public boolean isMetricsEnabled() {
      return this.isMetricsEnabled;
   }
}
