// Stand-in for FIP's document functions and the document types (metadata ids) that they map.
package fendetor.dto.fip.docview;

public enum DocViewFun2BeanIDEnum {

  FUN_TYPE_ACCASOA("MDACCASOA"),

  FUN_TYPE_FACTORASOA("MDFACTOR");

  private final String code;

  DocViewFun2BeanIDEnum(String code) {
    this.code = code;
  }

  public String getCode() {
    return this.code;
  }
}
