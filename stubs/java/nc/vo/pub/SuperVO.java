// Stand-in for the ERP's value-object base: attribute access over bean properties, table and primary-key names.
package nc.vo.pub;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(ignores = {"tableName", "PKFieldName", "attributeNames"})
public abstract class SuperVO {

  /** The table that holds this VO, null for a VO that no table holds. */
  public String getTableName() {
    return null;
  }

  public String getPKFieldName() {
    return null;
  }

  /**
   * The names of the VO's own bean properties that hold a value, child arrays left out.
   */
  public String[] getAttributeNames() {
    List<String> names = new ArrayList<>();
    for (PropertyDescriptor property : properties()) {
      if (!property.getPropertyType().isArray() && property.getWriteMethod() != null) {
        names.add(property.getName());
      }
    }
    return names.toArray(new String[0]);
  }

  public Object getAttributeValue(String name) {
    try {
      return property(name).getReadMethod().invoke(this);
    }
    catch (IllegalAccessException | InvocationTargetException e) {
      throw new IllegalStateException(e);
    }
  }

  public void setAttributeValue(String name, Object value) {
    try {
      property(name).getWriteMethod().invoke(this, value);
    }
    catch (IllegalAccessException | InvocationTargetException e) {
      throw new IllegalStateException(e);
    }
  }

  private PropertyDescriptor property(String name) {
    for (PropertyDescriptor property : properties()) {
      if (property.getName().equals(name)) {
        return property;
      }
    }
    throw new IllegalArgumentException(getClass().getSimpleName() + " has no attribute " + name);
  }

  private PropertyDescriptor[] properties() {
    try {
      return Introspector.getBeanInfo(getClass(), SuperVO.class).getPropertyDescriptors();
    }
    catch (IntrospectionException e) {
      throw new IllegalStateException(e);
    }
  }
}
