// Stand-in for the ERP's value-object root: attribute access over the bean properties.
package nc.vo.pub;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFDouble;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(ignores = {"attributeNames", "tableName", "pKFieldName", "primaryKey"})
public abstract class CircularlyAccessibleValueObject {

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

  /** The attribute's value; null for a name that the VO has no attribute of, as for an unset one. */
  public Object getAttributeValue(String name) {
    try {
      for (PropertyDescriptor property : properties()) {
        if (property.getName().equals(name)) {
          return property.getReadMethod().invoke(this);
        }
      }
      return null;
    }
    catch (IllegalAccessException | InvocationTargetException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Sets the attribute; a value as a page or the database gives it (text, number) is turned
   * into the attribute's type.
   */
  public void setAttributeValue(String name, Object value) {
    PropertyDescriptor property = property(name);
    try {
      property.getWriteMethod().invoke(this, convert(value, property.getPropertyType()));
    }
    catch (IllegalAccessException | InvocationTargetException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Object convert(Object value, Class<?> type) {
    if (value == null || type.isInstance(value)) {
      return value;
    }
    String text = value.toString();
    if (type == String.class) {
      return text;
    }
    if (type == Integer.class) {
      return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(text);
    }
    if (type == UFBoolean.class) {
      return UFBoolean.valueOf(text);
    }
    if (type == Boolean.class) {
      return UFBoolean.valueOf(text).booleanValue();
    }
    if (type == UFDouble.class) {
      return new UFDouble(text);
    }
    if (type == UFDateTime.class) {
      return new UFDateTime(text);
    }
    if (type == UFDate.class) {
      return new UFDate(text);
    }
    return value;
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
      Class<?> base = this instanceof SuperVO ? SuperVO.class : CircularlyAccessibleValueObject.class;
      return Introspector.getBeanInfo(getClass(), base).getPropertyDescriptors();
    }
    catch (IntrospectionException e) {
      throw new IllegalStateException(e);
    }
  }
}
