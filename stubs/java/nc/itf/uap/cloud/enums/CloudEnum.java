// Stand-in for the business platform's services that a call names.
package nc.itf.uap.cloud.enums;

public enum CloudEnum {
  IUAP_APCOM_WORKBENCH
}
