package org.galrarel.versioned;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;
import io.opentracing.Scope;
import io.opentracing.Span;
import io.opentracing.Tracer;
import io.opentracing.tag.Tags;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Wraps a version store so that each call is timed in a meter registry or traced as a span. */
public final class ObservedVersionStore {

  public static final String TIMER_NAME = "galrarel.version.store";

  private ObservedVersionStore() {}

  /** Records a timer per method, tagged with the method's name. */
  public static VersionStore withMetrics(VersionStore delegate, MeterRegistry registry) {
    return wrap(
        (proxy, method, args) -> {
          Timer.Sample sample = Timer.start(registry);
          try {
            return call(delegate, method, args);
          } finally {
            sample.stop(registry.timer(TIMER_NAME, "method", method.getName()));
          }
        });
  }

  /** Makes each call a span of the tracer, marked as an error when the call fails. */
  public static VersionStore withTracing(VersionStore delegate, Tracer tracer) {
    return wrap(
        (proxy, method, args) -> {
          Span span = tracer.buildSpan("VersionStore." + method.getName()).start();
          try (Scope scope = tracer.activateSpan(span)) {
            return call(delegate, method, args);
          } catch (Throwable e) {
            Tags.ERROR.set(span, true);
            throw e;
          } finally {
            span.finish();
          }
        });
  }

  private static VersionStore wrap(InvocationHandler handler) {
    return (VersionStore)
        Proxy.newProxyInstance(
            VersionStore.class.getClassLoader(), new Class<?>[] {VersionStore.class}, handler);
  }

  private static Object call(VersionStore delegate, Method method, Object[] args) throws Throwable {
    try {
      return method.invoke(delegate, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
