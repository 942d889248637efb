// Stand-in for cost management's source types of a bill: a value and its name.
package nc.cmpub.business.enumeration;

public class CMSourceTypeEnum {

  private static final CMSourceTypeEnum[] TYPES = {new CMSourceTypeEnum("1", "Manual"),
      new CMSourceTypeEnum("2", "Material issue"), new CMSourceTypeEnum("3", "Product receipt")};

  private final String value;

  private final String name;

  private CMSourceTypeEnum(String value, String name) {
    this.value = value;
    this.name = name;
  }

  /** The type of the value. */
  @SuppressWarnings("unchecked")
  public static <T extends CMSourceTypeEnum> T valueOf(Class<T> clazz, Object value) {
    for (CMSourceTypeEnum type : TYPES) {
      if (type.value.equals(String.valueOf(value))) {
        return (T) type;
      }
    }
    throw new IllegalArgumentException("no source type " + value);
  }

  public String getName() {
    return this.name;
  }
}
