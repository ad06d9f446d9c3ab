/*
 * Implements KeyValueStore with a concurrent sorted map, whose atomic conditional methods give
 * each compare-and-set.
 */
package org.galrarel.versioned;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

/** The INMEMORY store: data live as long as the process. */
public class InMemoryKeyValueStore implements KeyValueStore {

  private final ConcurrentSkipListMap<String, String> map = new ConcurrentSkipListMap<>();

  @Override
  public String get(String key) {
    return map.get(key);
  }

  @Override
  public boolean putIfAbsent(String key, String value) {
    return map.putIfAbsent(key, value) == null;
  }

  @Override
  public boolean replace(String key, String expected, String value) {
    return map.replace(key, expected, value);
  }

  @Override
  public boolean remove(String key, String expected) {
    return map.remove(key, expected);
  }

  @Override
  public Map<String, String> list(String prefix) {
    // The range runs from prefix up to, but excluding, prefix followed by the highest char, so
    // prefix "ref" takes "ref" and "ref:a". It is copied into a TreeMap so callers get a snapshot.
    return new TreeMap<>(map.subMap(prefix, prefix + Character.MAX_VALUE));
  }
}
