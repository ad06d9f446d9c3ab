/*
 * Implements KeyValueStore on one DynamoDB table keyed by the string attribute k, with the value
 * held in v. The constructor makes sure the table exists before any other call. Reads are strongly
 * consistent. Each conditional write reports through conditional whether its condition held,
 * instead of throwing. list scans the table and gathers the matching items sorted by key.
 */
package org.galrarel.versioned;

import java.util.Map;
import java.util.TreeMap;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.model.AttributeDefinition;
import software.amazon.awssdk.services.dynamodb.model.AttributeValue;
import software.amazon.awssdk.services.dynamodb.model.BillingMode;
import software.amazon.awssdk.services.dynamodb.model.ConditionalCheckFailedException;
import software.amazon.awssdk.services.dynamodb.model.KeySchemaElement;
import software.amazon.awssdk.services.dynamodb.model.KeyType;
import software.amazon.awssdk.services.dynamodb.model.ResourceNotFoundException;
import software.amazon.awssdk.services.dynamodb.model.ScalarAttributeType;

/**
 * The DYNAMO store: one table of items {k, v}, created when missing; compare-and-set by condition
 * expressions.
 */
public class DynamoKeyValueStore implements KeyValueStore {

  static final String TABLE = "galrarel_kv";

  private final DynamoDbClient client;

  public DynamoKeyValueStore(DynamoDbClient client) {
    this.client = client;
    // describeTable throws ResourceNotFoundException when the table is absent, and only that case
    // creates it; other failures leave the constructor.
    try {
      client.describeTable(b -> b.tableName(TABLE));
    } catch (ResourceNotFoundException e) {
      // On-demand billing needs no capacity settings; only k is declared, because the schema lists
      // just key attributes.
      client.createTable(
          b ->
              b.tableName(TABLE)
                  .keySchema(KeySchemaElement.builder().attributeName("k").keyType(KeyType.HASH).build())
                  .attributeDefinitions(
                      AttributeDefinition.builder()
                          .attributeName("k")
                          .attributeType(ScalarAttributeType.S)
                          .build())
                  .billingMode(BillingMode.PAY_PER_REQUEST));
      // createTable returns before the table is ready, so this blocks until it exists; without the
      // wait, the first read or write could fail.
      client.waiter().waitUntilTableExists(b -> b.tableName(TABLE));
    }
  }

  @Override
  public String get(String key) {
    Map<String, AttributeValue> item =
        client.getItem(b -> b.tableName(TABLE).key(Map.of("k", s(key))).consistentRead(true)).item();
    // A missing key yields an empty or null item map, and both are read as null.
    return item == null || item.isEmpty() ? null : item.get("v").s();
  }

  @Override
  public boolean putIfAbsent(String key, String value) {
    // attribute_not_exists(k) fails when an item with this key exists, so that item stays as it is
    // and the call answers false.
    return conditional(
        () ->
            client.putItem(
                b ->
                    b.tableName(TABLE)
                        .item(Map.of("k", s(key), "v", s(value)))
                        .conditionExpression("attribute_not_exists(k)")));
  }

  @Override
  public boolean replace(String key, String expected, String value) {
    // The condition compares the stored v with expected. A missing item has no v, so the condition
    // fails, the key is not created and the call answers false.
    return conditional(
        () ->
            client.putItem(
                b ->
                    b.tableName(TABLE)
                        .item(Map.of("k", s(key), "v", s(value)))
                        .conditionExpression("v = :expected")
                        .expressionAttributeValues(Map.of(":expected", s(expected)))));
  }

  @Override
  public boolean remove(String key, String expected) {
    // Deletes only while v still equals expected; otherwise the item stays and the call answers
    // false.
    return conditional(
        () ->
            client.deleteItem(
                b ->
                    b.tableName(TABLE)
                        .key(Map.of("k", s(key)))
                        .conditionExpression("v = :expected")
                        .expressionAttributeValues(Map.of(":expected", s(expected)))));
  }

  @Override
  public Map<String, String> list(String prefix) {
    Map<String, String> entries = new TreeMap<>();
    // The paginator walks every page of the scan. The filter drops non-matching items after they
    // are read, and the TreeMap sorts the rest by key.
    client
        .scanPaginator(
            b ->
                b.tableName(TABLE)
                    .consistentRead(true)
                    .filterExpression("begins_with(k, :prefix)")
                    .expressionAttributeValues(Map.of(":prefix", s(prefix))))
        .items()
        .forEach(item -> entries.put(item.get("k").s(), item.get("v").s()));
    return entries;
  }

  private static AttributeValue s(String value) {
    return AttributeValue.builder().s(value).build();
  }

  /**
   * Only a failed condition becomes false; any other DynamoDB error propagates to the caller.
   */
  private static boolean conditional(Runnable write) {
    try {
      write.run();
      return true;
    } catch (ConditionalCheckFailedException e) {
      return false;
    }
  }
}
