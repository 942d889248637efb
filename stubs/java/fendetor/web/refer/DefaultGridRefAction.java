// Stand-in for the ERP's grid ref: lists the rows of the table that the ref's metadata names, filtered by the ref and by the SQL builders that the page names.
package fendetor.web.refer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import nc.jdbc.framework.ConnectionFactory;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.processor.IRefSqlBuilder;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.processor.refgrid.RefQueryResult;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.framework.web.ui.model.PageInfo;
import fendetor.framework.web.ui.model.refgrid.RefRow;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.pubitf.platform.db.SqlParameterCollection;

public abstract class DefaultGridRefAction implements ICommonAction {


  public abstract RefMeta getRefMeta(RefQueryInfo refQueryInfo);

  public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
    return null;
  }

  public SqlParameterCollection getExtraSqlParameter(RefQueryInfo refQueryInfo, RefMeta refMeta) {
    return null;
  }

  public String getOrderSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
    return null;
  }

  /** The key of queryCondition that names the SQL builders, comma separated. */
  String getBuildersKey() {
    return "GridRefActionExt";
  }

  @Override
  public Object doAction(IRequest request) {
    try {
      return execute(request, JsonFactory.create().fromJson(request.read(), RefQueryInfo.class));
    }
    catch (Exception e) {
      ExceptionUtils.wrapException(e);
      return null;
    }
  }

  public <T> Object execute(IRequest request, T para) throws Exception {
    return processData((RefQueryInfo) para);
  }

  /**
   * Selects the ref's rows: the ref's and the builders' extra SQL (with or without a leading
   * "and") and parameters, the pks that a builder allows, the pks asked for, the keyword on code or name, the ref's
   * or a builder's order, then the asked page.
   */
  protected RefQueryResult processData(RefQueryInfo refQueryInfo) {
    return processData(refQueryInfo, getRefMeta(refQueryInfo), refQueryInfo.getKeyword());
  }

  RefQueryResult processData(RefQueryInfo refQueryInfo, RefMeta meta, String keyword) {
    List<String> where = new ArrayList<>();
    List<Object> params = new ArrayList<>();
    String order = getOrderSql(refQueryInfo, meta);
    addSql(where, params, getExtraSql(refQueryInfo, meta), getExtraSqlParameter(refQueryInfo, meta));
    Map<String, String> condition = refQueryInfo.getQueryCondition();
    if (condition != null && condition.get(getBuildersKey()) != null) {
      for (String name : condition.get(getBuildersKey()).split(",")) {
        IRefSqlBuilder builder = newBuilder(name.trim());
        addSql(where, params, builder.getExtraSql(refQueryInfo, meta), builder.getExtraSqlParameter(refQueryInfo, meta));
        order = builder.getOrderSql(refQueryInfo, meta) == null ? order : builder.getOrderSql(refQueryInfo, meta);
      }
    }
    if (refQueryInfo.getFilterPks() != null) {
      where.add(meta.getPkField() + " in (" + String.join(",", Collections.nCopies(refQueryInfo.getFilterPks().length, "?"))
          + ")");
      params.addAll(List.of(refQueryInfo.getFilterPks()));
    }
    if (refQueryInfo.getSearchPks() != null) {
      where.add(meta.getPkField() + " in (" + String.join(",", Collections.nCopies(refQueryInfo.getSearchPks().length, "?"))
          + ")");
      params.addAll(List.of(refQueryInfo.getSearchPks()));
    }
    if (keyword != null && !keyword.isEmpty()) {
      where.add("(" + meta.getCodeField() + " like ? or " + meta.getNameField() + " like ?)");
      params.add("%" + keyword + "%");
      params.add("%" + keyword + "%");
    }
    List<String> fields = new ArrayList<>(List.of(meta.getPkField(), meta.getCodeField(), meta.getNameField()));
    fields.addAll(List.of(meta.getExtraFields()));
    String sql = "select " + String.join(", ", fields) + " from " + meta.getTableName()
        + (where.isEmpty() ? "" : " where " + String.join(" and ", where)) + " "
        + (order == null ? "order by " + meta.getCodeField() : order);
    return query(sql, params, fields, refQueryInfo.getPageInfo());
  }

  private static void addSql(List<String> where, List<Object> params, String sql, SqlParameterCollection parameters) {
    if (sql != null && !sql.isBlank()) {
      where.add("(" + sql.trim().replaceFirst("(?i)^and\\s", "") + ")");
    }
    if (parameters != null) {
      params.addAll(parameters.getParameters());
    }
  }

  private static IRefSqlBuilder newBuilder(String name) {
    try {
      return (IRefSqlBuilder) Class.forName(name).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("no SQL builder " + name, e);
    }
  }

  /** The rows, each cell under its field's name as the meta lists it (an expression's under its alias). */
  private static RefQueryResult query(String sql, List<Object> params, List<String> fields, PageInfo pageInfo) {
    try (Connection con = ConnectionFactory.getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
      for (int i = 0; i < params.size(); i++) {
        ps.setObject(i + 1, params.get(i));
      }
      List<RefRow> rows = new ArrayList<>();
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next()) {
          RefRow row = new RefRow();
          row.setRefpk(rs.getString(1));
          row.setRefcode(rs.getString(2));
          row.setRefname(rs.getString(3));
          for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
            Cell<Object> cell = new Cell<>();
            cell.setValue(rs.getObject(i));
            row.getValues().put(fields.get(i - 1).trim().replaceFirst("(?s)^.*\\s", ""), cell);
          }
          rows.add(row);
        }
      }
      PageInfo page = pageInfo == null || pageInfo.getPageSize() <= 0 ? new PageInfo() : pageInfo;
      int size = page.getPageSize() <= 0 ? Math.max(rows.size(), 1) : page.getPageSize();
      int from = Math.min(page.getPageIndex() * size, rows.size());
      page.setPageSize(size);
      page.setTotal(rows.size());
      page.setTotalPage((rows.size() + size - 1) / size);
      RefQueryResult result = new RefQueryResult();
      result.setRows(rows.subList(from, Math.min(from + size, rows.size())).toArray(new RefRow[0]));
      result.setPage(page);
      return result;
    }
    catch (SQLException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
}
