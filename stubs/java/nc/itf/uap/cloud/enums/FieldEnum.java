// Stand-in for the ERP's business-platform fields that a portal link opens.
package nc.itf.uap.cloud.enums;

public enum FieldEnum {
  FKGXCZ
}
