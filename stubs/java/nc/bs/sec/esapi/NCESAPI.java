// Stand-in for the ERP's security encoder of values put into SQL.
package nc.bs.sec.esapi;

public class NCESAPI {

  /** The value with its single quotes doubled. */
  public static String clientSqlEncode(String value) {
    return value == null ? null : value.replace("'", "''");
  }

  public static String sqlEncode(String value) {
    return clientSqlEncode(value);
  }
}
