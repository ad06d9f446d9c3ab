/*
 * Stand-in for the OIDC sign-in service: makes an RSA key pair and signs bearer tokens (RS256
 * JWTs) that the server verifies with the public key (quarkus.oidc.public-key).
 *   java stubs/OidcTokenSigner.java keys DIR               writes DIR/private.key, prints the public key
 *   java stubs/OidcTokenSigner.java token DIR USER SECONDS  prints a token for USER, valid SECONDS
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

public class OidcTokenSigner {
  public static void main(String[] args) throws Exception {
    Path dir = Path.of(args[1]);
    if (args[0].equals("keys")) {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(2048);
      KeyPair pair = generator.generateKeyPair();
      Files.createDirectories(dir);
      Files.writeString(dir.resolve("private.key"), Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
      System.out.println(Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
      return;
    }
    byte[] encoded = Base64.getDecoder().decode(Files.readString(dir.resolve("private.key")).trim());
    PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
    long now = System.currentTimeMillis() / 1000;
    String user = args[2].replace("\\", "\\\\").replace("\"", "\\\"");
    String claims = String.format("{\"sub\":\"%s\",\"upn\":\"%s\",\"preferred_username\":\"%s\",\"iat\":%d,\"exp\":%d}",
        user, user, user, now, now + Long.parseLong(args[3]));
    String unsigned = encode("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + encode(claims.getBytes(StandardCharsets.UTF_8));
    Signature signature = Signature.getInstance("SHA256withRSA");
    signature.initSign(key);
    signature.update(unsigned.getBytes(StandardCharsets.US_ASCII));
    System.out.println(unsigned + "." + encode(signature.sign()));
  }

  private static String encode(byte[] bytes) {
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }
}
