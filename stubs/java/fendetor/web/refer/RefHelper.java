// Stand-in for the ERP's ref helper.
package fendetor.web.refer;

public class RefHelper {

  /** The SQL of the name column in the session's language: one language here, so the column itself. */
  public static String getMultiLangNameSQL(String nameField) {
    return nameField;
  }
}
