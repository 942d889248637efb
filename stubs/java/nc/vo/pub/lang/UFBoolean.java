// Stand-in for the ERP's boolean value type, written "Y" or "N".
package nc.vo.pub.lang;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.ToStringSerializer;

@JSONType(serializer = ToStringSerializer.class)
public final class UFBoolean {

  public static final UFBoolean TRUE = new UFBoolean(true);

  public static final UFBoolean FALSE = new UFBoolean(false);

  private final boolean value;

  private UFBoolean(boolean value) {
    this.value = value;
  }

  /**
   * "Y", "y", "true" (any case) are true; anything else, null too, is false.
   */
  public static UFBoolean valueOf(String value) {
    return "Y".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value) ? TRUE : FALSE;
  }

  public static UFBoolean valueOf(boolean value) {
    return value ? TRUE : FALSE;
  }

  public boolean booleanValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return this.value ? "Y" : "N";
  }
}
