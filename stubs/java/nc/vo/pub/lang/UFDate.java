// Stand-in for the ERP's date value type, written "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd".
package nc.vo.pub.lang;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.ToStringSerializer;

@JSONType(serializer = ToStringSerializer.class)
public final class UFDate {

  private final String value;

  public UFDate(String value) {
    this.value = value;
  }

  /** The date of the text's first ten characters. */
  public static UFDate getDate(String text) {
    return new UFDate(text.substring(0, 10));
  }

  /** The first second of the day. */
  public UFDate asBegin() {
    return new UFDate(toLocalString() + " 00:00:00");
  }

  /** The last second of the day. */
  public UFDate asEnd() {
    return new UFDate(toLocalString() + " 23:59:59");
  }

  /** The day, "yyyy-MM-dd". */
  public String toLocalString() {
    return this.value.substring(0, 10);
  }

  @Override
  public String toString() {
    return this.value;
  }
}
