/*
 * Implements KeyValueStore over a DataSource with one table, galrarel_kv, which the constructor
 * creates. Each operation opens its own connection through query or update. A conditional write
 * succeeds only when its updated row count is 1. SQL failures are rethrown unchecked as
 * IllegalStateException.
 */
package org.galrarel.versioned;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;
import javax.sql.DataSource;

/** The JDBC store: one PostgreSQL table of keys and values, created when missing. */
public class JdbcKeyValueStore implements KeyValueStore {

  private final DataSource dataSource;

  public JdbcKeyValueStore(DataSource dataSource) {
    this.dataSource = dataSource;
    update("CREATE TABLE IF NOT EXISTS galrarel_kv (k VARCHAR(1024) PRIMARY KEY, v TEXT NOT NULL)");
  }

  @Override
  public String get(String key) {
    // query returns at most one row here, since k is the primary key; a missing key gives null.
    return query("SELECT k, v FROM galrarel_kv WHERE k = ?", key).get(key);
  }

  @Override
  public boolean putIfAbsent(String key, String value) {
    // ON CONFLICT DO NOTHING, which is PostgreSQL syntax, makes an existing key update 0 rows, so
    // the call answers false instead of failing.
    return update("INSERT INTO galrarel_kv (k, v) VALUES (?, ?) ON CONFLICT (k) DO NOTHING", key, value) == 1;
  }

  @Override
  public boolean replace(String key, String expected, String value) {
    // Parameters go in placeholder order: new value, key, then expected value. A missing key or a
    // changed value updates 0 rows.
    return update("UPDATE galrarel_kv SET v = ? WHERE k = ? AND v = ?", value, key, expected) == 1;
  }

  @Override
  public boolean remove(String key, String expected) {
    return update("DELETE FROM galrarel_kv WHERE k = ? AND v = ?", key, expected) == 1;
  }

  @Override
  public Map<String, String> list(String prefix) {
    // starts_with is a PostgreSQL function; the TreeMap from query sorts the rows by key.
    return query("SELECT k, v FROM galrarel_kv WHERE starts_with(k, ?)", prefix);
  }

  /**
   * Try-with-resources closes the statement and the connection even when the statement throws.
   */
  private Map<String, String> query(String sql, String parameter) {
    try (Connection connection = dataSource.getConnection();
        PreparedStatement statement = connection.prepareStatement(sql)) {
      statement.setString(1, parameter);
      Map<String, String> rows = new TreeMap<>();
      try (ResultSet result = statement.executeQuery()) {
        while (result.next()) {
          rows.put(result.getString(1), result.getString(2));
        }
      }
      return rows;
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  private int update(String sql, String... parameters) {
    try (Connection connection = dataSource.getConnection();
        PreparedStatement statement = connection.prepareStatement(sql)) {
      for (int i = 0; i < parameters.length; i++) {
        statement.setString(i + 1, parameters[i]);
      }
      return statement.executeUpdate();
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }
}
