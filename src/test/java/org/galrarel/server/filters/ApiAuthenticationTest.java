/*
 * Checks that /api/ asks for a bearer token once the OIDC tenant is turned on with the public key
 * from test resources. A token signed with the matching private key passes, while a missing token
 * or one signed with an unrelated key gets 401, and the health route stays open.
 */
package org.galrarel.server.filters;

import static io.restassured.RestAssured.given;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import io.smallrye.jwt.build.Jwt;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** Bearer authentication of /api/ with an OIDC tenant on; the key pair lies in test resources. */
@QuarkusTest
@TestProfile(ApiAuthenticationTest.Oidc.class)
class ApiAuthenticationTest {

  public static class Oidc implements QuarkusTestProfile {
    @Override
    public Map<String, String> getConfigOverrides() {
      // Turns on the OIDC tenant and gives it the public key read from test resources.
      return Map.of("quarkus.oidc.tenant-enabled", "true", "quarkus.oidc.public-key", resource("public.key"));
    }
  }

  static String resource(String name) {
    try (InputStream in = ApiAuthenticationTest.class.getResourceAsStream("/oidc/" + name)) {
      // Reads /oidc/<name> from the test classpath as trimmed ASCII text.
      return new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static int status(String token) {
    // A null token sends the request with no Authorization header.
    return (token == null ? given() : given().auth().oauth2(token)).get("/api/v1/config").statusCode();
  }

  @Test
  void apiNeedsAValidBearerToken() throws GeneralSecurityException {
    PrivateKey key = KeyFactory.getInstance("RSA")
        .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(resource("private.key"))));
    // A fresh key pair whose signatures the configured public key cannot verify.
    PrivateKey otherKey = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
    assertEquals(401, status(null));
    assertEquals(401, status(Jwt.upn("ann").sign(otherKey)));
    assertEquals(200, status(Jwt.upn("ann").sign(key)));
    // The health route answers without any token.
    given().get("/q/health/live").then().statusCode(200);
  }
}
