// Stand-in for the ERP's key generator: a new unique key, led by the corporation's pk.
package nc.jdbc.framework.generator;

import java.util.UUID;

public class SequenceGenerator {

  public String generate(String corpPk) {
    return (corpPk == null ? "" : corpPk) + UUID.randomUUID().toString().replace("-", "").substring(0, 15);
  }
}
