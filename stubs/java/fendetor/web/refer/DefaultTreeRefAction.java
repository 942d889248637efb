// Stand-in for the ERP's tree ref: lists the rows of the ref's table as a tree, each row under the row that its parent field names.
package fendetor.web.refer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fendetor.commons.lang.ArrayUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.processor.refgrid.RefQueryResult;
import fendetor.framework.web.processor.reftree.TreeRefQueryInfo;
import fendetor.framework.web.ui.meta.TreeRefMeta;
import fendetor.framework.web.ui.model.refgrid.RefRow;
import fendetor.framework.web.ui.model.reftree.TreeRefRow;

public abstract class DefaultTreeRefAction extends DefaultGridRefAction {

  @Override
  public abstract TreeRefMeta getRefMeta(RefQueryInfo refQueryInfo);

  @Override
  String getBuildersKey() {
    return "TreeRefActionExt";
  }

  @Override
  public Object doAction(IRequest request) {
    try {
      return processData(JsonFactory.create().fromJson(request.read(), TreeRefQueryInfo.class));
    }
    catch (Exception e) {
      ExceptionUtils.wrapException(e);
      return null;
    }
  }

  /**
   * The rows as the grid ref selects them, without the keyword: those whose code or name holds the
   * keyword are kept with the rows above them. A row is a leaf when no row kept names it as parent.
   */
  protected RefQueryResult processData(TreeRefQueryInfo refQueryInfo) {
    TreeRefMeta meta = getRefMeta(refQueryInfo);
    meta.setExtraFields(ArrayUtils.add(meta.getExtraFields(), meta.getPidField()));
    RefQueryResult result = processData(refQueryInfo, meta, null);
    Map<String, TreeRefRow> rows = new HashMap<>();
    List<TreeRefRow> tree = new ArrayList<>();
    for (RefRow row : result.getRows()) {
      TreeRefRow treeRow = new TreeRefRow();
      treeRow.setRefpk(row.getRefpk());
      treeRow.setRefcode(row.getRefcode());
      treeRow.setRefname(row.getRefname());
      treeRow.getValues().putAll(row.getValues());
      Object pid = row.getValues().get(meta.getPidField()).getValue();
      treeRow.setPid(pid == null ? null : pid.toString());
      rows.put(treeRow.getRefpk(), treeRow);
      tree.add(treeRow);
    }
    String keyword = refQueryInfo.getKeyword();
    if (keyword != null && !keyword.isEmpty()) {
      Set<TreeRefRow> kept = new HashSet<>();
      for (TreeRefRow row : tree) {
        if (row.getRefcode().contains(keyword) || (row.getRefname() != null && row.getRefname().contains(keyword))) {
          TreeRefRow up = row;
          while (up != null && kept.add(up)) {
            up = rows.get(up.getPid());
          }
        }
      }
      tree.retainAll(kept);
    }
    Set<String> parents = new HashSet<>();
    tree.forEach(row -> parents.add(row.getPid()));
    tree.forEach(row -> row.setIsleaf(!parents.contains(row.getRefpk())));
    result.setRows(tree.toArray(new RefRow[0]));
    return result;
  }
}
