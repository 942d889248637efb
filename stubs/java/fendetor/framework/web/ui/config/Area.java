// Stand-in for an area of the ERP's page template: its code, kind and VO class.
package fendetor.framework.web.ui.config;

import fendetor.framework.web.ui.meta.AreaType;

public class Area {

  private final String code;

  private final AreaType areaType;

  private final String clazz;

  public Area(String code, AreaType areaType, String clazz) {
    this.code = code;
    this.areaType = areaType;
    this.clazz = clazz;
  }

  public String getCode() {
    return this.code;
  }

  public AreaType getAreaType() {
    return this.areaType;
  }

  public String getClazz() {
    return this.clazz;
  }

  /** The metadata of the area's VO, which is not here: its class name. */
  public String getVometa() {
    return this.clazz;
  }
}
