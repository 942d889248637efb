// Stand-in for the ERP's language resources: the language packs are not here, so a text is its id, or the default that the caller gives.
package nc.vo.ml;

public class NCLangRes4VoTransl {

  private static final NCLangRes4VoTransl INSTANCE = new NCLangRes4VoTransl();

  public static NCLangRes4VoTransl getNCLangRes() {
    return INSTANCE;
  }

  public String getStrByID(String module, String id) {
    return id;
  }

  /** The id followed by the values that the text would hold. */
  public String getStrByID(String module, String id, String defaultValue, String[] params) {
    return id + " " + String.join(" ", params);
  }

  public String getString(String module, String defaultValue, String id) {
    return defaultValue;
  }
}
