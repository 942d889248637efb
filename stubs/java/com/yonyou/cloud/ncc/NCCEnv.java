// Stand-in for the ERP's environment flags: "merged" from session.properties, or the system property of that name.
package com.yonyou.cloud.ncc;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class NCCEnv {

  /** Whether this ERP runs merged with the business platform; the system property "merged" overrides. */
  public static boolean isMerged() {
    if (System.getProperty("merged") != null) {
      return Boolean.parseBoolean(System.getProperty("merged"));
    }
    Properties session = new Properties();
    try (InputStream in = NCCEnv.class.getResourceAsStream("/session.properties")) {
      session.load(in);
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return Boolean.parseBoolean(session.getProperty("merged"));
  }
}
