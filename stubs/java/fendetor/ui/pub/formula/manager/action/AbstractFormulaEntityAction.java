// Stand-in for the ERP formula editor's metadata-tree action: the entity of the bill type that the page names, its attributes as nodes, and under a referring attribute the attributes of the entity it refers to.
package fendetor.ui.pub.formula.manager.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nc.bs.bd.md.MetadataQuery;
import nc.vo.bd.md.MDClassVO;
import nc.vo.bd.md.MDPropertyVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.vo.pub.formulaedit.EntityTreeData;

public abstract class AbstractFormulaEntityAction implements ICommonAction {

  /**
   * The tree of the entity of {"pk_billtype":...}, as the subclass's ProcessEntityTreeData leaves
   * it; an empty node when the bill type has no entity.
   */
  @Override
  public Object doAction(IRequest request) {
    try {
      Map<?, ?> param = JsonFactory.create().fromJson(request.read(), Map.class);
      MDClassVO entity = MetadataQuery.entityOf((String) param.get("pk_billtype"));
      if (entity == null) {
        return new EntityTreeData("", "", "");
      }
      EntityTreeData root = new EntityTreeData(entity.getDisplayname(), "", "");
      addAttributes(root, entity.getId(), new ArrayList<>(List.of(entity.getId())));
      return ProcessEntityTreeData(root);
    }
    catch (BusinessException e) {
      ExceptionUtils.wrapException(e);
      return null;
    }
  }

  /** The subclass's last word on the tree; as built by default. */
  public EntityTreeData ProcessEntityTreeData(EntityTreeData entitytreedata) {
    return entitytreedata;
  }

  /** A node per attribute; an entity already on the path is not entered again. */
  private static void addAttributes(EntityTreeData node, String classid, List<String> path) throws BusinessException {
    for (MDPropertyVO property : MetadataQuery.properties(classid)) {
      EntityTreeData child = new EntityTreeData(property.getDisplayname(), property.getDisplayname(), property.getName());
      node.getChildren().add(child);
      if (property.getRefclassid() != null && !path.contains(property.getRefclassid())) {
        path.add(property.getRefclassid());
        addAttributes(child, property.getRefclassid(), path);
        path.remove(path.size() - 1);
      }
    }
  }
}
