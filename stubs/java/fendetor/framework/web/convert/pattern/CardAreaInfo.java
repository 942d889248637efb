// Stand-in for the ERP's area of a card: its code, VO class and place.
package fendetor.framework.web.convert.pattern;

public class CardAreaInfo {

  private String areacode;

  private Class<?> clazz;

  private CardPosition position;

  private String vometa;

  public String getAreacode() {
    return this.areacode;
  }

  public void setAreacode(String areacode) {
    this.areacode = areacode;
  }

  public Class<?> getClazz() {
    return this.clazz;
  }

  public void setClazz(Class<?> clazz) {
    this.clazz = clazz;
  }

  public CardPosition getPosition() {
    return this.position;
  }

  public void setPosition(CardPosition position) {
    this.position = position;
  }

  /** The metadata of the area's VO; the card here needs only its class. */
  public void setVometa(String vometa) {
    this.vometa = vometa;
  }
}
