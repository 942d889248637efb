// Stand-in for the ERP's JSON factory: an IJson on fastjson.
package fendetor.framework.web.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import fendetor.framework.core.json.IJson;

public class JsonFactory {

  public static IJson create() {
    return new IJson() {

      @Override
      public <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
      }

      @Override
      public String toJson(Object object) {
        return JSON.toJSONString(object, SerializerFeature.DisableCircularReferenceDetect);
      }
    };
  }
}
