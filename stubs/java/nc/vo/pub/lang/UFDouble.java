// Stand-in for the ERP's decimal value type, over BigDecimal.
package nc.vo.pub.lang;

import java.math.BigDecimal;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.ToStringSerializer;

@JSONType(serializer = ToStringSerializer.class)
public final class UFDouble {

  private final BigDecimal value;

  public UFDouble(String value) {
    this.value = new BigDecimal(value);
  }

  public BigDecimal toBigDecimal() {
    return this.value;
  }

  @Override
  public String toString() {
    return this.value.toPlainString();
  }
}
