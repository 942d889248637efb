// Stand-in for the ERP's date-time value type, written "yyyy-MM-dd HH:mm:ss".
package nc.vo.pub.lang;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.ToStringSerializer;

@JSONType(serializer = ToStringSerializer.class)
public final class UFDateTime {

  private final String value;

  public UFDateTime(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return this.value;
  }
}
