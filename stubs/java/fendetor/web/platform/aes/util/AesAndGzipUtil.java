// Stand-in for the ERP's decoder of the system parameters that a page sends: Base64, then AES (ECB, PKCS5 padding) with the stand-in's key, then gzip.
package fendetor.web.platform.aes.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesAndGzipUtil {

  /** The stand-in's AES-128 key; the ERP's own key is the server's. */
  public static final byte[] KEY = "FIPStandInAesKey".getBytes(StandardCharsets.US_ASCII);

  /** The text that the page encoded: un-Base64, AES-decrypted, un-gzipped. */
  public static String aesAndGzip(String encoded) {
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
      byte[] zipped = cipher.doFinal(Base64.getDecoder().decode(encoded));
      try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    }
    catch (GeneralSecurityException | IOException e) {
      throw new IllegalArgumentException("not an encoded parameter: " + e.getMessage(), e);
    }
  }
}
