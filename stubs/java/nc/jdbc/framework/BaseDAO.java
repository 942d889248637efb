// Stand-in for the ERP's persistence layer: one generic DAO that maps a VO to its table through its bean properties.
package nc.jdbc.framework;

import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFDouble;

public class BaseDAO {

  public <T extends SuperVO> T[] retrieveByClause(Class<T> clazz, String where, Object... params) throws BusinessException {
    return executeQuery(clazz, "select * from " + newVO(clazz).getTableName() + (where == null ? "" : " where " + where), params);
  }

  /**
   * The rows of the query as VOs, each column into the attribute of its name.
   */
  public <T extends SuperVO> T[] executeQuery(Class<T> clazz, String sql, Object... params) throws BusinessException {
    try (Connection con = ConnectionFactory.getConnection(); PreparedStatement ps = prepare(con, sql, params);
        ResultSet rs = ps.executeQuery()) {
      List<T> vos = new ArrayList<>();
      Map<String, String> attributes = new HashMap<>();
      for (String name : newVO(clazz).getAttributeNames()) {
        attributes.put(name.toLowerCase(), name);
      }
      ResultSetMetaData meta = rs.getMetaData();
      while (rs.next()) {
        T row = newVO(clazz);
        for (int i = 1; i <= meta.getColumnCount(); i++) {
          String name = attributes.get(meta.getColumnLabel(i).toLowerCase());
          if (name != null) {
            row.setAttributeValue(name, rs.getObject(i));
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

  /** The rows of the query, each as its column values. */
  public List<List<Object>> queryRows(String sql, Object... params) throws BusinessException {
    try (Connection con = ConnectionFactory.getConnection(); PreparedStatement ps = prepare(con, sql, params);
        ResultSet rs = ps.executeQuery()) {
      List<List<Object>> rows = new ArrayList<>();
      while (rs.next()) {
        List<Object> row = new ArrayList<>();
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
          row.add(rs.getObject(i));
        }
        rows.add(row);
      }
      return rows;
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
  }

  /**
   * The rows whose columns equal every attribute that the VO has set; null when there is none,
   * as FIP's query services answer.
   */
  public <T extends SuperVO> T[] retrieveByVO(T vo) throws BusinessException {
    List<String> where = new ArrayList<>(List.of("1=1"));
    List<Object> values = new ArrayList<>();
    for (String name : vo.getAttributeNames()) {
      if (vo.getAttributeValue(name) != null) {
        where.add(name + " = ?");
        values.add(vo.getAttributeValue(name));
      }
    }
    @SuppressWarnings("unchecked")
    T[] vos = retrieveByClause((Class<T>) vo.getClass(), String.join(" and ", where) + " order by " + vo.getPKFieldName(),
        values.toArray());
    return vos.length == 0 ? null : vos;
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

  /**
   * Inserts the VOs, each with a new primary key where it has none; the attributes that their
   * table has a column for are written.
   */
  public void insertVOs(SuperVO[] vos) throws BusinessException {
    for (SuperVO vo : vos) {
      if (vo.getPrimaryKey() == null || vo.getPrimaryKey().isEmpty()) {
        vo.setPrimaryKey(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
      }
      List<String> names = new ArrayList<>();
      List<Object> values = new ArrayList<>();
      columnValues(vo, names, values);
      execute("insert into " + vo.getTableName() + " (" + String.join(", ", names) + ") values ("
          + String.join(", ", Collections.nCopies(names.size(), "?")) + ")", values.toArray());
    }
  }

  /**
   * Adds, updates and deletes the rows of the batch; the answer holds the saved VOs, the added
   * ones with their new keys.
   */
  public BatchOperateVO batchSave(BatchOperateVO batch) throws BusinessException {
    if (batch.getDelObjs() != null) {
      for (Object vo : batch.getDelObjs()) {
        deleteByPKs(((SuperVO) vo).getClass(), new String[] {((SuperVO) vo).getPrimaryKey()});
      }
    }
    if (batch.getUpdObjs() != null) {
      updateVOs(Arrays.copyOf(batch.getUpdObjs(), batch.getUpdObjs().length, SuperVO[].class));
    }
    if (batch.getAddObjs() != null) {
      insertVOs(Arrays.copyOf(batch.getAddObjs(), batch.getAddObjs().length, SuperVO[].class));
    }
    return batch;
  }

  /**
   * Writes every attribute of the VOs that their table has a column for to their rows, found by
   * primary key.
   */
  public void updateVOs(SuperVO[] vos) throws BusinessException {
    for (SuperVO vo : vos) {
      List<String> names = new ArrayList<>();
      List<Object> values = new ArrayList<>();
      columnValues(vo, names, values);
      values.add(vo.getPrimaryKey());
      execute("update " + vo.getTableName() + " set " + String.join(" = ?, ", names) + " = ? where "
          + vo.getPKFieldName() + " = ?", values.toArray());
    }
  }

  public int deleteByClause(Class<? extends SuperVO> clazz, String where, Object... params) throws BusinessException {
    return execute("delete from " + newVO(clazz).getTableName() + " where " + where, params);
  }

  private static int execute(String sql, Object... params) throws BusinessException {
    try (Connection con = ConnectionFactory.getConnection(); PreparedStatement ps = prepare(con, sql, params)) {
      return ps.executeUpdate();
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
  }

  /** The attributes that the VO's table has a column for; a ts column is stamped now. */
  private static void columnValues(SuperVO vo, List<String> names, List<Object> values) throws BusinessException {
    List<String> columns = columns(vo.getTableName());
    if (columns.contains("ts") && Arrays.asList(vo.getAttributeNames()).contains("ts")) {
      vo.setAttributeValue("ts", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }
    for (String name : vo.getAttributeNames()) {
      if (columns.contains(name.toLowerCase())) {
        names.add(name);
        values.add(vo.getAttributeValue(name));
      }
    }
  }

  private static List<String> columns(String table) throws BusinessException {
    try (Connection con = ConnectionFactory.getConnection();
        ResultSet rs = con.getMetaData().getColumns(null, null, table.toUpperCase(), null)) {
      List<String> columns = new ArrayList<>();
      while (rs.next()) {
        columns.add(rs.getString("COLUMN_NAME").toLowerCase());
      }
      return columns;
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
  }

  private static String pkIn(Class<? extends SuperVO> clazz, String[] pks) {
    return pks.length == 0 ? "1=0" : newVO(clazz).getPKFieldName() + " in (" + String.join(",", Collections.nCopies(pks.length, "?")) + ")";
  }

  private static PreparedStatement prepare(Connection con, String sql, Object... params) throws SQLException {
    PreparedStatement ps = con.prepareStatement(sql);
    for (int i = 0; i < params.length; i++) {
      Object param = params[i];
      ps.setObject(i + 1, param instanceof UFDouble ? ((UFDouble) param).toBigDecimal()
          : param instanceof UFBoolean || param instanceof UFDateTime || param instanceof UFDate ? param.toString() : param);
    }
    return ps;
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
