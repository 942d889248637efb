// Stand-in for the ERP's persistence layer: one generic DAO that maps a VO to its table through its bean properties.
package nc.jdbc.framework;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;

public class BaseDAO {

  public <T extends SuperVO> T[] retrieveByClause(Class<T> clazz, String where, Object... params) throws BusinessException {
    T vo = newVO(clazz);
    String sql = "select * from " + vo.getTableName() + (where == null ? "" : " where " + where);
    try (Connection con = ConnectionFactory.getConnection(); PreparedStatement ps = prepare(con, sql, params);
        ResultSet rs = ps.executeQuery()) {
      List<T> vos = new ArrayList<>();
      ResultSetMetaData meta = rs.getMetaData();
      while (rs.next()) {
        T row = newVO(clazz);
        for (int i = 1; i <= meta.getColumnCount(); i++) {
          PropertyDescriptor property = property(clazz, meta.getColumnLabel(i));
          if (property != null) {
            row.setAttributeValue(property.getName(), toProperty(rs.getObject(i), property.getPropertyType()));
          }
        }
        vos.add(row);
      }
      @SuppressWarnings("unchecked")
      T[] result = vos.toArray((T[]) Array.newInstance(clazz, vos.size()));
      return result;
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
  }

  public <T extends SuperVO> T retrieveByPK(Class<T> clazz, String pk) throws BusinessException {
    T[] vos = retrieveByClause(clazz, newVO(clazz).getPKFieldName() + " = ?", pk);
    return vos.length == 0 ? null : vos[0];
  }

  public <T extends SuperVO> T[] retrieveByPKs(Class<T> clazz, String[] pks) throws BusinessException {
    return retrieveByClause(clazz, pkIn(clazz, pks), (Object[]) pks);
  }

  public int deleteByPKs(Class<? extends SuperVO> clazz, String[] pks) throws BusinessException {
    return deleteByClause(clazz, pkIn(clazz, pks), (Object[]) pks);
  }

  public int deleteByClause(Class<? extends SuperVO> clazz, String where, Object... params) throws BusinessException {
    String sql = "delete from " + newVO(clazz).getTableName() + " where " + where;
    try (Connection con = ConnectionFactory.getConnection(); PreparedStatement ps = prepare(con, sql, params)) {
      return ps.executeUpdate();
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
  }

  private static String pkIn(Class<? extends SuperVO> clazz, String[] pks) {
    return newVO(clazz).getPKFieldName() + " in (" + String.join(",", Collections.nCopies(pks.length, "?")) + ")";
  }

  private static PreparedStatement prepare(Connection con, String sql, Object... params) throws SQLException {
    PreparedStatement ps = con.prepareStatement(sql);
    for (int i = 0; i < params.length; i++) {
      ps.setObject(i + 1, params[i]);
    }
    return ps;
  }

  private static Object toProperty(Object value, Class<?> type) {
    if (value == null || type.isInstance(value)) {
      return value;
    }
    if (type == UFBoolean.class) {
      return UFBoolean.valueOf(value.toString());
    }
    if (type == Integer.class) {
      return ((Number) value).intValue();
    }
    return value.toString();
  }

  private static PropertyDescriptor property(Class<?> clazz, String column) {
    try {
      for (PropertyDescriptor property : Introspector.getBeanInfo(clazz, SuperVO.class).getPropertyDescriptors()) {
        if (property.getName().equalsIgnoreCase(column) && property.getWriteMethod() != null) {
          return property;
        }
      }
      return null;
    }
    catch (IntrospectionException e) {
      throw new IllegalStateException(e);
    }
  }

  private static <T extends SuperVO> T newVO(Class<T> clazz) {
    try {
      return clazz.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
