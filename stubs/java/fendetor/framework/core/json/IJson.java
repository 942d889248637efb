// Stand-in for the ERP's JSON interface, as the actions use it.
package fendetor.framework.core.json;

public interface IJson {

  <T> T fromJson(String json, Class<T> clazz);

  String toJson(Object object);
}
