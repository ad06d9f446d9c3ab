package org.galrarel.versioned;

import java.util.Map;

/**
 * A small key/value store of strings with compare-and-set, the only storage that the version
 * store needs. Each store type implements it.
 */
public interface KeyValueStore {

  /** The value at the key, or null. */
  String get(String key);

  /** Stores the value when the key is absent; false when it is present. */
  boolean putIfAbsent(String key, String value);

  /** Replaces the value when it still equals expected; false otherwise. */
  boolean replace(String key, String expected, String value);

  /** Removes the key when its value still equals expected; false otherwise. */
  boolean remove(String key, String expected);

  /** Every key that starts with the prefix, with its value. */
  Map<String, String> list(String prefix);
}
