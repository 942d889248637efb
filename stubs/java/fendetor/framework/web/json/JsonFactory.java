// Stand-in for the ERP's JSON factory: an IJson on fastjson.
package fendetor.framework.web.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import fendetor.framework.core.json.IJson;

public class JsonFactory {

  public static IJson create() {
    return new IJson() {

      /**
       * A map or list comes back of plain maps (HashMap) and lists (ArrayList), as the actions cast
       * them; a Gson element as Gson reads it.
       */
      @Override
      public <T> T fromJson(String json, Class<T> clazz) {
        if (JsonElement.class.isAssignableFrom(clazz)) {
          return clazz.cast(JsonParser.parseString(json));
        }
        T value = JSON.parseObject(json, clazz);
        return Map.class.isAssignableFrom(clazz) || List.class.isAssignableFrom(clazz) ? clazz.cast(plain(value)) : value;
      }

      @Override
      public String toJson(Object object) {
        return JSON.toJSONString(object, SerializerFeature.DisableCircularReferenceDetect);
      }
    };
  }

  private static Object plain(Object value) {
    if (value instanceof Map) {
      Map<Object, Object> map = new LinkedHashMap<>();
      ((Map<?, ?>) value).forEach((key, item) -> map.put(key, plain(item)));
      return map;
    }
    if (value instanceof List) {
      List<Object> list = new ArrayList<>();
      ((List<?>) value).forEach(item -> list.add(plain(item)));
      return list;
    }
    return value;
  }
}
