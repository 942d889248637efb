// Stand-in for the ERP's card page template: its bill class, head area and table areas.
package fendetor.framework.web.ui.config;

import java.util.ArrayList;
import java.util.List;

import fendetor.framework.web.ui.meta.AreaType;

public class PageTemplet {

  private final String code;

  private final String clazz;

  private final List<Area> areas = new ArrayList<>();

  public PageTemplet(String code, String clazz) {
    this.code = code;
    this.clazz = clazz;
  }

  public String getCode() {
    return this.code;
  }

  /** The id of the template: its code here. */
  public String getOid() {
    return this.code;
  }

  public String getClazz() {
    return this.clazz;
  }

  public List<Area> getAllAreas() {
    return this.areas;
  }

  public Area getArea(String areacode) {
    for (Area area : this.areas) {
      if (area.getCode().equals(areacode)) {
        return area;
      }
    }
    return null;
  }

  /** The code of the first form area. */
  public String getHeadcode() {
    for (Area area : this.areas) {
      if (area.getAreaType() == AreaType.Form) {
        return area.getCode();
      }
    }
    return null;
  }

  /** The templates here have no tail. */
  public String getTailcode() {
    return null;
  }
}
