/*
 * Carries an HTTP status with the refusal message: the factories give 404 for something missing,
 * 409 for a conflicting state and 400 for bad input.
 */
package org.galrarel.versioned;

/** A refused version store call, carrying the HTTP status that tells why. */
public class VersionStoreException extends RuntimeException {

  private final int status;

  public VersionStoreException(int status, String message) {
    super(message);
    this.status = status;
  }

  public static VersionStoreException notFound(String message) {
    return new VersionStoreException(404, message);
  }

  public static VersionStoreException conflict(String message) {
    return new VersionStoreException(409, message);
  }

  public static VersionStoreException badRequest(String message) {
    return new VersionStoreException(400, message);
  }

  public int getStatus() {
    return status;
  }
}
