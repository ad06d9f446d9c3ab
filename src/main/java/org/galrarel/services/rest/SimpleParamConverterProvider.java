/*
 * Gives JAX-RS a ParamConverter for one exact class, built from a parser and a printer that
 * subclasses pass in. JAX-RS asks each provider for a converter per parameter type, and this one
 * answers only for its own class.
 */
package org.galrarel.services.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.function.Function;
import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;

/** Converts path and query values of one type; a value that the parser rejects answers 400. */
abstract class SimpleParamConverterProvider<V> implements ParamConverterProvider {

  private final Class<V> type;
  private final Function<String, V> parser;
  private final Function<V, String> printer;

  SimpleParamConverterProvider(Class<V> type, Function<String, V> parser, Function<V, String> printer) {
    this.type = type;
    this.parser = parser;
    this.printer = printer;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> ParamConverter<T> getConverter(Class<T> rawType, Type genericType, Annotation[] annotations) {
    // This is an exact class match, so subclasses are not served; returning null tells JAX-RS to
    // try other providers.
    if (rawType != type) {
      return null;
    }
    // The cast holds because rawType equals type here, which makes T and V the same.
    return (ParamConverter<T>)
        new ParamConverter<V>() {
          @Override
          public V fromString(String value) {
            // Null passes through unparsed. A parser exception leaves this method, and
            // ResteasyExceptionMapper turns it into 400.
            return value == null ? null : parser.apply(value);
          }

          @Override
          public String toString(V value) {
            return value == null ? null : printer.apply(value);
          }
        };
  }

  /** The elements of a dotted value, none of them empty. */
  static String[] elements(String value) {
    // The -1 limit keeps trailing empty strings: "a." gives [a, ""] and "" gives [""], and the
    // loop below rejects both.
    String[] elements = value.split("\\.", -1);
    for (String element : elements) {
      if (element.isEmpty()) {
        throw new IllegalArgumentException("'" + value + "' has an empty element");
      }
    }
    return elements;
  }
}
