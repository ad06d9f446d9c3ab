/*
 * Implements the key/value store on one MongoDB collection, where each key is a document's _id and
 * its value the field v. Compare-and-set comes from filtering on both _id and v in a single
 * replace or delete, and insert-if-absent comes from the uniqueness of _id.
 */
package org.galrarel.versioned;

import static com.mongodb.client.model.Filters.and;
import static com.mongodb.client.model.Filters.eq;
import static com.mongodb.client.model.Filters.gte;
import static com.mongodb.client.model.Filters.lt;

import com.mongodb.ErrorCategory;
import com.mongodb.MongoWriteException;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoCollection;
import java.util.Map;
import java.util.TreeMap;
import org.bson.Document;

/** The MONGO store: one collection of documents {_id: key, v: value}. */
public class MongoKeyValueStore implements KeyValueStore {

  private final MongoCollection<Document> collection;

  public MongoKeyValueStore(MongoClient client) {
    // The database and collection names are fixed here.
    this.collection = client.getDatabase("galrarel").getCollection("galrarel_kv");
  }

  @Override
  public String get(String key) {
    Document document = collection.find(eq("_id", key)).first();
    return document == null ? null : document.getString("v");
  }

  @Override
  public boolean putIfAbsent(String key, String value) {
    try {
      collection.insertOne(new Document("_id", key).append("v", value));
      return true;
    } catch (MongoWriteException e) {
      // Only a duplicate-key error means the key is present; every other write error propagates.
      if (e.getError().getCategory() == ErrorCategory.DUPLICATE_KEY) {
        return false;
      }
      throw e;
    }
  }

  @Override
  public boolean replace(String key, String expected, String value) {
    // A match count of 1 means the key still held expected; the replacement keeps the same _id.
    return collection
            .replaceOne(and(eq("_id", key), eq("v", expected)), new Document("_id", key).append("v", value))
            .getMatchedCount()
        == 1;
  }

  @Override
  public boolean remove(String key, String expected) {
    return collection.deleteOne(and(eq("_id", key), eq("v", expected))).getDeletedCount() == 1;
  }

  @Override
  public Map<String, String> list(String prefix) {
    Map<String, String> entries = new TreeMap<>();
    // The range from prefix up to prefix followed by Character.MAX_VALUE holds the keys that start
    // with prefix, and the TreeMap returns them sorted by key.
    for (Document document : collection.find(and(gte("_id", prefix), lt("_id", prefix + Character.MAX_VALUE)))) {
      entries.put(document.getString("_id"), document.getString("v"));
    }
    return entries;
  }
}
