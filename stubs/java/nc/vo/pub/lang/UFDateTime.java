// Stand-in for the ERP's date-time value type, written "yyyy-MM-dd HH:mm:ss".
package nc.vo.pub.lang;

import java.lang.reflect.Type;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.ToStringSerializer;

@JSONType(serializer = ToStringSerializer.class, deserializer = UFDateTime.Reader.class)
public final class UFDateTime {

  private final String value;

  public UFDateTime(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return this.value;
  }

  /** Reads the text that the serializer writes. */
  public static final class Reader implements ObjectDeserializer {

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
      String text = parser.parseObject(String.class);
      return text == null ? null : (T) new UFDateTime(text);
    }

    @Override
    public int getFastMatchToken() {
      return JSONToken.LITERAL_STRING;
    }
  }
}
